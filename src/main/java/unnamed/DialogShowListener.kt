package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import com.Aldevan.TopVMaker.R

class DialogShowListener(private val f: DialogHolder) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Focus is requested first because the keyboard opens only for the focused view.
        f.editText?.requestFocus()
        f.activity.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as InputMethodManager }
            .showSoftInput(f.editText, 0)
        // Places the cursor after the existing text.
        f.editText?.setSelection(f.editText?.text?.length ?: 0)
        // Any failure while colouring the buttons is ignored so the dialog still works.
        try {
            f.dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ColorHelper.getColor(f.activity,
                R.color.colorTextDisable))
            f.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ColorHelper.getColor(f.activity,
                R.color.colorMain))
        } catch (e: Exception) {
        }
    }
}
