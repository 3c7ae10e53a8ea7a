/*
 * Debounces typing: only afterTextChanged acts, and each change cancels the pending report before
 * posting a new one.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reports the search text 500 ms after the last change, on the header's handler. */
public final class SearchTextWatcher implements TextWatcher {
    public final Handler handler;
    public final Function1<String, Unit> callback;

    public SearchTextWatcher(Handler handler, Function1<String, Unit> callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Read into a String now, since the Editable keeps changing before the delayed call.
        final String text = s.toString();
        // Null removes every pending callback and message on this handler, not just this
        // watcher's.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> callback.invoke(text), 500);
    }
}
