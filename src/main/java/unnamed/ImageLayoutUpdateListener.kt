/*
 * On each animation frame, the animated Float becomes the match-constraint height percentage of
 * constraint_bottom in the host's view. The same params object is changed in place on every frame
 * and set back on the view.
 */
package unnamed

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.Aldevan.TopVMaker.R

class ImageLayoutUpdateListener(
    private val onBottomToggleClickListener: BottomToggleClickListener,
    private val params: ConstraintLayout.LayoutParams
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must give Float values; any other type throws a ClassCastException here.
        params.matchConstraintPercentHeight = animation.animatedValue as Float
        onBottomToggleClickListener.host.requireView().findViewById<ConstraintLayout>(R.id.constraint_bottom).layoutParams =
            params
        onBottomToggleClickListener.host.requireView().findViewById<ConstraintLayout>(R.id.constraint_bottom).requestLayout()
    }
}
