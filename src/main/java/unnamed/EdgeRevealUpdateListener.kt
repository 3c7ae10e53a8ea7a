/*
 * On each animation frame, takes the animated Float as a reveal width and passes the view one
 * full-height RectF anchored to the right edge of a size-wide square; the view must be a
 * SlideImageView.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

class EdgeRevealUpdateListener(
    private val size: Int,
    private val imageView: View?
) : ValueAnimator.AnimatorUpdateListener {


    /**
     * The animated value must be a Float or the cast throws. Example: size 100, value 25 reveals
     * from x = 75 to 100.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (imageView as SlideImageView).setRevealRects(
            arrayListOf(
                RectF(
                    size.toFloat() - animation.animatedValue as Float,
                    0f,
                    size.toFloat(),
                    size.toFloat()
                )
            )
        )
    }
}
