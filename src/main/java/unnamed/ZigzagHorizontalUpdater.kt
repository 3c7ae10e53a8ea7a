/*
 * On every animation frame, builds twenty side-by-side stripes, each step wide and size tall, for
 * a SlideImageView, with the animated Float trimming each stripe from alternating sides.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

import java.util.ArrayList

class ZigzagHorizontalUpdater(val step: Float, val size: Int, val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rects = ArrayList<RectF>()
        var i = 1
        while (i < 21) {
            // Even stripes shrink from the left, odd stripes from the right
            if ((i % 2) == 0) {
                // With step 30 and value 10, even stripe 2 spans 40 to 60, while odd stripe 1
                // spans 0 to 20.
                rects.add(RectF(0 + step * (i - 1) + animation.animatedValue as Float, 0f, 0 + step * i, size.toFloat()))
            } else {
                rects.add(RectF(0 + step * (i - 1), 0f, 0 + step * i - animation.animatedValue as Float, size.toFloat()))
            }
            i++
        }
        (view as SlideImageView).updateRects(rects)
    }
}
