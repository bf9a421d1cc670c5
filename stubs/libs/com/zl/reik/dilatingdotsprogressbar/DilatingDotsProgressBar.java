/*
 * Stand-in for DilatingDotsProgressBar (com.zl.reik.dilatingdotsprogressbar), the "loading"
 * indicator of a comment row (CommentListItemBinding). The app only holds it and shows or hides
 * it, so it is a View that draws a row of three dots while it is visible.
 */
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {

	private static final int DOTS = 3;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DilatingDotsProgressBar(Context context) {
		this(context, null);
	}

	public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setColor(0xFF9E9E9E);
	}

	/**
	 * These dots stay still, unlike the library's dots, which grow and shrink in turn.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float slot = getWidth() / (float) DOTS;
		float radius = Math.min(slot, getHeight()) / 4;
		for (int i = 0; i < DOTS; i++) {
			canvas.drawCircle(slot * i + slot / 2, getHeight() / 2f, radius, paint);
		}
	}
}
