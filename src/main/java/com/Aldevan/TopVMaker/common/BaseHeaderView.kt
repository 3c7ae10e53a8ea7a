/*
 * Header bar that inflates header_view into itself and switches between a title mode, a search
 * mode and a selection mode by toggling the visibility of its child views. Every child property is
 * a getter that calls findViewById on each access. Those getters can only be used after a
 * constructor has inflated the layout, and `!!` throws if the layout lacks an id. User actions are
 * routed through listener objects that wrap the callbacks handed to the show and set methods.
 */
package com.Aldevan.TopVMaker.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.Aldevan.TopVMaker.R
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import unnamed.BackClickListener
import unnamed.DeleteClickListener
import unnamed.RightActionClickListener
import unnamed.SearchTextWatcher
import unnamed.SelectAllClickListener

open class BaseHeaderView: RelativeLayout {
    /**
     * No view is stored, so each access searches the inflated tree again.
     */
    private val edtSearch: EditText get() = findViewById<EditText>(R.id.edtSearch)!!
    private val screenName: TextView get() = findViewById<TextView>(R.id.screenName)!!
    private val imgDone: ImageView get() = findViewById<ImageView>(R.id.imgDone)!!
    private val imgSearch: ImageView get() = findViewById<ImageView>(R.id.imgSearch)!!
    private val imgBack: ImageView get() = findViewById<ImageView>(R.id.imgBack)!!
    private val imgDeleteAll: ImageView get() = findViewById<ImageView>(R.id.imgDeleteAll)!!
    private val tvSelectAll: TextView get() = findViewById<TextView>(R.id.tvSelectAll)!!

    /**
     * Looks the id up on every call; nothing is kept between calls.
     */
    fun findCachedView(id: Int): View? = findViewById(id)


    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.header_view, this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.header_view, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        View.inflate(context, R.layout.header_view, this)
    }

    /**
     * Held so that the next showSearch can detach this watcher before attaching a new one. Without
     * that, text changes would reach every earlier callback.
     */
    private var searchWatcher: SearchTextWatcher? = null

    /**
     * The Handler is created on the calling thread's looper, so callbacks run on that thread,
     * normally the UI thread.
     */
    fun showSearch(callback: (String) -> Unit) {
        val handler = Handler()

        edtSearch.text.clear()
        screenName.visibility = View.GONE
        imgDone.visibility = View.GONE
        edtSearch.visibility = View.VISIBLE
        imgSearch.visibility = View.VISIBLE

        edtSearch.requestFocus()

        // Debounced tap: pending posts are dropped and the callback is posted again. Taps at 0 ms
        // and 300 ms therefore give a single call, at 800 ms, with the text as it is then.
        imgSearch.setOnClickListener {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                callback(edtSearch.text.toString())
            }, 500)
        }

        // The text watcher shares this handler, so a tap's removeCallbacksAndMessages also drops
        // callbacks the watcher has queued. It replaces the watcher of an earlier showSearch.
        edtSearch.removeTextChangedListener(searchWatcher)
        searchWatcher = SearchTextWatcher(handler, callback)
        edtSearch.addTextChangedListener(searchWatcher)
    }


    fun closeSearch() {
        screenName.visibility = View.VISIBLE
        imgDone.visibility = View.VISIBLE
        edtSearch.visibility = View.GONE
        imgSearch.visibility = View.GONE

        // The cast throws unless the header was inflated with an Activity context. The keyboard is
        // hidden only when some view holds focus.
        val activity = context as Activity
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val view = activity.currentFocus
        if (view != null) {
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun setLeftAction(callback: () -> Unit) {
        imgBack.setOnClickListener(BackClickListener(callback))
    }

    /**
     * Both the icon and the action can be replaced. RightActionClickListener receives the resource
     * id as well as the action.
     */
    fun setRightAction(res: Int = R.drawable.ic_done_white_24dp, action: () -> Unit) {
        imgDone.setImageResource(res)
        imgDone.setOnClickListener(RightActionClickListener(res, action))
    }

    fun setScreenName(screen: String?) {
        screenName.text = screen
    }

    /**
     * Turns imgDone into a delete button wired to the callback, and passes this header to the
     * listener for the select-all icon.
     */
    fun showSelectionMode(callback: (Boolean) -> Unit) {
        imgDeleteAll.visibility = View.VISIBLE
        tvSelectAll.visibility = View.VISIBLE
        screenName.visibility = View.GONE
        imgDone.setImageResource(R.drawable.ic_delete_white_24dp)
        imgDone.visibility = View.VISIBLE

        imgDone.setOnClickListener(DeleteClickListener(callback))

        imgDeleteAll.setOnClickListener(SelectAllClickListener(this, callback))
    }

    /**
     * Swaps the icon on imgDeleteAll only; no listener or callback is touched.
     */
    fun updateSelectAllIcon(isSelectedAll: Boolean) {
        if (isSelectedAll) {
            imgDeleteAll.setImageResource(R.drawable.icon_studio_selected)
        } else {
            imgDeleteAll.setImageResource(R.drawable.icon_studio_unselected)
        }
    }

    fun hideDoneIcon() {
        imgDone.visibility = View.GONE
    }

    /**
     * imgDone keeps whatever icon, listener and visibility it last had; setRightAction or
     * hideDoneIcon set it separately.
     */
    fun showTitleMode() {
        imgDeleteAll.visibility = View.GONE
        tvSelectAll.visibility = View.GONE
        screenName.visibility = View.VISIBLE
    }

}
