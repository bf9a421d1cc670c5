/*
 * Carries a score and a rating id for an offer. offerId is set only when sortBy is 1 and is
 * otherwise left null.
 */
package com.quaridor.offerbox.provider.model;

public class RatingRequest {

	private String offerId;
	private String ratingId;
	private int rating;

	public RatingRequest(int sortBy, String offerId, int rating, String ratingId) {
		super();
		switch (sortBy) {
		case 1:
			this.offerId = offerId;
			break;
		}
		this.rating = rating;
		this.ratingId = ratingId;
	}
}
