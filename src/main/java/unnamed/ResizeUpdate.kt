package unnamed

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.View
import com.Aldevan.TopVMaker.common.SlideImageView

/** Transition 14: the slide shrinks to its centre; the Float value runs from the screen width to 0. */
class ResizeUpdate(private val view: View?) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val slide = view as SlideImageView
        val fraction = 1f - animation.animatedFraction
        val halfW = slide.width * fraction / 2f
        val halfH = slide.height * fraction / 2f
        slide.setRects(arrayListOf(RectF(slide.width / 2f - halfW, slide.height / 2f - halfH, slide.width / 2f + halfW, slide.height / 2f + halfH)))
    }
}
