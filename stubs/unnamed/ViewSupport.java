package unnamed;

import android.view.View;

/** Stand-in for an AppCompat internal. */
public class ViewSupport {
    public static InsetsSnapshot applyInsets(View p0, InsetsSnapshot p1) { return null; }
}
