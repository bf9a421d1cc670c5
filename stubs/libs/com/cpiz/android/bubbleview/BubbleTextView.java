/*
 * Stand-in for BubbleTextView of the cpiz bubbleview library, the "new" hint bubble on an offer
 * type row (ListItemOfferTypeBinding, MainActivity). The app only shows, hides, tags and sets the
 * font of it, so it is a plain TextView; the bubble's outline comes from the layout's background.
 */
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

	public BubbleTextView(Context context) {
		super(context);
	}

	/**
	 * The library's view reads its bubble attributes, such as the arrow, from attrs and draws the
	 * bubble itself; here attrs only go to TextView.
	 */
	public BubbleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
