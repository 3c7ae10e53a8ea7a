package unnamed

import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.common.BezierImageView

/** Sets the index-th image of the loading overlay flying into the wave view. */
class ProgressStep(private val index: Int, private val fragment: BaseProgressFragment) : Runnable {
    override fun run() {
        val ids = intArrayOf(R.id.bezier_1, R.id.bezier_2, R.id.bezier_3)
        (fragment.findCachedView(ids[index]) as BezierImageView?)?.let { fragment.flyToProgress(it, 1500) }
    }
}
