package unnamed

import android.os.Bundle
import android.os.Message

/**
 * The end of an export: success or failure goes to the editor as ProgressHandler's key_success /
 * key_faild message (onDataReady, or onMessage with the error), and its loading overlays hide.
 */
class ExportCallback(private val presenter: ExportPresenter) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        val view = presenter.view ?: return
        val data = Bundle()
        data.putString("data", if (success) "key_success" else "key_faild")
        data.putString("key_message_faild", message)
        val msg = Message.obtain()
        msg.data = data
        ProgressHandler(view).handleMessage(msg)
    }
}
