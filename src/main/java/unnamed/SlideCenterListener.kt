/*
 * Animator listener that gives a SlideImageView one rectangle, height wide and the animated Int
 * tall, centred vertically; height 100 and value 40 give top 30, bottom 70.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

class SlideCenterListener(private val height: Int, private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val top = (height - (animation.animatedValue as Int)) / 2.0f
        val bottom = (animation.animatedValue as Int) + top
        val rect = RectF(0.0f, top, height.toFloat(), bottom)
        (view as SlideImageView).setRects(arrayListOf(rect))
    }
}
