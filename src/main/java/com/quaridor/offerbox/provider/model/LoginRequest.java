/*
 * Carries the values a login call sends: a verification code, a mobile token, the city by name and
 * by id, and the chosen zone and area. The constructor sets all six together, and a setter can
 * replace any one of them. The class declares no getters.
 */
package com.quaridor.offerbox.provider.model;

public class LoginRequest {

    private String verificationCode;
    private String mobileToken;
    private String city;
    private String cityId;

    private Zone      zone;
    /**
     * Area is a type nested in Zone, and nothing here checks that this area belongs to the zone
     * held above.
     */
    private Zone.Area area;

    public LoginRequest(String verificationCode, String mobileToken, String city, String cityId, Zone zone, Zone.Area area) {
        super();
        this.verificationCode = verificationCode;
        this.mobileToken = mobileToken;
        this.city = city;
        this.cityId = cityId;
        this.zone = zone;
        this.area = area;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setMobileToken(String mobileToken) {
        this.mobileToken = mobileToken;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setZone(Zone zone) {
        this.zone = zone;
    }

    public void setArea(Zone.Area area) {
        this.area = area;
    }

}
