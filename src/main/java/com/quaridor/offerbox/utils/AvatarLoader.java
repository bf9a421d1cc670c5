/*
 * Applies a colour resource to a view's background. An existing drawable is tinted, so its shape
 * stays; a view with no background gets a flat colour.
 */
package com.quaridor.offerbox.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;

/**
 * Colours the background behind an avatar or section image with a colour resource, keeping the
 * background's shape (a circle or rounded box from the layout) when it has one.
 */
public class AvatarLoader {

	private AvatarLoader() {
	}

	/**
	 * colorRes 0 means no colour was chosen yet, so the background is left as it is.
	 */
	public static void load(Context context, View view, int colorRes) {
		if (colorRes == 0) {
			return;
		}
		int color = ContextCompat.getColor(context, colorRes);
		Drawable background = view.getBackground();
		if (background == null) {
			view.setBackgroundColor(color);
		} else {
			// mutate() gives this view its own drawable state, so the tint does not reach other
			// views that share the same background resource.
			Drawable tinted = DrawableCompat.wrap(background.mutate());
			DrawableCompat.setTint(tinted, color);
			view.setBackground(tinted);
		}
	}
}
