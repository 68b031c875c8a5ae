/*
 * Maps named empty-state situations, such as no internet, no menu or no followers, to drawable
 * resource ids held in public static int fields. The static initializer fills the fields once,
 * when the class is first loaded, so callers read them as ready ids for an empty-state icon.
 */
package com.zomato.ui.android.util;

import com.zomato.ui.android.R;

public class EmptyStateIcons {
   /**
    * The fields are not final, so any code may reassign one, and every later reader then sees the
    * new id.
    */
   public static int NO_INTERNET;
   public static int NO_CONTENT;
   public static int SOMETHING_WENT_WRONG;
   public static int NO_FAVORITE_ORDERS;
   public static int NO_LOCATION;
   public static int NO_MENU;
   public static int NO_TABLE_FINDER_RESULT;
   public static int NO_USER_REVIEWS;
   public static int NO_USER_PHOTOS;
   public static int NO_ACTIVITY;
   public static int NO_ORDER_HISTORY;
   public static int NO_NOTIFICATION;
   public static int NO_ADDED_PLACES;
   public static int NO_FOLLOWER;
   public static int NO_RESTAURANT_ADD_PLACE;

   static {
      NO_INTERNET = R.drawable.no_internet_error_state;
      NO_CONTENT = R.drawable.empty_cart_vector;
      SOMETHING_WENT_WRONG = R.drawable.ncv_something_went_wrong;
      NO_FAVORITE_ORDERS = R.drawable.no_favorite_order;
      NO_LOCATION = R.drawable.no_location;
      NO_MENU = R.drawable.ncv_no_menu;
      NO_TABLE_FINDER_RESULT = R.drawable.ncv_no_booking;
      NO_USER_REVIEWS = R.drawable.ncv_no_review;
      NO_USER_PHOTOS = R.drawable.ncv_no_photo;
      NO_ACTIVITY = R.drawable.ncv_no_activity;
      NO_ORDER_HISTORY = R.drawable.ncv_no_order_history;
      NO_NOTIFICATION = R.drawable.ncv_no_notification;
      NO_ADDED_PLACES = R.drawable.ncv_no_added_places;
      NO_FOLLOWER = R.drawable.ncv_no_follower_following;
      NO_RESTAURANT_ADD_PLACE = R.drawable.ncv_no_more_restaurant_add_place;
   }
}
