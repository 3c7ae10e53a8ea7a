/*
 * Draws each RectPaint's rectangle with its own paint, in list order; updateRects swaps the list
 * and redraws.
 */
package com.Aldevan.TopVMaker.view.video

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import unnamed.RectPaint

/** Paints, over the frame strip, the time ranges where effects were applied. */
class EffectsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var rects: List<RectPaint> = emptyList()
        private set

    fun updateRects(rects: List<RectPaint>) {
        this.rects = rects
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (rectPaint in rects) {
            // Entries with a null paint are skipped.
            rectPaint.paint?.let { canvas.drawRect(rectPaint.rect, it) }
        }
    }
}
