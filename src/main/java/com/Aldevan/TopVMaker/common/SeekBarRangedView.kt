/*
 * Draws a horizontal track with two square thumbs and lets the user pick a range of percent values
 * from 0 to 100. Touches are turned into a percent value and applied to whichever thumb was chosen
 * on the down event. Each update clamps the value against the other thumb and then calls
 * placeViews, which turns both values into pixel offsets and stretches the coloured range view
 * between the thumbs. Setters can jump straight to a value or animate to it through an updater
 * object.
 */
package com.Aldevan.TopVMaker.common

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import unnamed.SeekBarCallback
import unnamed.SeekBarEndUpdater
import unnamed.SeekBarStartUpdater

/**
 * A bar with two thumbs choosing a range in percent (0..100). A thumb is selected while it is
 * dragged; listeners hear of the range on every drag move.
 */
class SeekBarRangedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Thumb edge in pixels, from 24 dp; at density 2 it is 48 px, so the track and range bar are
     * 16 px tall.
     */
    private val thumbSize = (24 * resources.displayMetrics.density).toInt()
    private val rangeView = View(context).apply { setBackgroundColor(Color.parseColor("#FF9800")) }
    val startThumb = AppCompatImageView(context).apply { setBackgroundColor(Color.parseColor("#E91E63")) }
    val endThumb = AppCompatImageView(context).apply { setBackgroundColor(Color.parseColor("#E91E63")) }
    var selectedMinValue = 0f
        private set
    var selectedMaxValue = 100f
        private set
    private var callback: SeekBarCallback? = null
    private var rangeListener: ((Float, Float) -> Unit)? = null

    /**
     * Children are added back to front: the gray track first, then the range bar over it, then the
     * thumbs on top.
     */
    init {
        addView(View(context).apply { setBackgroundColor(Color.GRAY) }, LayoutParams(LayoutParams.MATCH_PARENT, thumbSize / 3, android.view.Gravity.CENTER_VERTICAL))
        addView(rangeView, LayoutParams(0, thumbSize / 3, android.view.Gravity.CENTER_VERTICAL))
        addView(startThumb, LayoutParams(thumbSize, thumbSize, android.view.Gravity.CENTER_VERTICAL))
        addView(endThumb, LayoutParams(thumbSize, thumbSize, android.view.Gravity.CENTER_VERTICAL))
        minimumHeight = thumbSize
    }

    fun setOnSeekBarRangedChangeListener(listener: SeekBarCallback?) {
        callback = listener
    }

    /** The listener gets the start (min) value first, then the end (max) value. */
    fun setOnSeekBarRangedChangeListener(listener: (Float, Float) -> Unit) {
        rangeListener = listener
    }

    fun setSelectedMinValue(value: Float, animate: Boolean) {
        if (animate) animateTo(selectedMinValue, value, SeekBarStartUpdater(this)) else updateStartValue(value)
    }

    fun setSelectedMaxValue(value: Float, animate: Boolean) {
        if (animate) animateTo(selectedMaxValue, value, SeekBarEndUpdater(this)) else updateEndValue(value)
    }

    /**
     * No duration is set, so the animator's default applies; each frame goes to the given updater,
     * starting from the current value.
     */
    private fun animateTo(from: Float, to: Float, updater: ValueAnimator.AnimatorUpdateListener) {
        ValueAnimator.ofFloat(from, to).apply { addUpdateListener(updater) }.start()
    }

    /**
     * Clamping to selectedMaxValue keeps 0 ≤ min ≤ max ≤ 100; with max at 40, a request for 55
     * stores 40.
     */
    fun updateStartValue(value: Float) {
        selectedMinValue = value.coerceIn(0f, selectedMaxValue)
        placeViews()
    }

    fun updateEndValue(value: Float) {
        selectedMaxValue = value.coerceIn(selectedMinValue, 100f)
        placeViews()
    }

    /**
     * Maps a percent to the left edge of a thumb over the width minus one thumb: at width 448 and
     * thumb 48 there are 400 px of travel, so 50 gives 200.
     */
    private fun xOf(value: Float): Float = value / 100f * (width - thumbSize)

    /**
     * Before the first layout the width is 0, so the offsets come out negative; onSizeChanged
     * places the views again once the size is known.
     */
    private fun placeViews() {
        startThumb.translationX = xOf(selectedMinValue)
        endThumb.translationX = xOf(selectedMaxValue)
        // The range starts at the centre of the start thumb and is as wide as the gap between the
        // thumbs, so it spans centre to centre.
        rangeView.translationX = startThumb.translationX + thumbSize / 2
        rangeView.layoutParams = rangeView.layoutParams.apply { width = (endThumb.translationX - startThumb.translationX).toInt() }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posting runs the layout-param change after the current layout pass instead of during it.
        post { placeViews() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A width of one thumb or less would make the divisor below zero or negative, so such
        // touches are not handled.
        if (!isEnabled || width <= thumbSize) return false
        // The inverse of xOf, measured at the thumb centre: at width 448 and thumb 48, x = 224
        // gives (224 − 24) / 400 × 100 = 50.
        val value = ((event.x - thumbSize / 2) / (width - thumbSize) * 100f).coerceIn(0f, 100f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Picks the nearer thumb, with ties going to start. When both thumbs sit on the
                // same value, a touch to the left picks start and any other touch picks end, so
                // stacked thumbs can be pulled apart: with both at 0, no value is below 0, so end
                // moves.
                startThumb.isSelected = if (selectedMinValue == selectedMaxValue) value < selectedMinValue
                    else Math.abs(value - selectedMinValue) <= Math.abs(value - selectedMaxValue)
                endThumb.isSelected = !startThumb.isSelected
                // Stops a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (startThumb.isSelected) updateStartValue(value) else if (endThumb.isSelected) updateEndValue(value)
                callback?.onRangeChanged(startThumb, endThumb, selectedMinValue, startThumb.translationX, selectedMaxValue, endThumb.translationX)
                rangeListener?.invoke(selectedMinValue, selectedMaxValue)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                startThumb.isSelected = false
                endThumb.isSelected = false
            }
        }
        // Every event is consumed, so the move and up events of the gesture keep arriving.
        return true
    }
}
