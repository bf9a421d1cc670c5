/*
 * The result of a redeem attempt: a status code to compare against the four constants below, plus
 * the related Offer.
 */
package com.quaridor.offerbox.provider.model;

public class RedeemOfferResponse {

	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int REDEEMED = 2;
	public static final int EXPIRED = 3;

	private int status;

	private Offer offer;

	public int getStatus() {
		return status;
	}

	public Offer getOffer() {
		return offer;
	}

}
