/*
 * Represents a single comment with its author's UserInformation and two flags for pending and
 * failed progress. The convenience constructor assigns a fresh id from ActivityUtils. It stores
 * created_at as the text DateHelper.timeAgo builds from the difference between
 * TickTimer.currentTime() and the supplied time, not as a raw timestamp.
 */
package com.quaridor.offerbox.provider.model;

import com.quaridor.offerbox.utils.ActivityUtils;
import com.quaridor.offerbox.utils.DateHelper;
import com.quaridor.offerbox.utils.TickTimer;

import java.io.Serializable;

public class Comment{
    private String comment;
    private String commentId;
    /**
     * Holds the String returned by timeAgo rather than a numeric time.
     */
    private String created_at;
    private UserInformation userInformation;
    private boolean progressPending = false;
    private boolean progressFailed = false;

    /**
     * Leaves both flags false and all references null.
     */
    public Comment(){}

    public Comment(String comment, long currentTime, UserInformation userInformation, boolean progressPending) {
        this.comment = comment;
        this.commentId = ActivityUtils.generateId();
        // currentTime is subtracted from TickTimer.currentTime(), so the two must share the same
        // unit and time base.
        this.created_at = DateHelper.timeAgo(TickTimer.currentTime() - currentTime);
        this.userInformation = userInformation;
        this.progressPending = progressPending;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentId() {
        return commentId;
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

    /**
     * Author details, Serializable so a comment's parcel can carry them whole.
     */
    public static class UserInformation implements Serializable {
        private String userId;
        private String name;
        private String attachmentUrl;
        private String status;
        /**
         * Not set by the four-argument constructor, so it stays 0 until setRegisteredOn is called.
         */
        private long registeredOn;

        public UserInformation() {
        }

        public UserInformation(String userId, String name, String attachmentUrl, String status) {
            this.userId = userId;
            this.name = name;
            this.attachmentUrl = attachmentUrl;
            this.status = status;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getRegisteredOn() {
            return registeredOn;
        }

        public void setRegisteredOn(long registeredOn) {
            this.registeredOn = registeredOn;
        }
    }
}
