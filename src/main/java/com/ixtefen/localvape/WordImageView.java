/*
 * An ImageView that paints its content description as centred white text over its image, widening
 * itself so the text fits; onMeasure and onDraw both read that text through word().
 */
package com.ixtefen.localvape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image button whose art is a placeholder: it shows its content description as its word over
 * the image, and so hides and shows with it.
 */
public class WordImageView extends ImageView {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final int padding;

	public WordImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		padding = (int) (6 * getResources().getDisplayMetrics().density);
		paint.setColor(Color.WHITE);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	private String word() {
		return getContentDescription() == null ? "" : getContentDescription().toString();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int wordWidth = (int) paint.measureText(word()) + 2 * padding;
		// Width becomes the larger of the image's width and the text width plus padding on both
		// sides, limited by the parent's spec; the height stays as the image measured it.
		setMeasuredDimension(resolveSize(Math.max(getMeasuredWidth(), wordWidth), widthMeasureSpec),
				getMeasuredHeight());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(0x66000000);
		// Ascent is negative, so with height 100, ascent -13 and descent 3 the baseline is
		// (100+13-3)/2 = 55, which centres the glyphs vertically.
		canvas.drawText(word(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
