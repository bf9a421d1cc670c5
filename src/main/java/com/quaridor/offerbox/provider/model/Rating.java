/*
 * Holds one user's rating together with its author, display text for when it was made, and two
 * flags for whether saving it is pending or has failed. The full constructor builds a locally
 * created rating. It takes a fresh id from ActivityUtils and turns the elapsed time since
 * createdTime into text with DateHelper.timeAgo. The no-arg constructor leaves every field for the
 * parcel wrapper to fill. ratingDateTime is set only through its setter.
 */
package com.quaridor.offerbox.provider.model;

import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.TickTimer;

import java.io.Serializable;

public class Rating {

	private int rating;
	private String ratingId;
	/**
	 * Holds already-formatted relative text, not a timestamp. It is fixed at construction and does
	 * not change as time passes.
	 */
	private String created_at;
	private UserInformation userInformation;

	private boolean progressPending = false;
	private boolean progressFailed = false;

	/**
	 * Scores run from 1 to 5, but setRating does not check that a value falls in this range.
	 */
	public final static int IS_RATING_POOR = 1;
	public final static int IS_RATING_AVERAGE = 2;
	public final static int IS_RATING_GOOD = 3;
	public final static int IS_RATING_VERY_GOOD = 4;
	public final static int IS_RATING_EXCELLENT = 5;

	private long ratingDateTime;

	/**
	 * Serializable so that the parcel wrapper can write it with writeSerializable.
	 */
	public static class UserInformation implements Serializable {
		private String userId;
		private String name;
		private String attachmentUrl;

		public UserInformation(String userId, String name, String attachmentUrl) {
			super();
			this.userId = userId;
			this.name = name;
			this.attachmentUrl = attachmentUrl;
		}

		public String getUserId() {
			return userId;
		}

		public String getName() {
			return name;
		}

		public String getAttachmentUrl() {
			return attachmentUrl;
		}

	}

	public Rating() {

	}

	public Rating(int rating, long createdTime, UserInformation userInformation,
			boolean progressPending) {
		super();
		this.rating = rating;
		this.ratingId = ActivityUtils.generateId();
		// TickTimer.currentTime() minus createdTime is the elapsed time passed to timeAgo.
		// createdTime must therefore share TickTimer's clock and unit for the difference to mean
		// anything.
		this.created_at = DateHelper.timeAgo(TickTimer.currentTime() - createdTime);
		this.userInformation = userInformation;
		this.progressPending = progressPending;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public String getRatingId() {
		return ratingId;
	}

	public String getCreated_at() {
		return created_at;
	}

	public UserInformation getUserInformation() {
		return userInformation;
	}

	public boolean isProgressPending() {
		return progressPending;
	}

	public void setProgressPending(boolean progressPending) {
		this.progressPending = progressPending;
	}

	public boolean isProgressFailed() {
		return progressFailed;
	}

	public void setProgressFailed(boolean progressFailed) {
		this.progressFailed = progressFailed;
	}

	public long getRatingDateTime() {
		return ratingDateTime;
	}

	public void setRatingDateTime(long ratingDateTime) {
		this.ratingDateTime = ratingDateTime;
	}

}
