/*
 * Holds the manufacturer and model strings, fixed when the object is built, with read access only.
 */
package com.quaridor.offerbox.provider.model;

/**
 * Handset details sent as JSON with support requests.
 */
public class Device {
    private String manufacturer;
    private String phoneModel;

    public Device(String manufacturer, String phoneModel) {
        this.manufacturer = manufacturer;
        this.phoneModel = phoneModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPhoneModel() {
        return phoneModel;
    }
}
