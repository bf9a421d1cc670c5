/*
 * Stand-in for BubbleTextView of the com.github.library.bubbleview library, the hint bubbles on the
 * offer details screens (ActivityOfferDetailsBinding, ActivityMarketOfferDetailsBinding). The app
 * only shows, hides, tags and sets the font of it, so it is a plain TextView; the bubble's outline
 * comes from the layout's background.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

	public BubbleTextView(Context context) {
		super(context);
	}

	/**
	 * The library's view reads its arrow and bubble attributes from attrs and draws the bubble
	 * itself; here attrs only go to TextView.
	 */
	public BubbleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
