/*
 * Holds int codes 1 to 5, one per banner type name, of the same int type Banner.getType returns.
 */
package com.quaridor.offerbox.provider.model;

public class BannerType {

    public static final int JPG = 1;
    public static final int JPG_TEXT = 2;
    public static final int JPG_TEXT_BUTTON = 3;
    public static final int TEXT_BUTTON = 4;
    public static final int FULL_PAGE_IMAGE = 5;

}
