/*
 * Draws a highlight marker in three steps: a pink rectangle outline, a filled pink circle centered
 * on the view's top-right corner, and a white number centered inside that circle. Circle and text
 * sizes all scale with the view's width. The outline's RectF comes from a ValueHolder built by
 * LazyDelegates.lazy over a RectFProvider for this view. setText replaces the number, which starts
 * as "10", and requests a redraw.
 */
package com.Aldevan.TopVMaker.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.Aldevan.TopVMaker.R;

import androidx.core.content.ContextCompat;
import unnamed.LazyDelegates;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.RectFProvider;
import kotlin.jvm.internal.Reflection;
import unnamed.ValueHolder;

public final class HighLightView extends View {
	public HighLightView(Context context) {
		this(context, (AttributeSet) null, 0);
	}

	public HighLightView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public HighLightView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		borderPaint = new Paint();
		borderPaint.setStyle(Paint.Style.STROKE);

		int color = ContextCompat.getColor(getContext(), R.color.background_pink);
		borderPaint.setColor(color);
		borderPaint.setAntiAlias(true);

		borderPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.stroke_highlight));

		circlePaint = new Paint();
		circlePaint.setStyle(Paint.Style.FILL);

		int color2 = ContextCompat.getColor(getContext(), R.color.background_pink);
		circlePaint.setColor(color2);
		circlePaint.setAntiAlias(true);
		textPaint = new Paint();

		textPaint.setColor(Color.WHITE);
		text = "10";
		// The rectangle is not built here; getRectF reads it from this holder while drawing.
		rectF = LazyDelegates.lazy(new RectFProvider(this));
	}

	/**
	 * Stores the number as a decimal string and invalidates, so the next onDraw shows it.
	 */
	public final void setText(int number) {
		this.text = String.valueOf(number);
		this.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		RectF borderRect;

		if (canvas != null) {
			borderRect = getRectF();
			canvas.drawRect(borderRect, borderPaint);
		}

		if (canvas != null) {
			float x = getWidth();
			float y = 0.0F;
			// The circle is centered at (width, 0) with a radius of a quarter of the width, so
			// only its lower-left quarter lies over the view.
			float radius = getWidth() / 4.0F;

			canvas.drawCircle(x, y, radius, this.circlePaint);
		}
        String numberText;
        numberText = this.text;

        // The text is centered at (7/8·w, 1/8·w) with a size of w/8. For example, with w = 80 the
        // center is (70, 10), about 14 px from the circle's center, inside its radius of 20.
        float textX = getWidth() * 7 / 8.0F;
        float textY = getWidth() / 8.0F;

        // 设置文字大小为视图宽度的1/8
        float textSize = getWidth() / 8.0F;

        textPaint.setTextSize(textSize);

        // 文字宽度的一半用于居中
        float textWidth = textPaint.measureText(numberText);
        float newX = textX - textWidth / 2;

        // 使用descent和ascent调整y坐标来实现文本的居中显示，因为drawText的y坐标是文本的基线
        float descent = textPaint.descent();
        // drawText takes a baseline, and ascent is negative. Subtracting the mean of ascent and
        // descent centers the glyphs vertically: ascent −9 and descent 3 give newY = 10 + 3 = 13.
        float newY = textY - (textPaint.ascent() + descent) / 2;

        // 绘制标签文字
		if (canvas != null) {
			canvas.drawText(numberText, newX, newY, textPaint);
		}
	}

	private RectF getRectF() {
		ValueHolder v = this.rectF;
		return (RectF) v.getValue();
	}

	public Paint borderPaint;
	public Paint circlePaint;
	public Paint textPaint;  // 用于绘制标签文字

	public String text;
	public final ValueHolder rectF;
	public static final KProperty[] delegates;

	static {
		KProperty[] array = new KProperty[1];
		// Kotlin reference to the rectF property, kept in the static delegates array.
		PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HighLightView.class), "rectF", "getRectF()Landroid/graphics/RectF;");
		Reflection.property1(reference);
		array[0] = reference;
		delegates = array;
	}

}
