package unnamed

import androidx.appcompat.widget.AppCompatImageView

/**
 * Range changes of SeekBarRangedView: positions are the selected values in percent, values the
 * thumbs' x offsets in pixels. The thumb being dragged is selected.
 */
interface SeekBarCallback {
    fun onRangeChanged(
        startThumb: AppCompatImageView?,
        endThumb: AppCompatImageView?,
        startPosition: Float,
        startValue: Float,
        endPosition: Float,
        endValue: Float
    )
}
