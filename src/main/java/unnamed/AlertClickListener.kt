package unnamed

import android.content.DialogInterface

/** The positive button of UiUtils.createAlertDialog: hands the button to the caller's callback. */
class AlertClickListener(
    private val title: String?,
    private val message: String?,
    private val positive: String,
    private val callBack: (Int) -> Unit,
    private val negative: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callBack(which)
    }
}
