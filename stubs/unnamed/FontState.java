package unnamed;

import android.graphics.Typeface;

/** Stand-in for an AppCompat internal. */
public class FontState {
    public boolean active;
    public int textStyle;
    public Typeface typeface;
}
