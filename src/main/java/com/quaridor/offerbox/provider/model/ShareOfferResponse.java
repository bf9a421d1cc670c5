/*
 * A response carrying the total share count, which has no setter.
 */
package com.quaridor.offerbox.provider.model;

public class ShareOfferResponse {

	int totalShares;

	public int getTotalShares() {
		return totalShares;
	}

}
