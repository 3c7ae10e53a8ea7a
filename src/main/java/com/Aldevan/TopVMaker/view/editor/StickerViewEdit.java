/*
 * Draws one bitmap at an offset and moves it by the deltas of a drag. While in edit it also draws
 * a frame and a red delete circle on the top-left corner. Touch outcomes go to a single listener
 * that may implement either nested interface; each call checks its type. Icon bitmaps start
 * centred once the view has a size, while brush bitmaps start at the origin.
 */
package com.Aldevan.TopVMaker.view.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker, text or brush drawing over the slideshow preview. It shows between startTime and
 * endTime (ms); it can be dragged, and while in edit its frame shows with a delete corner.
 */
public class StickerViewEdit extends View {
    /** Listener of icon stickers. */
    public interface Listener {
        void onStickerSelected(StickerViewEdit edit);

        void onStickerClick(StickerViewEdit edit);

        void removeSticker();
    }

    /** Listener of brush drawings. */
    public interface OperationListener {
        void onDelete();

        void onEditStarted(StickerViewEdit stickerViewEdit);

        void onSelected(StickerViewEdit stickerViewEdit);
    }

    private Bitmap bitmap;
    /**
     * Together with top, −1 means not yet placed, and placeIfNeeded centres the bitmap on first
     * use.
     */
    private float left;
    private float top;
    private boolean inEdit;
    /**
     * Held as an Object, so one value can implement Listener, OperationListener or both, and each
     * matching interface is called.
     */
    private Object listener;
    private long startTime;
    /**
     * With no setTimeAnimation call, the end time is the largest long value.
     */
    private long endTime = Long.MAX_VALUE;
    private float lastX;
    private float lastY;
    private boolean moved;
    private final Paint framePaint = new Paint();
    private final Paint deletePaint = new Paint();
    /**
     * Radius of the delete circle's hit area and drawing: 12 dp, which is 36 px at density 3.
     */
    private final float deleteRadius;

    public StickerViewEdit(Context context) {
        this(context, null);
    }

    public StickerViewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    /** An icon sticker, placed at the centre of the view once it is laid out. */
    public void setBitmap(Bitmap bitmap, int position) {
        this.bitmap = bitmap;
        left = -1;
        top = -1;
        invalidate();
    }

    /** A brush drawing, which covers the view from its top-left corner. */
    public void setBitmapBrush(Bitmap bitmap) {
        this.bitmap = bitmap;
        left = 0;
        top = 0;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setOperationListener(Object listener) {
        this.listener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setTimeAnimation(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getXLocation() {
        placeIfNeeded();
        return (int) left;
    }

    public int getYLocation() {
        placeIfNeeded();
        return (int) top;
    }

    /**
     * Centres only while both offsets are negative and the view has a width. A 200×100 bitmap in a
     * 1080×1920 view lands at left 440, top 910.
     */
    private void placeIfNeeded() {
        if (bitmap != null && left < 0 && top < 0 && getWidth() > 0) {
            left = (getWidth() - bitmap.getWidth()) / 2f;
            top = (getHeight() - bitmap.getHeight()) / 2f;
        }
    }

    private RectF bounds() {
        placeIfNeeded();
        // Requires a non-null bitmap; both callers return early without one.
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF rect = bounds();
        canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        if (inEdit) {
            canvas.drawRect(rect, framePaint);
            canvas.drawCircle(rect.left, rect.top, deleteRadius, deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a bitmap the gesture is not consumed, so it passes to views underneath.
        if (bitmap == null) return false;
        RectF rect = bounds();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete test runs before the bounds test, so the part of the circle outside
                // the bitmap still counts.
                boolean onDelete = inEdit && Math.hypot(event.getX() - rect.left, event.getY() - rect.top) <= deleteRadius;
                if (onDelete) {
                    if (listener instanceof Listener) ((Listener) listener).removeSticker();
                    if (listener instanceof OperationListener) ((OperationListener) listener).onDelete();
                    return true;
                }
                // Returning false here means this view gets no further events of the gesture.
                if (!rect.contains(event.getX(), event.getY())) return false;
                lastX = event.getX();
                lastY = event.getY();
                moved = false;
                if (listener instanceof Listener) ((Listener) listener).onStickerSelected(this);
                if (listener instanceof OperationListener) ((OperationListener) listener).onSelected(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the last event, so the bitmap keeps its offset from
                // the finger.
                left += event.getX() - lastX;
                top += event.getY() - lastY;
                moved = moved || event.getX() != lastX || event.getY() != lastY;
                lastX = event.getX();
                lastY = event.getY();
                // Sent on every move event, not once per drag.
                if (listener instanceof OperationListener) ((OperationListener) listener).onEditStarted(this);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A click is an up event with no move that changed the position.
                if (!moved && listener instanceof Listener) ((Listener) listener).onStickerClick(this);
                return true;
            default:
                return true;
        }
    }
}
