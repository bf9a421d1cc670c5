/*
 * Holds the profile fields with plain getters and setters and no checks; the only derived value is
 * the full name. Other code reaches the fields through reflection by field name, so renaming a
 * field or changing its type must be matched there. The default constructor builds an empty User
 * that readers then fill field by field.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;

/**
 * The signed-in user as the server sends it. SessionManager stores it as JSON, User$$Parcelable
 * reads and writes these fields by name, and Notification.Data serializes it, so it and every
 * value it holds must stay Serializable.
 */
public class User implements Serializable {
    private String id;
    private String token;
    private String mobile;
    private String firstName;
    private String lastName;
    private String gender;
    private String birthDate;
    /**
     * Parceling looks it up by the field name isBirthDateUpdated, not by the getter's name.
     */
    private boolean isBirthDateUpdated;
    private String attachmentUrl;
    private String userType;
    private String userCode;
    private String status;
    private String statusId;
    private long statusUpdatedOn;
    private boolean redeemBlocked;
    private String city;
    private String cityId;
    private Zone zone;
    private Zone.Area area;
    private Business business;
    /**
     * May be null; parceling carries null through as null.
     */
    private String[] referrers;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name joined by one space, the form the profile editor splits at its last
     * space, or the first name alone when there is no last name.
     */
    public String getFullName() {
        // Example: firstName A with lastName "" gives A, not A followed by a space; with lastName
        // B it gives A B.
        if (lastName == null || lastName.isEmpty()) {
            return firstName;
        }
        return firstName + " " + lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public boolean isBirthDateUpdated() {
        return isBirthDateUpdated;
    }

    public void setIsBirthDateUpdated(boolean isBirthDateUpdated) {
        this.isBirthDateUpdated = isBirthDateUpdated;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public long getStatusUpdatedOn() {
        return statusUpdatedOn;
    }

    public void setStatusUpdatedOn(long statusUpdatedOn) {
        this.statusUpdatedOn = statusUpdatedOn;
    }

    public boolean isRedeemBlocked() {
        return redeemBlocked;
    }

    public void setRedeemBlocked(boolean redeemBlocked) {
        this.redeemBlocked = redeemBlocked;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Zone getZone() {
        return zone;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }

    public Zone.Area getArea() {
        return area;
    }

    public void setArea(Zone.Area area) {
        this.area = area;
    }

    public Business getBusiness() {
        return business;
    }

    public void setBusiness(Business business) {
        this.business = business;
    }

    public void setReferrers(String[] referrers) {
        this.referrers = referrers;
    }
}
