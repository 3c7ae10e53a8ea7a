/*
 * Draws an image and, while setBorder(true) is in effect, a stroked rectangle around its edge
 * using the main colour and the highlight stroke width.
 */
package com.Aldevan.TopVMaker.view.editor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.Aldevan.TopVMaker.R

/** An image with a pink border while its item is selected. */
class BorderImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var border = false
    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.colorMain)
        strokeWidth = context.resources.getDimension(R.dimen.stroke_highlight)
    }

    fun setBorder(selected: Boolean) {
        border = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (border) {
            // The rectangle is inset by half the stroke so the whole line falls inside the view; a
            // 4 px stroke runs from 2 to width − 2.
            val half = paint.strokeWidth / 2
            canvas.drawRect(half, half, width - half, height - half, paint)
        }
    }
}
