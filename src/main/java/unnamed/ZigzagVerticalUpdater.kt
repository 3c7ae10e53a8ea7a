/*
 * On every animation frame, builds twenty stacked stripes, each size wide and step tall, for a
 * SlideImageView, with the animated Float trimming each stripe from alternating ends.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View

import com.Aldevan.TopVMaker.common.SlideImageView

import java.util.ArrayList

class ZigzagVerticalUpdater(val step: Float, val size: Int, val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val rects = ArrayList<RectF>()
        var i = 1
        while (i < 21) {
            // Even stripes shrink from the top, odd stripes from the bottom
            if ((i % 2) == 0) {
                // With step 30 and value 10, even stripe 2 spans 40 to 60 vertically, while odd
                // stripe 1 spans 0 to 20.
                rects.add(RectF(0f, 0 + step * (i - 1) + animation.animatedValue as Float, size.toFloat(), 0 + step * i))
            } else {
                rects.add(RectF(0f, 0 + step * (i - 1), size.toFloat(), 0 + step * i - animation.animatedValue as Float))
            }
            i++
        }
        (view as SlideImageView).updateRects(rects)
    }
}
