package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's DrawableUtils. */
public class DrawableFixes {
    public static void fixDrawable(Drawable drawable) {}
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) { return defaultMode; }
}
