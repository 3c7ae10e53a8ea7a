package unnamed

import android.content.DialogInterface

/** The negative button of AdLoader2.createAlertDialog: closes the dialog. */
object AlertCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
