/*
 * Routes key events from a view to its BaseProgressFragment, handing only back-key presses to
 * handleBack and reporting every other event as unhandled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final BaseProgressFragment fragment;

    public BackKeyListener(BaseProgressFragment baseProgressFragment) {
        this.fragment = baseProgressFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int down;
        // Back key pressed down
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intrinsics.a(keyEvent, "keyEvent");
            down = keyEvent.getAction() == KeyEvent.ACTION_DOWN ? 1 : 0;
        } else {
            down = 0;
        }
        // Only the back key's ACTION_DOWN reaches handleBack, so its release returns false and one
        // press triggers handleBack once.
        if (down == 1) {
            return this.fragment.handleBack();
        }
        return false;
    }
}
