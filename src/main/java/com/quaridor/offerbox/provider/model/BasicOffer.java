/*
 * Holds one offer's data: dates as both text and epoch milliseconds, view, like and redeem flags,
 * counters, party and zone details, attachment URLs and a list of AdditionalImage entries. Nearly
 * every field has a plain getter and setter, while getEndTimeMillis and getEndDay derive values
 * from the stored end date. BasicOffer$$Parcelable copies all these fields by name through
 * reflection and creates instances with the implicit no-argument constructor, so the field names
 * and that constructor must stay as they are.
 */
package com.quaridor.offerbox.provider.model;

import android.text.TextUtils;

import com.quaridor.offerbox.utils.DateHelper;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class BasicOffer implements Serializable {
    /**
     * Plain int constants of the same type as offerGroup; nothing in this class checks offerGroup
     * against them.
     */
    public static final int IS_OFFER = 1;
    public static final int IS_ADVERTISE = 2;
    /**
     * endDate is kept as text and parsed by getEndDay on each call; endDateMillis is a separate
     * field that nothing here keeps in step with it.
     */
    private String endDate;
    private long endDateMillis;
    private long startDateMillis;
    private String title;
    private String category;

    private int unseenCount;
    private int unreadCount;
    private boolean isLiked;
    private boolean isRedeemed;
    private String holiday;
    private boolean isViewed;
    private String zone;
    /**
     * LikedTime starts with a capital L; BasicOffer$$Parcelable looks it up by that exact name.
     */
    private long LikedTime;
    private String partyName;
    private String zoneName;
    private String partyId;
    private String attachmentUrl;
    private String imageAttachmentUrl;
    private long startDateTimeMillis;

    private boolean hasViewed;
    private List<AdditionalImage> additionalImages;

    private int offerGroup;

    public int getOfferGroup() {
        return offerGroup;
    }

    public void setOfferGroup(int offerGroup) {
        this.offerGroup = offerGroup;
    }
    private String offerId;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public long getEndDateMillis() {
        return endDateMillis;
    }

    // Midnight at the start of the end date, plus one day.
    public long getEndTimeMillis(){
        // Calendar.getInstance uses the default time zone, so the result depends on the device
        // setting. An endDateMillis at 15:30 on some day is cut to 00:00 of that day, then
        // 86,400,000 ms are added, giving 00:00 of the next day on a normal 24-hour day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(endDateMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() + 86400000L;
    }

    public void setEndDateMillis(long endDateMillis) {
        this.endDateMillis = endDateMillis;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isRedeemed() {
        return isRedeemed;
    }

    public void setRedeemed(boolean redeemed) {
        isRedeemed = redeemed;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setViewed(boolean viewed) {
        isViewed = viewed;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long getLikedTime() {
        return LikedTime;
    }

    public void setLikedTime(long likedTime) {
        LikedTime = likedTime;
    }

    public long getStartDateMillis() {
        return startDateMillis;
    }

    public void setStartDateMillis(long startDateMillis) {
        this.startDateMillis = startDateMillis;
    }

    public long getStartDateTimeMillis() {
        return startDateTimeMillis;
    }

    public void setStartDateTimeMillis(long startDateTimeMillis) {
        this.startDateTimeMillis = startDateTimeMillis;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing BasicOffer. It carries
     * only an id and an attachment URL, and parcels write each one separately with Java
     * serialization.
     */
    public  class AdditionalImage implements Serializable{

        /**
         * Leaves id and attachmentUrl null.
         */
        public AdditionalImage(){}

        public AdditionalImage(String id , String attachmentUrl){
            super();
            this.id = id;
            this.attachmentUrl = attachmentUrl;
        }

        /**
         * Package-private fields; outside the package, the setters and the two-argument
         * constructor are the way to fill them.
         */
        String id;
        String attachmentUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }
    }

    public List<AdditionalImage> getAdditionalImages() {
        return additionalImages;
    }

    public void setAdditionalImages(List<AdditionalImage> additionalImages) {
        this.additionalImages = additionalImages;
    }

    private String validDays;

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    private int totalRedeems;
    /**
     * The getter and setter are named getTotalReddem and setTotalReddem, while the field is
     * totalRedeems; parcelling uses the field name, not these methods.
     */
    public int getTotalReddem() {
        return totalRedeems;
    }
    public void setTotalReddem(int totalRedeems) {
        this.totalRedeems = totalRedeems;
    }



    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    /**
     * Returns null for a null or empty endDate. Otherwise DateHelper.parseDateTimeMillis turns the
     * text into milliseconds, and that number is returned as a decimal string: a parsed
     * 1,700,000,000,000 comes back as "1700000000000".
     */
    public String getEndDay() {
        if (endDate == null || TextUtils.isEmpty(endDate)) {
            return null;
        } else {
            long endTimeMillis = DateHelper.parseDateTimeMillis(endDate);
            return String.valueOf(endTimeMillis);
        }
    }

    /**
     * Sets endDate, the text that getEndDay parses; endDateMillis is not touched.
     */
    public void setEndDay(String endDate) {
        this.endDate = endDate;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public int getUnseenCount() {
        return unseenCount;
    }

    public void setUnseenCount(int unseenCount) {
        this.unseenCount = unseenCount;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public boolean isHasViewed() {
        return hasViewed;
    }

    public void setHasViewed(boolean hasViewed) {
        this.hasViewed = hasViewed;
    }

    public String getImageAttachmentUrl() {
        return imageAttachmentUrl;
    }

    public void setImageAttachmentUrl(String imageAttachmentUrl) {
        this.imageAttachmentUrl = imageAttachmentUrl;
    }

}
