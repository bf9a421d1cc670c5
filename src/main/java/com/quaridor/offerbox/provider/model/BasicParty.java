/*
 * Holds a party's profile and offer counters as a plain Serializable object, with a nested Address
 * type for its locations. Most members are plain accessors. The unseen count is not stored; it is
 * derived from totalOffer and totalSeenCount, so those two fields and the unseen accessors depend
 * on each other.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;
import java.util.List;

public class BasicParty implements Serializable {
    /**
     * Exposed through getPartyName and setPartyName rather than through accessors named after the
     * field.
     */
    private String name;
    private String area;
    private int unreadCount;
    private String logoUrl;
    private String partyImage;
    private int endingOfferCount;
    private String offerType;
    /**
     * Stored by reference: getAddress and setAddress pass the same list through, and it may be
     * null.
     */
    private List<Address> addresses;
    private int totalOffer;
    private int totalRedeem;
    private String zone;
    private String partyLogo;
    private String partyId;
    private int totalSeenCount;

    /**
     * Leaves every field at its default, which is null for objects and 0 for counters.
     */
    public BasicParty(){
    }

    /**
     * The count argument goes to unreadCount. logoUrl, offerType, endingOfferCount and
     * totalSeenCount are left at their defaults.
     */
    public BasicParty(String partyId, String partyName, String partyImage, String partyLogo, int totalOffer, int totalRedeem, int count, String zone, List<Address> address, String area) {
        this.partyId = partyId;
        this.name = partyName;
        this.partyImage = partyImage;
        this.partyLogo = partyLogo;
        this.totalOffer = totalOffer;
        this.totalRedeem = totalRedeem;
        this.unreadCount = count;
        this.zone = zone;
        this.addresses = address;
        this.area = area;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyName() {
        return name;
    }

    public void setPartyName(String partyName) {
        this.name = partyName;
    }

    public String getPartyImage() {
        return partyImage;
    }

    public void setPartyImage(String partyImage) {
        this.partyImage = partyImage;
    }

    public String getPartyLogo() {
        return partyLogo;
    }

    public void setPartyLogo(String partyLogo) {
        this.partyLogo = partyLogo;
    }

    public int getTotalOffer() {
        return totalOffer;
    }

    public void setTotalOffer(int totalOffer) {
        this.totalOffer = totalOffer;
    }

    public int getTotalRedeem() {
        return totalRedeem;
    }

    public void setTotalRedeem(int totalRedeem) {
        this.totalRedeem = totalRedeem;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public List<Address> getAddress() {
        return addresses;
    }

    public void setAddress(List<Address> addresses) {
        this.addresses = addresses;
    }


    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * With totalOffer 10 and totalSeenCount 4 this returns 6; a seen count above the total gives a
     * negative result.
     */
    public int getUnseenCount() {
        return totalOffer - totalSeenCount;
    }

    /**
     * Stores the complement rather than the value: with totalOffer 10, setUnseenCount(3) sets
     * totalSeenCount to 7, so totalOffer must be set first. If totalOffer is later changed to 12,
     * getUnseenCount reports 5.
     */
    public void setUnseenCount(int unseenCount) {
        totalSeenCount = totalOffer - unseenCount;
    }

    public int getTotalSeenCount() {
        return totalSeenCount;
    }

    public void setTotalSeenCount(int totalSeenCount) {
        this.totalSeenCount = totalSeenCount;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public int getEndingOfferCount() {
        return endingOfferCount;
    }

    public void setEndingOfferCount(int endingOfferCount) {
        this.endingOfferCount = endingOfferCount;
    }

    /**
     * A single location of a party, Serializable so it can be written whole into a Parcel.
     */
    public static class Address implements Serializable{
        private String id;
        private String address;
        /**
         * Typed as Number, so any numeric subclass can be stored in lat and lng.
         */
        private Number lat;
        private Number lng;

        public Address(){

        }

        public Address(String id, String address, Number lat, Number lng) {
            this.id = id;
            this.address = address;
            this.lat = lat;
            this.lng = lng;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Number getLat() {
            return lat;
        }

        public void setLat(Number lat) {
            this.lat = lat;
        }

        public Number getLng() {
            return lng;
        }

        public void setLng(Number lng) {
            this.lng = lng;
        }
    }
}
