/*
 * ImageView that moves itself along a quadratic Bezier curve from startPoint to endPoint and
 * restarts endlessly. The control point sits midway between the ends, raised by 100 dp. Each
 * animator frame sets x and y from the evaluated point. Both points must be set before
 * runBezierAnimation, and detaching from the window cancels the loop.
 */
package com.Aldevan.TopVMaker.common

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.Aldevan.TopVMaker.R

class BezierImageView : ImageView, ValueAnimator.AnimatorUpdateListener {
    var startPoint: Point? = null
    var endPoint: Point? = null

    private var backgroundDrawable: Drawable? = null
    private var animator: ValueAnimator? = null

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // The first attribute of the BezierImageView styleable becomes the background. A null
        // context leaves the background null.
        this.backgroundDrawable = context?.obtainStyledAttributes(attrs, R.styleable.BezierImageView)?.run { getDrawable(0).also { recycle() } }
        setBackground(backgroundDrawable)
    }


    /**
     * time is the length of one pass in milliseconds. The call does nothing unless both end points
     * are set.
     */
    fun runBezierAnimation(time: Int) {
        val endPoint = this.endPoint
        val startPoint = this.startPoint
        if (startPoint != null && endPoint != null) {

            /**
             * 计算控制点位置，中间点
             */
            val controlPoint = Point()
            controlPoint.x = (startPoint.x + endPoint.x) / 2
            val offset = context?.let {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, it.resources.displayMetrics).toInt()
            } ?: 0
            // Example: start (0, 800) and end (400, 200) at density 2 give an offset of 200 px and
            // a control point of (200, 500 − 200) = (200, 300).
            controlPoint.y = (startPoint.y + endPoint.y) / 2 - offset

            // A run still going from an earlier call stops first.
            animator?.cancel()
            animator = ValueAnimator.ofObject(BezierEvaluator(controlPoint), startPoint, endPoint)
            animator?.let {
                it.addUpdateListener(this)
                it.duration = time.toLong()
                it.interpolator = AccelerateDecelerateInterpolator()
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
                it.start()
            }

        }

    }

    //内部类
    inner class BezierEvaluator(val controlPoint: Point) : TypeEvaluator<Point> {
        /**
         * Using the points from the example above, fraction 0.5 gives x = 0.25·0 + 0.5·200 +
         * 0.25·400 = 200 and y = 0.25·800 + 0.5·300 + 0.25·200 = 400. Each coordinate is truncated
         * to an int.
         */
        override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
            //二阶贝塞曲线
            val x: Float = (1 - fraction) * (1 - fraction) * startValue.x + 2 * fraction * (1 - fraction) * controlPoint.x + fraction * fraction * endValue.x
            val y: Float = (1 - fraction) * (1 - fraction) * startValue.y + 2 * fraction * (1 - fraction) * controlPoint.y + fraction * fraction * endValue.y
            return Point(x.toInt(), y.toInt())
        }

    }


    /**
     * The animator repeats forever, so it is cancelled here to stop updating a view that has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * x and y are the view's on-screen position, so the whole view is moved rather than its
     * content.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val point = valueAnimator.animatedValue as Point
        x = point.x.toFloat()
        y = point.y.toFloat()
        invalidate()
    }

    fun setEndPosition(point: Point) {
        this.endPoint = point
    }

    fun setStartPosition(point: Point) {
        // Changes the caller's Point in place, 10 px upward. Passing the same Point twice shifts
        // it 20 px.
        point.y -= 10
        this.startPoint = point
    }

}
