package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Delete button of the header's selection mode: reports false, where select-all reports true. */
public final class DeleteClickListener implements View.OnClickListener {
    public final Function1<Boolean, Unit> callback;

    public DeleteClickListener(Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.invoke(false);
    }
}
