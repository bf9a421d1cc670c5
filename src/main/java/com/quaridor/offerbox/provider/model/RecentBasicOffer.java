/*
 * An ORMLite row that caches a BasicOffer keyed by its offerId, storing the whole BasicOffer as
 * one serialized column.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "recentBasicOffer")
public class RecentBasicOffer {

	/**
	 * id = true makes offerId the primary key, so a row saved with an existing offerId refers to
	 * the same row.
	 */
	@DatabaseField(id = true)
	private String offerId;

	public RecentBasicOffer() {
		// for ormlite
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	/**
	 * SerializableType stores the object as Java-serialized bytes, which requires BasicOffer to be
	 * Serializable.
	 */
	@DatabaseField(persisterClass = SerializableType.class)
	public BasicOffer basicOffer;

	public RecentBasicOffer(String offerId, BasicOffer basicOffer) {
		super();
		this.offerId = offerId;
		this.basicOffer = basicOffer;
	}

	public BasicOffer getBasicOffer() {
		return basicOffer;
	}

	public void setBasicOffer(BasicOffer basicOffer) {
		this.basicOffer = basicOffer;
	}

}
