package com.zomato.ui.android.util;

import com.zomato.ui.android.AppResources;

/**
 * Drawable resource ids for each empty or error state, read once when the class first loads. The
 * fields are public and not final, so any reassignment changes the icon for every later caller.
 */
public class EmptyStateIcons {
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
      NO_INTERNET = AppResources.DrawableResources.no_internet_error_state;
      // NO_CONTENT uses the empty-cart drawable rather than an ncv_ asset like the other states.
      NO_CONTENT = AppResources.DrawableResources.empty_cart_vector;
      SOMETHING_WENT_WRONG = AppResources.DrawableResources.ncv_something_went_wrong;
      NO_FAVORITE_ORDERS = AppResources.DrawableResources.no_favorite_order;
      NO_LOCATION = AppResources.DrawableResources.no_location;
      NO_MENU = AppResources.DrawableResources.ncv_no_menu;
      NO_TABLE_FINDER_RESULT = AppResources.DrawableResources.ncv_no_booking;
      NO_USER_REVIEWS = AppResources.DrawableResources.ncv_no_review;
      NO_USER_PHOTOS = AppResources.DrawableResources.ncv_no_photo;
      NO_ACTIVITY = AppResources.DrawableResources.ncv_no_activity;
      NO_ORDER_HISTORY = AppResources.DrawableResources.ncv_no_order_history;
      NO_NOTIFICATION = AppResources.DrawableResources.ncv_no_notification;
      NO_ADDED_PLACES = AppResources.DrawableResources.ncv_no_added_places;
      NO_FOLLOWER = AppResources.DrawableResources.ncv_no_follower_following;
      NO_RESTAURANT_ADD_PLACE = AppResources.DrawableResources.ncv_no_more_restaurant_add_place;
   }
}
