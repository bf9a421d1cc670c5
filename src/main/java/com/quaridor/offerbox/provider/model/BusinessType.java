/*
 * Holds an id, a display name and an active flag, with read access only.
 */
package com.quaridor.offerbox.provider.model;

/**
 * A business type offered at registration. Inactive types are listed only when they are the
 * user's current one.
 */
public class BusinessType {
    private String id;
    private String name;
    /**
     * The constructor leaves this false; nothing shown here sets it.
     */
    private boolean isActive;

    public BusinessType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getIsActive() {
        return isActive;
    }
}
