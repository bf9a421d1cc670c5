/*
 * Reads what a view shows as one string, so tests can match labels spread over nested layouts with
 * a single contains or startsWith. of walks the tree depth-first, parent before children, and
 * collect appends each non-empty visible TextView's text with " | " between entries.
 */
package com.quaridor.offerbox.ui.offer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a view shows: the texts of the visible TextViews under it, in layout order, joined by " | ". */
public final class ScreenText {

	private ScreenText() {
	}

	public static String of(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden group is skipped together with all its children, even ones that are themselves
		// VISIBLE.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out so no separators pile up: the texts "12", "" and "Likes" give
		// "12 | Likes".
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// The separator goes only before the second and later entries, so the result never
			// starts with " | ".
			out.append(out.length() == 0 ? "" : " | ").append(((TextView) view).getText());
		}
		// This check is separate from the TextView check, so a view that is both would contribute
		// its own text and then its children's.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
