package unnamed;

import android.view.View;

public class InsetsListener implements InsetsCallback {
    public final WindowDelegate dispatcher;

    public InsetsListener(WindowDelegate dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insetsCompat) {
        int topInset = insetsCompat.getTopInset();
        int adjustedTopInset = dispatcher.adjustTopInset(topInset);

        // Only the top inset can change. The snapshot is rebuilt only when it does, keeping left,
        // right and bottom; otherwise the original passes through.
        if (topInset != adjustedTopInset) {
            insetsCompat = insetsCompat.withInsets(
                    insetsCompat.getLeftInset(),
                    adjustedTopInset,
                    insetsCompat.getRightInset(),
                    insetsCompat.getBottomInset()
            );
        }

        return ViewSupport.applyInsets(view, insetsCompat);
    }
}
