/*
 * A request body pairing an offer code with a user code. The two-argument constructor leaves
 * offerId and partyCode null, while the four-argument constructor sets all four fields.
 */
package com.quaridor.offerbox.provider.model;

public class RedeemOfferRequest {

	private String offerCode;
	private String userCode;

	private String offerId;
	private String partyCode;

	public RedeemOfferRequest(String offerCode, String userCode) {
		super();
		this.offerCode = offerCode;
		this.userCode = userCode;
	}

	public RedeemOfferRequest(String offerCode, String userCode, String offerId,
			String partyCode) {
		super();
		this.offerCode = offerCode;
		this.userCode = userCode;
		this.offerId = offerId;
		this.partyCode = partyCode;
	}

}
