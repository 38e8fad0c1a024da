/*
 * App-wide compile-time settings and the integer ids that screens and list adapters share to tell
 * cases apart.
 */
package com.privavel.wplite.utils;

public class Constant {

    public static final String WEBSITE_URL = "https://www.newsblog.example/";
    public static final boolean USE_ADMOB = true;

    public static final int HOME_SCREEN = 1;
    public static final int CATEG_SCREEN = 2;
    public static final int SEARCH_SCREEN = 3;

    /**
     * The values 1 to 5 are distinct, so an adapter can tell its row layouts apart by number. A
     * new layout needs a number not already taken here.
     */
    public static final int NEWS_CELL_VIEW_HOLDER_VIEW_TYPE = 1;
    public static final int NEWS_CARD_CELL_VIEW_HOLDER_VIEW_TYPE = 2;
    public static final int NEWS_CARD_IMAGE_TOP_CELL_VIEW_HOLDER_VIEW_TYPE = 3;
    public static final int NEWS_FULL_IMAGE_TITLE_TOP_CELL_VIEW_HOLDER_VIEW_TYPE = 4;
    public static final int NEWS_FULL_IMAGE_DATE_TOP_CELL_VIEW_HOLDER_VIEW_TYPE = 5;

    public static final int NEWS_CELL_FEATURED = 4;
    public static final int NEWS_CELL_NORMAL = 3;
}
