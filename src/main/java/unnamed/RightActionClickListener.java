/*
 * Forwards any click to callback; res is only kept for whoever reads it and plays no part in
 * onClick.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs the header's right action shown with icon res. */
public final class RightActionClickListener implements View.OnClickListener {
    public final int res;
    public final Function0<Unit> callback;

    public RightActionClickListener(int res, Function0<Unit> callback) {
        this.res = res;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.invoke();
    }
}
