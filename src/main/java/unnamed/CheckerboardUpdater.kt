package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import com.Aldevan.TopVMaker.common.SlideImageView

/**
 * Transition 12: a 20 x 20 grid of cells of side step; the value (0..step) eats each cell from the
 * left on one colour of the board and from the right on the other.
 */
class CheckerboardUpdater(val step: Float, val size: Int, val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val rects = ArrayList<RectF>()
        for (row in 0 until 20) {
            for (col in 0 until 20) {
                val left = step * col
                val top = step * row
                if ((row + col) % 2 == 0) {
                    rects.add(RectF(left + value, top, left + step, top + step))
                } else {
                    rects.add(RectF(left, top, left + step - value, top + step))
                }
            }
        }
        (view as SlideImageView).updateRects(rects)
    }
}
