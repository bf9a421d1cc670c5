/*
 * Describes one user who redeemed an offer: their id, name, attachment URL and a list of date and
 * time entries, one per redemption. getTotalRedeems counts that list.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;
import java.util.List;

public class RedeemInfo {

	private String userId;

	private String name;

	private String attachmentUrl;

	private List<RedeemTimeInfo> redeems;

	public String getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getAttachmentUrl() {
		return attachmentUrl;
	}

	public List<RedeemTimeInfo> getRedeemTimeInfoList() {
		return redeems;
	}

	public int getTotalRedeems() {
		// A null list, such as one restored from a parcel that recorded size -1, counts as zero
		// redeems.
		return redeems != null ? redeems.size() : 0;
	}

	/**
	 * A non-static inner class, so each instance is bound to an enclosing RedeemInfo.
	 */
	public class RedeemTimeInfo implements Serializable {

		private String date;

		private String time;

		public RedeemTimeInfo(String date, String time) {
			super();
			this.date = date;
			this.time = time;
		}

		public String getDate() {
			return date;
		}

		public String getTime() {
			return time;
		}

	}
}
