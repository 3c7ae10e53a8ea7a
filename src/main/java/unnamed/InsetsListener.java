/*
 * Window-insets listener that lets a delegate adjust the top system inset. It then continues the
 * default inset dispatch with the possibly changed insets.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsListener implements OnApplyWindowInsetsListener {
    public final WindowDelegate dispatcher;

    public InsetsListener(WindowDelegate dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int topInset = insetsCompat.getSystemWindowInsetTop();
        int adjustedTopInset = dispatcher.adjustTopInset(topInset);

        // New insets are built only when the top value changed. Left, right and bottom are carried
        // over, so a top of 63 adjusted to 0 leaves the other three sides unchanged.
        if (topInset != adjustedTopInset) {
            insetsCompat = insetsCompat.replaceSystemWindowInsets(
                    insetsCompat.getSystemWindowInsetLeft(),
                    adjustedTopInset,
                    insetsCompat.getSystemWindowInsetRight(),
                    insetsCompat.getSystemWindowInsetBottom()
            );
        }

        // ViewCompat.onApplyWindowInsets applies the view's default handling, such as padding for
        // fitsSystemWindows, and its result is returned.
        return ViewCompat.onApplyWindowInsets(view, insetsCompat);
    }
}
