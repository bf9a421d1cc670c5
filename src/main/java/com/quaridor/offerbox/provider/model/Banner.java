/*
 * Holds a banner's display data (texts, colour, image references, type, placement, priority) and a
 * nested RedirectObject, and orders banners by priority. Most fields have only getters.
 * Banner$$Parcelable fills them by reflection after calling the no-argument constructor, so the
 * class must keep that constructor and its field names must match the strings used there.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;

public class Banner implements Serializable, Comparable<Banner> {

    private String buttonText;

    private String backgroundColor;

    private String description;

    private String bannerImageUrl;

    private String caption;

    private int type;

    private int priority;

    private String bannerImage;

    private RedirectObject redirectObject;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getCaption() {
        return caption;
    }

    public int getType() {
        return type;
    }

    public RedirectObject getRedirectObject() {
        return redirectObject;
    }

    public void setRedirectObject(RedirectObject redirectObject) {
        this.redirectObject = redirectObject;
    }

    /**
     * A set of String fields, Serializable so that Banner$$Parcelable can write it with
     * writeSerializable; its redirectType is a String, unlike the int redirectType on Banner.
     */
    public static class RedirectObject implements Serializable {
        public String id;

        public String category;

        public String icon;

        public String partyId;

        public String userName;

        public String businessType;

        public String zone;

        public String title;

        public String description;

        public String image;

        private String redirectType;

        public String getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(String redirectType) {
            this.redirectType = redirectType;
        }
    }

    public String getName() {
        return name;
    }

    private String name;
    /**
     * Public field returned by getBannerId; Banner$$Parcelable writes and reads it directly.
     */
    public String _id;

    private String inputValue;

    public String getInputValue() {
        return inputValue;
    }

    public int getRedirectType() {
        return redirectType;
    }

    private int redirectType;
    private int placementType;

    public int getPlacementType() {
        return placementType;
    }

    public int getPriority() {
        return priority;
    }

    public String getBannerId() {
        return _id;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    // Higher priority sorts first.
    @Override
    public int compareTo(Banner another) {
        // Subtracts this banner's priority from the other's. With this.priority 2 and
        // another.priority 5 the result is 3, so this banner sorts after the other.
        return another.priority - this.priority;
    }
}
