/*
 * On each animation frame, takes the animated Int as a reveal width and passes the view one
 * full-height RectF of that width, centred in a size-wide square; the view must be a
 * SlideImageView.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

class CenterRevealUpdateListener(
    private val size: Int,
    private val imageView: View?
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: size 100, animated value 40 gives left (100-40)/2 = 30 and right 40+30 = 70.
        val offsetLeftTop = (size - (animation.animatedValue as Int)) / 2f
        val offsetRightBot = (animation.animatedValue as Int) + (size - (animation.animatedValue as Int)) / 2f
        (imageView as SlideImageView).setRevealRects(
            arrayListOf(RectF(offsetLeftTop, 0f, offsetRightBot, size.toFloat()))
        )
    }
}
