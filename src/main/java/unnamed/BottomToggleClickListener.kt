/*
 * Animates the bottom panel between two sizes on each click. A 300 ms linear ValueAnimator runs a
 * float between 0.3 and 0.9999, and ImageLayoutUpdateListener applies it to the constraint_bottom
 * layout params; the host's isFullScreen flag then flips.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout

class BottomToggleClickListener(val host: PickPhotoFragment): View.OnClickListener {
    override fun onClick(v: View) {
        val constraintView = host.requireView().findViewById<ConstraintLayout>(ViewIdResources.constraint_bottom)
        val constraintParams = constraintView.layoutParams as ConstraintLayout.LayoutParams
        // When full screen, the value runs from 0.9999 down to 0.3; otherwise from 0.3 up, so each
        // click reverses the previous direction.
        val value = ValueAnimator.ofFloat(
            if(host.isFullScreen) 0.9999f else 0.3f,
            if(host.isFullScreen) 0.3f else 0.9999f
        )
        value.addUpdateListener(ImageLayoutUpdateListener(this, constraintParams))
        value.interpolator = LinearInterpolator()
        value.duration = 300L
        value.start()
        // The state flips as soon as the animation starts, so updateFullScreenState runs before the
        // 300 ms animation ends.
        host.isFullScreen = !host.isFullScreen
        host.updateFullScreenState()
    }
}
