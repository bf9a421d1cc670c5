/*
 * A request body naming, by offerId, the offer being shared.
 */
package com.quaridor.offerbox.provider.model;

public class ShareOfferRequest {

	String offerId;

	public ShareOfferRequest(String offerId) {
		super();
		this.offerId = offerId;
	}

}
