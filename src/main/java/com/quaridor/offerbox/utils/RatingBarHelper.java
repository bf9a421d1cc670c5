/*
 * Static helper that sets a SimpleRatingBar's rating to the given value.
 */
package com.quaridor.offerbox.utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class RatingBarHelper {

	public static void setRating(SimpleRatingBar rateBar, float value) {
		rateBar.setRating(value);
	}
}
