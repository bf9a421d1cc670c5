/*
 * Stores one Banner per row: the id column is the key, and the whole Banner sits in a second
 * column as serialized bytes.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite row of the "bannerData" table: one Banner keyed by its banner id, stored as one
 * Java-serialized column.
 */
@DatabaseTable(tableName = "bannerData")
public class BannerData {

	/**
	 * The only key column. It must be set through setBannerId before saving, because no getter or
	 * constructor fills it.
	 */
	@DatabaseField(id = true)
	private String bannerId;

	/**
	 * Stored as serialized bytes, so Banner and everything it holds must be Serializable, and its
	 * fields cannot be queried as columns.
	 */
	@DatabaseField(persisterClass = SerializableType.class)
	private Banner banner;

	public BannerData() {
		// for ormlite
	}

	public void setBannerId(String bannerId) {
		this.bannerId = bannerId;
	}

	public Banner getBanner() {
		return banner;
	}

	public void setBanner(Banner banner) {
		this.banner = banner;
	}
}
