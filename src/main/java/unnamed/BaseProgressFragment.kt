package unnamed

import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.Aldevan.TopVMaker.BaseActivity
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.SlideShowApplication
import com.Aldevan.TopVMaker.common.BaseHeaderView
import com.Aldevan.TopVMaker.common.BezierImageView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import me.itangqi.waveloadingview.WaveLoadingView
import java.util.HashMap

/**
 * Base class for the app's fragments.
 * Hosts the screen layout inside the common header/frame layout, caches looked-up views,
 * handles fragment navigation and drives the loading and progress overlays.
 */

abstract class BaseProgressFragment : androidx.fragment.app.Fragment() {

    private var frameLayout: FrameLayout? = null
    protected var header: BaseHeaderView? = null
    /**
     * Cache of looked-up views by id. It is cleared in onDestroyView so views from a destroyed
     * hierarchy are not handed out after the view is recreated.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Progress shown in the linear loading overlay
    private var progress = 0
    protected var displayedProgress = 0
    private val handler = Handler()

    init {
        ProgressHandler(this)
    }

    abstract fun getLayoutId(): Int

    protected open fun shouldInitAds(): Boolean = false

    protected open fun showsBannerAd(): Boolean = true

    protected open fun getScreenName(): String = ""

    open fun onBackPressed(): Boolean = false

    open fun onRefresh() {}

    /** Back from the key or the header: true when the screen dealt with it. */
    open fun handleBack(): Boolean = onBackPressed()

    open fun onDataReady() {}

    /**
     * Makes the root view focusable so it receives key events.
     */
    protected fun setupKeyHandling(view: View?) {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(BackKeyListener(this))
    }

    /**
     * Navigation methods, delegated to the hosting BaseActivity.
     */
    fun replaceFragment(fragment: Fragment, addAnimation: Boolean) {
        (activity as? BaseActivity)?.replaceFragment(R.id.frame_container, fragment, fragment.javaClass.simpleName, addAnimation)
    }

    fun addFragment(fragment: Fragment, addAnimation: Boolean) {
        (activity as? BaseActivity)?.addFragment(R.id.frame_container, fragment, fragment.javaClass.simpleName, addAnimation)
    }

    /**
     * Loading views.
     */
    protected fun hideLoading() {
        findCachedView(R.id.loading_view)?.visibility = android.view.View.GONE
    }

    protected fun hideLinearLoading() {
        findCachedView(R.id.linear_loading)?.visibility = android.view.View.GONE
        // Removes every pending post on this handler, including the ProgressStep runnables from
        // startProgressAnimation, so no step runs after the overlay is hidden.
        handler.removeCallbacksAndMessages(null) // resets
    }

    protected fun showLoading() {
        // Call only while the view exists and contains loading_view; otherwise the non-null
        // assertion throws.
        findCachedView(R.id.loading_view)!!.visibility = android.view.View.VISIBLE
    }

    /**
     * Flies the given image from its position to the bottom of the wave progress view.
     */
    fun flyToProgress(trigger: BezierImageView, duration: Int) {
        // Start point: trigger's x in the window, vertical centre of the trigger
        val startLoc = intArrayOf(0, 0)
        trigger.getLocationInWindow(startLoc)
        val startX = startLoc[0]
        val startY = trigger.top + (trigger.bottom - trigger.top) / 2
        trigger.setStartPosition(Point(startX, startY))

        // End point: horizontally centred on the wave view, resting on its bottom edge
        val waveView = findCachedView(R.id.waveLoadingView) as WaveLoadingView
        val waveLoc = IntArray(2)
        waveView.getLocationInWindow(waveLoc)
        // Centres the trigger on the wave view, in the window as the start x: left 100, right
        // 300, trigger width 40 gives 100 + 100 - 20 = 180.
        val endX = (waveView.right - waveView.left) / 2 + waveLoc[0] - trigger.width / 2
        val endY = waveView.bottom - trigger.height
        trigger.setEndPosition(Point(endX, endY))

        trigger.runBezierAnimation(duration)
    }

    /**
     * Shows the linear loading overlay from 0% and schedules the progress steps.
     */
    protected fun startProgressAnimation() {
        // Resets progress first, because setProgress ignores values below the current one.
        progress = 0
        displayedProgress = 0
        (findCachedView(R.id.progress_success) as TextView?)?.text = "0%"
        (findCachedView(R.id.waveLoadingView) as WaveLoadingView).setProgressValue(100 - progress)
        findCachedView(R.id.linear_loading)?.visibility = android.view.View.VISIBLE

        // Show the native ad if one is loaded
        (SlideShowApplication.getInstance()?.nativeAd)?.let { nativeAd ->
            UiUtils.bindNativeAd(nativeAd, findCachedView(R.id.adView) as UnifiedNativeAdView)
            findCachedView(R.id.adView)!!.visibility = android.view.View.VISIBLE
        }

        // Three steps, 500 ms apart. hideLinearLoading and onDestroy cancel any that have not run
        // yet.
        handler.postDelayed(ProgressStep(0, this), 300)
        handler.postDelayed(ProgressStep(1, this), 800)
        handler.postDelayed(ProgressStep(2, this), 1300)
    }

    protected fun setProgress(value: Int) {
        // Progress never goes backwards. An equal value is applied again.
        if (value < progress) return // no backwards
        progress = value
        (findCachedView(R.id.progress_success) as TextView?)?.text = "$value%"
        (findCachedView(R.id.waveLoadingView) as WaveLoadingView?)?.setProgressValue(100 - progress)
    }

    protected fun syncDisplayedProgress() {
        displayedProgress = progress
    }

    /**
     * Looks up a view in the fragment's root view and caches the result.
     */
    open fun findCachedView(viewId: Int): View? {
        // A failed lookup stores null, and null is looked up again on the next call. Returns null
        // while the fragment has no view.
        if (viewCache == null) viewCache = HashMap()
        var cachedView = viewCache!![viewId]
        if (cachedView == null) {
            val root = view ?: return null
            cachedView = root.findViewById<View>(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }

    /**
     * onCreate / lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldInitAds()) {
            SlideShowApplication.getInstance()?.showFullScreenAd()
        }
        onSetup()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the FragmentManager attaches the returned view.
        val v = inflater.inflate(R.layout.fragment_base_layout, container, false)
        frameLayout = v?.findViewById(R.id.frameLayoutMain)
        header = v?.findViewById(R.id.base_header)
        header?.setScreenName(getScreenName())

        frameLayout?.let {
            // Inflated with a null parent, so the layout_* attributes on the screen layout's root
            // are not applied.
            it.removeAllViews()
            it.addView(View.inflate(it.context, getLayoutId(), null))
        }

        if (showsBannerAd()) {
            (activity as BaseActivity).showAd()
        } else {
            (activity as BaseActivity).hideAd()
        }

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: data is loaded before views are initialised, and listeners are bound
        // last.
        setupKeyHandling(view)
        initData()
        initViews()
        bindListeners()
        // A clickable root consumes touches, so taps do not reach fragments stacked below it by
        // addFragment.
        view.isClickable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onDestroy() {
        // Cleared before super so no queued step runs against a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Override in subclasses.
     */
    protected open fun onSetup() {}

    protected abstract fun initData()

    protected abstract fun initViews()

    protected abstract fun bindListeners()

    protected open fun clearViewCache() {
        viewCache?.clear()
    }

    open fun onMessage(message: String?) {}
}
