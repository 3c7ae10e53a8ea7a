package unnamed;

import android.graphics.Typeface;

/** Stand-in for an AppCompat internal. */
public class TypefaceCallback {
    public void onFontRetrievalFailed(int p0) { }
    public void onFontRetrieved(Typeface p0) { }
}
