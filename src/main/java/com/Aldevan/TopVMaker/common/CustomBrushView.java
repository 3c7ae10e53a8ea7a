package com.Aldevan.TopVMaker.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.Aldevan.TopVMaker.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.Triple;

/**
 * 可以保存绘制信息出图
 */

public final class CustomBrushView extends View {
    public CustomBrushView(Context context) {
        this(context, null, 0);
    }

    public CustomBrushView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Sets up three paints: mPaint draws live strokes, mRestorePaint replays stored strokes with
     * their own color and width, and mEraserPaint clears pixels.
     */
    public CustomBrushView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        mPaint.setAntiAlias(true);
        mPaint.setColor(0xffff0000);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);

        mRestorePaint = new Paint();
        mRestorePaint.setAntiAlias(true);
        mRestorePaint.setColor(0xffff0000);//默认
        mRestorePaint.setStrokeJoin(Paint.Join.ROUND);
        mRestorePaint.setStrokeCap(Paint.Cap.ROUND);
        mRestorePaint.setStyle(Paint.Style.STROKE);

        mEraserPaint = new Paint();
        mEraserPaint.setAlpha(0);
        mEraserPaint.setAntiAlias(true);
        // With DST_IN the cache keeps its pixels scaled by the source alpha, so a stroke drawn
        // with alpha 0 leaves transparent pixels under it.
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        mEraserPaint.setAntiAlias(true);
        mEraserPaint.setDither(true);
        mEraserPaint.setStyle(Paint.Style.STROKE);
        mEraserPaint.setStrokeJoin(Paint.Join.ROUND);
        mEraserPaint.setStrokeCap(Paint.Cap.ROUND);
        Resources resources = context != null ? context.getResources() : null;
        // Falls back to a width of 40 when no resources are available.
        mEraserPaint.setStrokeWidth(resources != null ? resources.getDimension(R.dimen.layout_time_min_size_brush) : 40);
    }

    public Path mPath = new Path();

    public ArrayList<Triple<Path, Integer, Float>> mUndonePaths = new ArrayList<>();
    public ArrayList<Triple<Path, Integer, Float>> mDrawnPaths = new ArrayList<>();

    public Paint mPaint = new Paint();
    public Paint mEraserPaint;
    public Paint mRestorePaint;

    public Bitmap mPaintBit;
    public Canvas mCacheCanvas;

    public float mX, mY;
    public int mPaintColor = 0xffff0000;
    public boolean mEraserFlag;

    /**
     * Needs a nonzero measured size, since Bitmap.createBitmap rejects zero sizes, so call it
     * only after measurement.
     */
    public final void init() {
        mPaintBit = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mPaintBit);
    }

    //redo brings back the last undone path
    public final void redo() {
        if (mUndonePaths.isEmpty()) {
            return;
        }
        // Each entry holds a stroke path, its color and its stroke width.
        Triple last = CollectionsKt.last(mUndonePaths);
        mDrawnPaths.add(last);
        mUndonePaths.remove(last);
        // Nothing is cleared first, so every drawn stroke is painted again over the current
        // cache.
        for (Triple<Path, Integer, Float> next : mDrawnPaths) {
            mRestorePaint.setColor(next.getSecond());
            mRestorePaint.setStrokeWidth(next.getThird().floatValue());

            if (mCacheCanvas != null) {
                mCacheCanvas.drawPath(next.getFirst(), mRestorePaint);
            }
        }
        postInvalidate();
    }

    /**
     * Recycling first releases the old pixel memory before init allocates a new cache and canvas.
     */
    public final void recreateBitmap() {
        if (mPaintBit != null) {
            if (!mPaintBit.isRecycled()) {
                mPaintBit.recycle();
            }
        }
        init();
    }

    public final void undo() {
        if (mDrawnPaths.isEmpty()) {
            return;
        }
        Triple<Path, Integer, Float> last = CollectionsKt.last(mDrawnPaths);
        mUndonePaths.add(last);
        mDrawnPaths.remove(last);
        Iterator<Triple<Path, Integer, Float>> iter;
        iter = mUndonePaths.iterator();
        while (iter.hasNext()) {
            Triple<Path, Integer, Float> next = iter.next();
            // Two pixels wider than the stored stroke so the clear also covers its edges, e.g.
            // width 10 is erased with 12, 1 px past each side.
            mEraserPaint.setStrokeWidth(next.getThird().floatValue() + 2.0F);

            if (mCacheCanvas != null) {
                mCacheCanvas.drawPath(next.getFirst(), mEraserPaint);
            }
        }

        // Runs after the erase pass, so the drawn strokes are repainted on top of the cleared
        // areas.
        for (Triple<Path, Integer, Float> next : mDrawnPaths) {
            mRestorePaint.setColor(next.getSecond());
            mRestorePaint.setStrokeWidth(next.getThird().floatValue());

            if (mCacheCanvas != null) {
                mCacheCanvas.drawPath(next.getFirst(), mRestorePaint);
            }
        }
        postInvalidate();
    }

    public final Bitmap getPaintBit() {
        return mPaintBit;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Frees the cache's pixels; the next measure allocates a new cache.
        if (mPaintBit != null) {
            if (!mPaintBit.isRecycled()) {
                mPaintBit.recycle();
            }
        }
        mPaintBit = null;
        mCacheCanvas = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBit != null) {
            canvas.drawBitmap(mPaintBit, 0.0F, 0.0F, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Allocates the cache on the first measure after creation or attach, so later size changes
        // keep the old bitmap unless recreateBitmap is called.
        if (mPaintBit == null)
            init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        //x and y are the floating point precision values for the current view
        float x = event.getX();
        float y = event.getY();
        // getAction() is not masked, so extra-pointer events fall through to the default and
        // return the superclass result.
        switch (event.getAction()) {
            //when we touch
            case MotionEvent.ACTION_DOWN: {
                //empty the old path
                mPath.reset();
                if (!mEraserFlag) {
                    // Stores the mPath object itself, not a copy, with the color and width current
                    // at touch-down. Eraser strokes are not recorded.
                    mDrawnPaths.add(new Triple<>(mPath, mPaint.getColor(), mPaint.getStrokeWidth()));
                }
                mX = x;
                mY = y;
                //generate the new path
                mPath.moveTo(mX, mY);
                // Returning true claims the gesture so later move and up events reach this view.
                return true;
            }
            // Each move redraws the whole accumulated path onto the
            // cache.
            case MotionEvent.ACTION_MOVE:
                //if we are still touching
                //keep drawing the line
                mPath.lineTo(x, y);

                if (mCacheCanvas != null) {
                    Path path = mPath;
                    Paint paint;
                    if (mEraserFlag) {
                        paint = mEraserPaint;
                    } else {
                        paint = mPaint;
                    }

                    mCacheCanvas.drawPath(path, paint);
                }
                mX = x;
                mY = y;
                //and then we do a complete invalidate() of the view
                //invalidating causes onDraw() to execute
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fresh Path leaves the one held in the stack untouched, since the next
                // touch-down resets mPath.
                mPath = new Path();
                return false;
        }
        return handled;
    }

    public final void setColor(int color) {
        // Kept so setEraser(false) can restore the drawing color.
        mPaintColor = color;
        mPaint.setColor(mPaintColor);
    }

    public final int getColor() {
        return mPaintColor;
    }

    public final boolean getEraser() {
        return mEraserFlag;
    }

    public final void setEraser(boolean value) {
        mEraserFlag = value;
        mPaint.setColor(value ? 0 : mPaintColor);
    }

    public final void setWidth(float value) {
        mPaint.setStrokeWidth(value);
        // Matches the 2-pixel margin that undo uses when erasing stored strokes.
        mEraserPaint.setStrokeWidth(value + 2.0F);
    }

}
