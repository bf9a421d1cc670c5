/*
 * Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), the star bars of the market offer
 * screen and the rating list. A View that holds a rating between 0 and its number of stars, draws
 * it as filled stars, lets the user set it by touch (unless it is an indicator) and reports each
 * change to its OnRatingBarChangeListener. Layouts may set srb_numberOfStars, srb_stepSize,
 * srb_rating and srb_isIndicator where the app's attrs declare them.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

	public interface OnRatingBarChangeListener {
		void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
	}

	private int numberOfStars = 5;

	private float stepSize = 0.1f;

	private boolean indicator;

	private float rating;

	private OnRatingBarChangeListener listener;

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Path star = new Path();

	public SimpleRatingBar(Context context) {
		this(context, null);
	}

	public SimpleRatingBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Colours are fixed and no star border is drawn here, while the library takes
		// srb_fillColor, srb_borderColor and srb_starBackgroundColor from the layout.
		fillPaint.setColor(0xFFFFB300);
		emptyPaint.setColor(0xFFDDDDDD);
		numberOfStars = Math.max(1, Math.round(readFloat(attrs, "srb_numberOfStars", numberOfStars)));
		stepSize = readFloat(attrs, "srb_stepSize", stepSize);
		indicator = readBoolean(attrs, "srb_isIndicator");
		rating = normalize(readFloat(attrs, "srb_rating", 0));
	}

	private float readFloat(AttributeSet attrs, String name, float defaultValue) {
		TypedArray values = read(attrs, name);
		if (values == null) {
			return defaultValue;
		}
		float value = values.getFloat(0, defaultValue);
		values.recycle();
		return value;
	}

	private boolean readBoolean(AttributeSet attrs, String name) {
		TypedArray values = read(attrs, name);
		if (values == null) {
			return false;
		}
		boolean value = values.getBoolean(0, false);
		values.recycle();
		return value;
	}

	/** The layout's value for the app's attr of this name, or null where either is missing. */
	private TypedArray read(AttributeSet attrs, String name) {
		int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
		if (attrs == null || attr == 0) {
			return null;
		}
		TypedArray values = getContext().obtainStyledAttributes(attrs, new int[]{attr});
		if (!values.hasValue(0)) {
			values.recycle();
			return null;
		}
		return values;
	}

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = normalize(rating);
		invalidate();
		if (listener != null) {
			listener.onRatingChanged(this, this.rating, false);
		}
	}

	public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
		this.listener = listener;
	}

	private float normalize(float value) {
		if (value < 0) {
			return 0;
		}
		if (value > numberOfStars) {
			return numberOfStars;
		}
		return value;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Stars are a fixed 24dp with no gaps between them here, where the library sizes them from
		// srb_starSize and srb_starsSeparation.
		int starSize = Math.round(24 * getResources().getDisplayMetrics().density);
		int width = resolveSize(starSize * numberOfStars + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (indicator || !isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				rating = ratingAt(event.getX());
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
				rating = ratingAt(event.getX());
				invalidate();
				performClick();
				if (listener != null) {
					listener.onRatingChanged(this, rating, true);
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/** The rating under x, rounded up to the step size, as a touch on a star fills it. */
	private float ratingAt(float x) {
		float starWidth = starWidth();
		float raw = starWidth <= 0 ? 0 : (x - getPaddingLeft()) / starWidth;
		float steps = (float) Math.ceil(raw / stepSize - 0.0001f);
		return normalize(steps * stepSize);
	}

	private float starWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfStars;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(starWidth(), getHeight() - getPaddingTop() - getPaddingBottom());
		if (size <= 0) {
			return;
		}
		for (int i = 0; i < numberOfStars; i++) {
			float left = getPaddingLeft() + i * starWidth();
			makeStar(left, getPaddingTop(), size);
			canvas.drawPath(star, emptyPaint);
			float filled = Math.min(1f, Math.max(0f, rating - i));
			if (filled > 0) {
				canvas.save();
				canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
				canvas.drawPath(star, fillPaint);
				canvas.restore();
			}
		}
	}

	private void makeStar(float left, float top, float size) {
		star.reset();
		float centreX = left + size / 2, centreY = top + size / 2;
		for (int point = 0; point < 10; point++) {
			double angle = Math.PI * point / 5 - Math.PI / 2;
			float radius = point % 2 == 0 ? size / 2 : size / 5;
			float x = centreX + (float) (radius * Math.cos(angle));
			float y = centreY + (float) (radius * Math.sin(angle));
			if (point == 0) {
				star.moveTo(x, y);
			} else {
				star.lineTo(x, y);
			}
		}
		star.close();
	}
}
