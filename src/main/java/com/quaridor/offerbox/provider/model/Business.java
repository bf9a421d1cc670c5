/*
 * Holds a user's business details, including a Zone and one of its Area values, as a Serializable
 * bean with getters and setters. The nested UserPost maps the string codes "0" to "4" to post
 * titles and back, and builds the list of titles in a fixed order.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Business implements Serializable {
    private String companyName;
    private String businessCity;
    private String businessType;
    private String designation;
    private String companyAttachmentId;
    private String businessTypeOther;
    private String businessTypeString;
    private Zone zone;
    private Zone.Area area;


    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setBusinessCity(String businessCity) {
        this.businessCity = businessCity;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setCompanyAttachmentId(String companyAttachmentId) {
        this.companyAttachmentId = companyAttachmentId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessCity() {
        return businessCity;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCompanyAttachmentId() {
        return companyAttachmentId;
    }

    public String getBusinessTypeOther() {
        return businessTypeOther;
    }

    public void setBusinessTypeOther(String businessTypeOther) {
        this.businessTypeOther = businessTypeOther;
    }

    public String getBusinessTypeString() {
        return businessTypeString;
    }

    public void setBusinessTypeString(String businessTypeString) {
        this.businessTypeString = businessTypeString;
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

    public static class UserPost implements Serializable{
        /**
         * Codes are strings, and the switches below compare them by value.
         */
        public static final String PROPRIETOR = "3";
        public static final String PARTNER = "2";
        public static final String CEO = "0";
        public static final String DIRECTOR = "1";
        public static final String TRUSTEE = "4";

        /**
         * Returns null for a null or unrecognized value: getPost("7") gives null, while
         * getPost("0") gives "CEO".
         */
        public static String getPost(String value){
            String post = null;
            if (value != null) {
                // A String switch compares content with equals, so "03" does not match PROPRIETOR.
                switch (value) {
                    case PROPRIETOR:
                        post = "Proprietor";
                        break;
                    case PARTNER:
                        post = "Partner";
                        break;
                    case CEO:
                        post = "CEO";
                        break;
                    case DIRECTOR:
                        post = "Director";
                        break;
                    case TRUSTEE:
                        post = "Trustee";
                        break;
                }
            }

            return post;
        }

        /**
         * The match is exact and case sensitive: "Director" gives "1" but "director" gives null. A
         * null value throws NullPointerException, as any switch on a null String does.
         */
        public static String getPostId(String value){
            String post = null;
            switch (value) {
                case "Proprietor":
                    post = PROPRIETOR;
                    break;
                case "Partner":
                    post = PARTNER;
                    break;
                case "CEO":
                    post = CEO;
                    break;
                case "Director":
                    post = DIRECTOR;
                    break;
                case "Trustee":
                    post = TRUSTEE;
                    break;
            }

            return post;
        }

        /**
         * Titles come out as Proprietor, Partner, CEO, Director, Trustee, which is not code order.
         * Index 0 holds Proprietor, whose code is "3", so map a chosen title back with getPostId
         * rather than by its list index.
         */
        public static List<String> getPostList(){
            List<String> stringList = new ArrayList<>();
            stringList.add(getPost(PROPRIETOR));
            stringList.add(getPost(PARTNER));
            stringList.add(getPost(CEO));
            stringList.add(getPost(DIRECTOR));
            stringList.add(getPost(TRUSTEE));
            return stringList;
        }
    }
}
