/*
 * Turns messages from background work into progress UI calls on a BaseProgressFragment. Each
 * message carries its action string in its Bundle under the key data. The failure and progress
 * actions each carry one extra value.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
public final class ProgressHandler extends Handler {
    public final BaseProgressFragment owner;

    public ProgressHandler(BaseProgressFragment owner) {
        this.owner = owner;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        Bundle data;
        if (msg != null) {
            data = msg.getData();
        } else {
            data = null;
        }
        // A null message, a message with no bundle, or a bundle with no action string is ignored.
        if (data == null) {
            return;
        }
        String action = data.getString("data");
        if (action == null) {
            return;
        }
        switch (action) {
            // Failure and success both end by hiding both loading indicators. On failure the
            // message under key_message_faild is passed on first, and it may be null.
            case "key_faild": {
                String message = data.getString("key_message_faild");
                this.owner.onMessage(message);
                this.owner.hideLoading();
                this.owner.hideLinearLoading();
                break;
            }
            case "key_success":
                this.owner.onDataReady();
                this.owner.hideLoading();
                this.owner.hideLinearLoading();
                break;
            case "key_update_progress": {
                // getInt returns 0 when key_progress is absent.
                int progress = data.getInt("key_progress");
                this.owner.setProgress(progress);
                break;
            }
            case "key_show_progress":
                this.owner.startProgressAnimation();
                break;
            case "key_show_loading":
                this.owner.showLoading();
                break;
            default:
                break;
        }
    }
}
