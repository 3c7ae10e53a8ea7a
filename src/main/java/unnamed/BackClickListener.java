/*
 * Forwards each click on the view it is attached to into the stored function, ignoring the view.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the header's left action. */
public final class BackClickListener implements View.OnClickListener {
    public final Function0<Unit> callback;

    public BackClickListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.invoke();
    }
}
