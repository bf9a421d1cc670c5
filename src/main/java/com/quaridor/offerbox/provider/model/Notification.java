/*
 * Describes a notification row that ORMLite keeps in the notification table. Each row holds an
 * identifying string, a type code, a time, a seen flag, and a Data payload stored as a
 * Java-serialized blob. The type code is held as a string and meant to match one of the TYPE_
 * constants, which are numbers written as strings, with gaps in the sequence. The FIELD_ constants
 * give column names for building queries. The database assigns the private id on insert, and
 * Notification$$Parcelable reaches that id by field name.
 */
package com.quaridor.offerbox.provider.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.types.SerializableType;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "notification")
public class Notification {

    @DatabaseField
    public String        notificationId;

    @DatabaseField
    public String        type;

    @DatabaseField
    public long          time;

    @DatabaseField
    public boolean       seen;

    /**
     * SerializableType stores Data through Java serialization, so Data and every object it
     * references, including a non-null User, must be Serializable.
     */
    @DatabaseField(persisterClass = SerializableType.class)
    public Data          data;

    /**
     * Type codes are compared as strings, so "1" and "01" are different codes.
     */
    public static final String TYPE_OFFER                       = "1";
    public static final String TYPE_MARKET_OFFER                = "2";
    public static final String TYPE_POP_UP                      = "3";
    public static final String TYPE_WELCOME_USER                = "4";
    public static final String TYPE_UPDATE_BUSINESS             = "5";
    public static final String TYPE_COMMENT_OFFER               = "7";
    public static final String TYPE_UPDATE_RESIDENTIAL_ZONE     = "9";
    public static final String TYPE_UPDATE_BUSINESS_ZONE        = "10";
    public static final String TYPE_OFFER_LIST                  = "13";
    public static final String TYPE_RECENT_OFFERS               = "16";
    public static final String TYPE_CONTACT_US                  = "17";
    public static final String TYPE_FAVOURITE_MERABOX           = "18";
    public static final String TYPE_FAVOURITE_MARKET_BOX        = "19";
    public static final String TYPE_OFFER_BOX                   = "20";
    public static final String TYPE_USER_UPDATE                 = "23";
    public static final String TYPE_OFFER_EXPIRE                = "25";
    public static final String TYPE_REDEEM_BLOCK                = "27";
    public static final String TYPE_HELP                        = "34";
    public static final String TYPE_OFFER_REDIRECT              = "35";
    public static final String TYPE_MARKET_OFFER_REDIRECT       = "36";
    public static final String TYPE_PARTY_LIST                  = "37";
    public static final String TYPE_PARTY_DETAILS               = "38";
    public static final String TYPE_OFFER_EXPIRY_SET            = "40";
    public static final String TYPE_MARKET_OFFER_EXPIRY_SET     = "41";

    /**
     * These match the field names, because a DatabaseField without a columnName uses the field
     * name as its column.
     */
    public static final String FIELD_TYPE                       = "type";
    public static final String FIELD_TIME                       = "time";
    public static final String FIELD_SEEN                       = "seen";

    /**
     * With generatedId, the database fills this on create. An instance that has not been stored
     * keeps the default 0.
     */
    @DatabaseField(generatedId = true)
    private int                id;

    public static class Data implements Serializable {
        /**
         * Fixed at 1 so that blobs already stored keep deserializing after compatible changes to
         * Data, such as added fields. An incompatible change makes old rows fail when read.
         */
        static final long serialVersionUID                       = 1l;

        public String             title;
        public String             image;
        /**
         * A String carried in the payload, separate from the outer int row id.
         */
        public String             id;
        public String             commentId;
        public String             otherName;
        public String             otherId;
        public String             description;
        public String             icon;
        public boolean            block;
        public boolean            isCustom;
        public String             category;
        public String             subCategory;
        public String             categoryIcon;
        public String             zoneId;
        public String             zone;
        public String             subCategoryId;
        public String             businessTypeId;
        public String             businessType;
        public String             userName;
        public User               user;

        public long               notificationDateTime;
        public boolean            isAcknowledge;
        
        public String             partyId;        
    }

}
