package com.Aldevan.TopVMaker.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * One slide of the preview. While a transition runs, only the given rectangles of the image are
 * drawn; with no rectangles set the whole image shows.
 */
class SlideImageView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    AppCompatImageView(context!!, attrs) {
    private var rects: List<RectF>? = null
    private val clip = Path()

    fun setRects(rects: List<RectF>?) {
        this.rects = rects
        invalidate()
    }

    fun setRevealRects(rects: List<RectF>?) = setRects(rects)

    fun updateRects(rects: List<RectF>?) = setRects(rects)

    override fun onDraw(canvas: Canvas) {
        val visible = rects ?: return super.onDraw(canvas)
        clip.reset()
        visible.forEach { clip.addRect(it, Path.Direction.CW) }
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
