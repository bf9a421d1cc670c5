/*
 * Holds a zone's id, name and list of areas. Zone$$Parcelable reaches the three fields by name, so
 * renaming id, name or areas breaks parcelling.
 */
package com.quaridor.offerbox.provider.model;

import java.io.Serializable;
import java.util.List;

/**
 * A zone of a city with its areas. Zone$$Parcelable reads and writes these fields by name, and
 * Business, User and LoginRequest carry a Zone with one of its Areas.
 */
public class Zone implements Serializable {
    private String id;
    private String name;
    private List<Area> areas;

    /**
     * Zone$$Parcelable.read builds with this constructor and then fills the fields.
     */
    public Zone() {
    }

    /**
     * areas stays null here, so getAreas returns null until the list is set some other way.
     */
    public Zone(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Area> getAreas() {
        return areas;
    }

    /**
     * Must stay Serializable, because Business$$Parcelable writes it with writeSerializable. An
     * empty id marks an area the user typed in ("Other").
     */
    public static class Area implements Serializable {
        private String id;
        private String name;
        private String zoneId;

        public Area(String id, String name, String zoneId) {
            this.id = id;
            this.name = name;
            this.zoneId = zoneId;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * name is the only field of an area that can change after construction.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getZoneId() {
            return zoneId;
        }
    }
}
