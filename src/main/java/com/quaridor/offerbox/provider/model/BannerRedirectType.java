/*
 * Collects redirect codes as String constants. They share the type of RedirectObject's
 * redirectType, not the int redirectType on Banner, so they compare as strings with equals. The
 * codes are not contiguous: they span 1 to 38 with gaps such as 6, 8 and 11, which have no
 * constant.
 */
package com.quaridor.offerbox.provider.model;

public class BannerRedirectType {

    public static final String TYPE_OFFER = "1";
    public static final String TYPE_MARKET_OFFER = "2";
    public static final String TYPE_POP_UP = "3";
    public static final String TYPE_WELCOME_USER = "4";
    public static final String TYPE_UPDATE_BUSINESS = "5";

    public static final String TYPE_COMMENT_OFFER = "7";

    public static final String TYPE_HELP = "34";
    public static final String TYPE_UPDATE_RESIDENTIAL_ZONE = "9";
    public static final String TYPE_UPDATE_BUSINESS_ZONE ="10";
    public static final String TYPE_CONTACT_US = "17";
    public static final String TYPE_FAVOURITE = "21";
    public static final String TYPE_OFFER_BOX = "20";

    public static final String TYPE_USER_UPDATE = "23";

    public static final String TYPE_OFFER_EXPIRE = "25";
    public static final String TYPE_REDEEM_BLOCK = "27";
    public static final String TYPE_PARTY_LIST = "13";
    public static final String TYPE_RECENT_OFFERS ="16";
    public static final String TYPE_OFFER_REDIRECT ="35";
    public static final String TYPE_MARKET_OFFER_REDIRECT ="36";
    public static final String TYPE_OFFER_LIST ="37";
    public static final String TYPE_PARTY_DETAILS ="38";

}
