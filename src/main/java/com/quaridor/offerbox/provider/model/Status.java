/*
 * Holds one status text, when it was last updated and whether it is the current one. Only the text
 * and the current flag have setters.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite maps this class to the "status" table that StatusRepository keeps. Status$$Parcelable
 * reads and writes these fields by name. A status typed by the user has no id until the server
 * answers.
 */
@DatabaseTable(tableName = "status")
public class Status {

	/**
	 * Primary key of the table, also read by name when parceling.
	 */
	@DatabaseField(id = true)
	private String statusId;
	@DatabaseField
	private String status;
	@DatabaseField
	private long statusUpdatedOn;
	/**
	 * Kept as a database column; parceling sends it as an int, 1 for true.
	 */
	@DatabaseField
	private boolean current;

	public Status() {
		// for ormlite
	}

	public String getStatusId() {
		return statusId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getStatusUpdatedOn() {
		return statusUpdatedOn;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}
}
