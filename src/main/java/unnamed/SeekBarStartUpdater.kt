/*
 * Sends each animated value to the view's start value. The animator must produce Float values, or
 * the cast fails.
 */
package unnamed

import android.animation.ValueAnimator
import com.Aldevan.TopVMaker.common.SeekBarRangedView

class SeekBarStartUpdater(val view: SeekBarRangedView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        view.updateStartValue(valueAnimator.animatedValue as Float)
    }
}
