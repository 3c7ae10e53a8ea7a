package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import com.Aldevan.TopVMaker.common.SlideImageView

/** Transition 1: two full-height halves whose width (the Int value) shrinks towards the sides. */
class ShrinkWidthUpdate(private val size: Int, private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val half = (animation.animatedValue as Int) / 2f
        (view as SlideImageView).setRects(
            arrayListOf(RectF(0f, 0f, half, size.toFloat()), RectF(size - half, 0f, size.toFloat(), size.toFloat()))
        )
    }
}
