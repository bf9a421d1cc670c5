/*
 * Holds a city's id and name, readable only through getters.
 */
package com.quaridor.offerbox.provider.model;

public class City {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
