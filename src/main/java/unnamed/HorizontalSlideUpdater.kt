/*
 * On every animation frame, builds ten side-by-side stripes, each step wide and size tall, and
 * hands them to a SlideImageView.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

import java.util.ArrayList

class HorizontalSlideUpdater(val step: Float, val size: Int, val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rects = ArrayList<RectF>()
        for (i in 1..10) {
            // Stripe i spans from step*i minus the animated Float to step*i, so with step 50 and
            // value 20, stripe 2 covers 80 to 100.
            rects.add(RectF(0 + step * (i - 1) + step - animation.animatedValue as Float, 0f, 0 + step * i, size.toFloat()))
        }
        (view as SlideImageView).updateRects(rects)
    }
}
