/*
 * An ORMLite row recording one redemption by offer code, user code and time, with an optional
 * offerId and partyCode. Rows get a generated integer key, so saving the same values twice creates
 * two rows.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "redeemOffer")
public class RedeemOffer {

	/**
	 * Leaves offerId and partyCode null.
	 */
	public RedeemOffer(String offerCode, String userCode, long time) {
		super();
		this.offerCode = offerCode;
		this.userCode = userCode;
		this.time = time;
	}

	/**
	 * The database assigns this key on insert, and no constructor sets it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String offerCode;
	@DatabaseField
	private String userCode;
	@DatabaseField
	private long time;
	@DatabaseField
	private String offerId;
	@DatabaseField
	private String partyCode;

	public RedeemOffer() {
		// for ormlite
	}

	public RedeemOffer(String offerCode, String userCode, long time,
			String offerId, String partyCode) {
		super();
		this.offerCode = offerCode;
		this.userCode = userCode;
		this.time = time;
		this.offerId = offerId;
		this.partyCode = partyCode;
	}

}
