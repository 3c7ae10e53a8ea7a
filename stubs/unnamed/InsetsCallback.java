package unnamed;

import android.view.View;

/** Stand-in for an AppCompat internal. */
public interface InsetsCallback {
    InsetsSnapshot onApplyInsets(View p0, InsetsSnapshot p1);
}
