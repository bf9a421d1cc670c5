/*
 * An ORMLite row that caches a full Offer by offerId, keeping its end date in a separate plain
 * column.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "recentOffer")
public class RecentOffer {

	/**
	 * Matches the endDate field name, which ORMLite uses as the column name by default, so it can
	 * name that column in queries.
	 */
	public final static String FIELD_END_DATE = "endDate";

	@DatabaseField(id = true)
	private String offerId;

	@DatabaseField
	private Date endDate;

	public RecentOffer() {
		// for ormlite
	}

	public RecentOffer(String offerId, Date endDate, Offer offer) {
		super();
		this.offerId = offerId;
		this.endDate = endDate;
		this.offer = offer;
	}

	/**
	 * Stored as Java-serialized bytes. Only offerId and endDate are plain columns.
	 */
	@DatabaseField(persisterClass = SerializableType.class)
	public Offer offer;

	public void setOffer(Offer offer) {
		this.offer = offer;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
