/*
 * When the dialog appears, focuses the holder's edit text, opens the soft keyboard for it and
 * moves the caret to the end of its text. It then recolors the negative and positive buttons and
 * swallows any exception the recoloring throws.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import com.Aldevan.TopVMaker.R

class DialogShowListener(private val holder: DialogHolder) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        holder.editText?.requestFocus()
        holder.activity.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as InputMethodManager }
            .showSoftInput(holder.editText, 0)
        // The ?: 0 applies only when the edit text exists but its text is null.
        holder.editText?.setSelection(holder.editText?.text?.length ?: 0)
        try {
            holder.dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ColorHelper.getColor(holder.activity,
                R.color.colorTextDisable))
            holder.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ColorHelper.getColor(holder.activity,
                R.color.colorMain))
        } catch (e: Exception) {
        }
    }
}
