/*
 * Connects the brush-size slider to a preview circle and to the drawing view. While the slider is
 * dragged, the circle's width follows the progress, and on release the circle's width becomes the
 * brush width. Views are looked up through the fragment on every event.
 */
package unnamed

import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.Aldevan.TopVMaker.R
import com.Aldevan.TopVMaker.common.CustomBrushView
import de.hdodenhof.circleimageview.CircleImageView

class BrushSizeChangeListener(val fragment: BrushFragment) : SeekBar.OnSeekBarChangeListener {

    override
    fun
    onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val layoutParams = fragment.requireView().findViewById<CircleImageView>(R.id.imgMinSize).layoutParams as ConstraintLayout.LayoutParams
        val minSize = fragment.resources.getDimensionPixelOffset(R.dimen.layout_time_min_size_brush)
        val progressSize = fragment.resources.getDimensionPixelOffset(R.dimen.layout_time_center_size_brush)

        // The math is integer, with the multiply before the divide. With minSize 20, progressSize
        // 40 and progress 50, the result is 20 + 2000 / 100 = 40 px.
        val sizeBr = minSize + (progressSize * progress) / 100

        layoutParams.width = sizeBr
        fragment.requireView().findViewById<CircleImageView>(R.id.imgMinSize).layoutParams = layoutParams
        fragment.requireView().findViewById<CircleImageView>(R.id.imgMinSize).requestLayout()


    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

        Logger.INSTANCE.log("""size changeWidth = ${fragment.requireView().findViewById<CircleImageView>(R.id.imgMinSize).width}""")
        // Uses the circle's laid-out width, so the brush matches the preview size.
        fragment.requireView().findViewById<CustomBrushView>(R.id.brush_view).setWidth(
            fragment.requireView().findViewById<CircleImageView>(R.id.imgMinSize).width.toFloat())

    }
}
