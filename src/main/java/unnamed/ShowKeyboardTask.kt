/*
 * When invoked, toggles the soft keyboard with SHOW_FORCED through the header view's context, then
 * opens the header's search with a ShowSearchCallback that receives this task.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.Aldevan.TopVMaker.common.BaseHeaderView

class ShowKeyboardTask(val headerView: BaseHeaderView, val listener: MusicFragment) : () -> Unit {

    override fun invoke() {
        val inputMethodManager = headerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        headerView.showSearch(ShowSearchCallback(this))
    }
}
