/*
 * Animator listener that gives a SlideImageView one rectangle anchored at the left edge, as wide
 * as the animated Float and height tall.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

class SlideWidthListener(private val height: Int, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val rect = RectF(0.0f, 0.0f, value, height.toFloat())
        (view as SlideImageView).setRects(arrayListOf(rect))
    }
}
