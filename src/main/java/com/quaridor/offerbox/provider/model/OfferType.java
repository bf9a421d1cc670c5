/*
 * Holds per-category offer counters and image paths as an ORMLite row in the offerType table, with
 * id as the primary key. The fields are package-private so OfferType$$Parcelable reads and writes
 * them directly. That wrapper and ORMLite both rely on the implicit no-argument constructor.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "offerType")
public class OfferType {

	@DatabaseField(id = true)
	String id;
	@DatabaseField
	String name;
	@DatabaseField
	String iconPath;
	@DatabaseField
	String wallImagePath;
	@DatabaseField
	int unseenCount = 0;
	@DatabaseField
	int totalCurrentOffers = 0;
	@DatabaseField
	int totalRedeem;
	@DatabaseField
	int endingOfferCount;
	/**
	 * The parcel wrapper writes and reads this as a long, unlike the int counters.
	 */
	@DatabaseField
	long latestOfferTimestamp = 0;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconPath() {
		return iconPath;
	}

	public int getUnseenCount() {
		return unseenCount;
	}

	public void setUnseenCount(int unseenCount) {
		this.unseenCount = unseenCount;
	}

	public int getTotalCurrentOffers() {
		return totalCurrentOffers;
	}

	public void setTotalCurrentOffers(int totalCurrentOffers) {
		this.totalCurrentOffers = totalCurrentOffers;
	}

	public String getWallImagePath() {
		return wallImagePath;
	}

	public void setWallImagePath(String wallImagePath) {
		this.wallImagePath = wallImagePath;
	}

	public long getLatestOfferTimestamp() {
		return latestOfferTimestamp;
	}

	public void setLatestOfferTimestamp(long latestOfferTimestamp) {
		this.latestOfferTimestamp = latestOfferTimestamp;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public int getTotalRedeem() {
		return totalRedeem;
	}

	public void setTotalRedeem(int totalRedeem) {
		this.totalRedeem = totalRedeem;
	}

	public int getEndingOfferCount() {
		return endingOfferCount;
	}

	public void setEndingOfferCount(int endingOfferCount) {
		this.endingOfferCount = endingOfferCount;
	}
	
	

}
