package unnamed

import android.app.Dialog
import android.view.View

/** The exit dialog's cancel: closes the dialog and stays. */
class ExitDialogCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
