package unnamed

import android.content.DialogInterface

/** The negative button of UiUtils.createAlertDialog: closes the dialog. */
object AlertCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
