package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels the given JavaScript prompt result when the dialog button is clicked.
 */
public final class CancelPromptClickListener implements DialogInterface.OnClickListener {
    public final JsPromptResult promptResult;

    public CancelPromptClickListener(JsPromptResult jsPromptResult) {
        this.promptResult = jsPromptResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling the result completes the page's JavaScript prompt call with null instead of a
        // string.
        promptResult.cancel();
    }
}
