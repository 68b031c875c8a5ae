/*
 * Constant strings and numbers shared by the ordering screens: bundle keys for passing restaurant
 * and photo data, photo grid sizes, photo tag codes and a tracking key. The grid limits are
 * derived from the column count, so changing PHOTO_COLUMNS changes both the fetch size and the
 * scroll threshold.
 */
package com.library.zomato.ordering.common;

public class OrderKitConstants {

    //Other
    public static final String PHOTO_DUMMY_URL = "dummy_url";

    // Order Menu Constants
    public static final String FROM_ORDER_MENU_PAGE = "order_menu_page";
    public static final String FROM_ORDER_REVIEWS_PAGE = "order_reviews_page";

    // Bundle Keys
    public static final String BUNDLE_KEY_RESTAURANT_ID = "res_id";
    public static final String BUNDLE_KEY_RESTAURANT_NAME = "res_name";
    public static final String BUNDLE_KEY_RESTAURANT_LOCALITY_VERBOSE = "res_locality_verbose";
    public static final String BUNDLE_KEY_RESTAURANT_THUMB_IMAGE = "res_thumb_image";
    public static final String BUNDLE_KEY_NAVIGATION_UP = "navigation";
    public static final String BUNDLE_KEY_NAVIGATION_USER_ID = "nav_user_id";
    public static final String BUNDLE_KEY_CATEGORY_ID = "category_id";
    public static final String BUNDLE_KEY_PHOTO_POSITION = "position";
    public static final String BUNDLE_KEY_FETCHED_PHOTO_DETAILS_ARRAY = "photo_details_array";
    public static final String BUNDLE_KEY_TOTAL_PHOTO_COUNT = "total_photo_count";
    public static final String BUNDLE_KEY_PHOTO_ID_ARRAY = "photo_id_array";
    public static final String BUNDLE_KEY_PHOTO_URL_ARRAY = "photo_url_array";
    public static final String BUNDLE_KEY_PHOTO = "photo_container";
    public static final String BUNDLE_KEY_FROM_SHOW_PHOTOS = "fromShowPhotos";

    // Photo Grids
    public static final int PHOTOS_LOAD_COUNT = 2;
    public static final int PHOTO_COLUMNS = 3;
    public static final int PHOTO_ROWS = 8;
    /**
     * A fetch fills whole grid rows: 3 columns times 8 rows gives 24 photos.
     */
    public static final int PHOTO_FETCH_LIMIT = PHOTO_COLUMNS * PHOTO_ROWS;
    public static final int PHOTO_RV_THRESHOLD_ROWS = 3;
    /**
     * The threshold also spans whole rows: 3 columns times 3 rows gives 9 items.
     */
    public static final int PHOTO_RV_THRESHOLD_LIMIT = PHOTO_COLUMNS * PHOTO_RV_THRESHOLD_ROWS;

    // Photo Me Tags
    public static final int PHOTO_ONLY_PERSON_TAGGED = 0;
    /**
     * The four codes from 0 to 3 are distinct, and each names one mix of person and restaurant
     * tagging.
     */
    public static final int PHOTO_ONLY_RESTAURANT_TAGGED = 1;
    public static final int PHOTO_BOTH_TAGGED = 2;
    public static final int PHOTO_NONE_TAGGED = 3;

    public static final String API_INVALID_RESPONSE = "AccountDetailResponse Invalid";

    //Tracking
    public static final String SOURCE = "source";
}
