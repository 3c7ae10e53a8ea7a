package unnamed;

import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's DrawableUtils.fixDrawable (package-private in the real class). */
public class DrawableFixes {
    public static void fixDrawable(Drawable drawable) {}
}
