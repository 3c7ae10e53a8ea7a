package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View

/** The exit dialog's OK: closes the dialog and leaves the app. */
class ExitDialogOkListener(private val activity: Activity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.finish()
    }
}
