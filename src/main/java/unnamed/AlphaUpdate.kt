package unnamed

import android.animation.ValueAnimator
import android.view.View

/** Transition 20 (default): the slide fades out over the whole animation. */
class AlphaUpdate(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view?.alpha = 1f - animation.animatedFraction
    }
}
