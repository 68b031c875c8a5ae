/*
 * Routes analytics events from the ordering screens to one of two trackers, ZTakeAwayTracker for
 * pickup or ZTracker for delivery, and many events also push a CleverTap event. The mode comes
 * from one of two places. Some methods read OrderSDK.getInstance().isPickUp() at the moment of the
 * call. Others take a pickup flag from the caller and never look at OrderSDK. Every CleverTap
 * event starts from getClevertapEventWithDefaultProperties, which adds location, place and country
 * data before the caller chains its own params. The class holds no state; two helpers turn action
 * codes into Jumbo event-name strings, choosing the pickup or delivery variant.
 */
package com.library.zomato.ordering.utils;

import android.text.TextUtils;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.rail.Rail;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.api.data.Brand;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.MosaicTileData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.EventPayload;

import java.util.HashMap;

/**
 * A holder of static methods with no fields besides constants, so the result of a call depends
 * only on the arguments and on the OrderSDK, LocationKit and ZUtil values read at that moment.
 */
public class TrackerHelper {

  /**
   * Permission outcome labels shared as constants; no method in this class reads them itself.
   */
  public static final String TRACKER_VALUE_GRANTED = "granted";
  public static final String TRACKER_VALUE_DENIED = "denied";
  /**
   * Action codes accepted by getENameForLocationScreen. Each value from 0 to 4 maps to a pickup or
   * delivery event name, and any other int maps to JUMBO_KEY_LOCATION_ACTION_NOT_DEFINED.
   */
  public static final int ACTION_LOCATION_TAPPED = 0;
  public static final int ACTION_LOCATION_OPENED = 1;
  public static final int ACTION_LOCATION_CLOSED = 2;
  public static final int ACTION_LOCATION_FETCHED = 3;
  public static final int ACTION_LOCATION_RESULT_TAPPED = 4;
  /**
   * Cancel-order action codes. They reuse the values 0 and 1 from the location codes, so a
   * location code passed where a cancel code is expected would not be told apart by value.
   */
  public static final int ACTION_CANCEL_ORDER_SHOWN = 0;
  public static final int ACTION_CANCEL_ORDER_CLICKED = 1;
  /**
   * Source labels for menu and cart pages. The PICKUP_COMBOS constants hold Pickup_Quick_Meals
   * values, so match on the string value rather than the constant name.
   */
  public static final String SOURCE_DELIVERY_MENU = "Delivery_Menu";
  public static final String SOURCE_DELIVERY_COMBO_MENU = "Delivery_Combo_Menu";
  public static final String SOURCE_QUICK_MEALS_MENU = "Quick_Meals_Menu";
  public static final String SOURCE_PICKUP_MENU = "Pickup_Menu";
  public static final String SOURCE_PICKUP_COMBOS_MENU = "Pickup_Quick_Meals_Menu";
  public static final String SOURCE_DELIVERY_CART = "Delivery_Cart";
  public static final String SOURCE_QUICK_MEALS_CART = "Quick_Meals_Cart";
  public static final String SOURCE_PICKUP_CART = "Pickup_Cart";
  public static final String SOURCE_PICKUP_COMBOS_CART = "Pickup_Quick_Meals_Cart";

  /**
   * Fallback event name that getENameForLocationScreen returns for any action code outside 0 to 4.
   */
  public static final String JUMBO_KEY_LOCATION_ACTION_NOT_DEFINED = "Action not defined";
  /**
   * Delivery ("O2") and pickup ("PU") event names form parallel pairs. getENameForAddressScreen
   * and getENameForLocationScreen return one member of each pair depending on the current mode.
   */
  public static final String JUMBO_KEY_O2_ADD_ADDRESS_PAGE_CLOSED = "O2AddAddressClosed";
  public static final String JUMBO_KEY_O2_ADD_ADDRESS_PAGE_OPENED = "O2AddAddressOpened";
  public static final String JUMBO_KEY_O2_SELECT_LOCATION_CLOSED = "O2SelectLocationClosed";
  public static final String JUMBO_KEY_O2_SELECT_LOCATION_OPENED = "O2SelectLocationOpened";
  public static final String JUMBO_KEY_O2_SELECT_LOCATION_RESULT_TAPPED = "O2SelectLocationResultTapped";
  public static final String JUMBO_KEY_O2_SELECT_LOCATION_CURRENT_LOCATION_FETCHED = "O2SelectLocationCurrentLocationFetched";
  public static final String JUMBO_KEY_O2_SELECT_LOCATION_CURRENT_LOCATION_TAPPED = "O2SelectLocationCurrentLocationTapped";
  public static final String JUMBO_KEY_PICK_UP_ADD_ADDRESS_PAGE_OPENED = "PUAddAddressOpened";
  public static final String JUMBO_KEY_PICK_UP_ADDRESS_PAGE_CLOSED = "PUAddAddressClosed";
  public static final String JUMBO_KEY_PICK_UP_SELECT_LOCATION_CLOSED = "PUSelectLocationClosed";
  public static final String JUMBO_KEY_PICK_UP_SELECT_LOCATION_OPENED = "PUSelectLocationOpened";
  public static final String JUMBO_KEY_PICK_UP_SELECT_LOCATION_RESULT_TAPPED = "PUSelectLocationResultTapped";
  public static final String JUMBO_KEY_PICK_UP_SELECT_LOCATION_CURRENT_LOCATION_FETCHED = "PUSelectLocationCurrentLocationFetched";
  public static final String JUMBO_KEY_PICK_UP_SELECT_LOCATION_CURRENT_LOCATION_TAPPED = "PUSelectLocationCurrentLocationTapped";

  /**
   * Typical dispatch pattern: the pickup flag is read from OrderSDK at call time, so the event
   * goes to the tracker for whatever mode is active when this runs.
   */
  public static void trackHomePageLoaded(int count) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackHomePageLoad(count);
    } else {
      ZTracker.trackHomePageLoad(count);
    }
  }

  /**
   * Pushes to CleverTap only and does not call either tracker. Event name and Page_Source follow
   * the isO2 argument rather than OrderSDK. Saved_Address is true only for a positive LocationKit
   * address id, so an id of 0 or -1 gives false.
   */
  public static void trackHomePageViewed(int count, boolean isO2) {
    // a count of -2 marks the delivery service as down
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties(isO2? "O2_Home_Page_Viewed" : "PU_Home_Page_Viewed")
            .addParam("Saved_Address", LocationKit.Companion.getAddressId() > 0)
            .addParam("Page_Source", isO2? "Delivery_Home" : "Pickup_Home")
            .addParam("Count_Of_Restaurants_Loaded", count)
            .addParam("Is_O2_Down", count == -2));
    // Only the delivery variant refreshes CleverTap after the push; a pickup view just pushes the
    // event.
    if (isO2) {
      CleverTapManager.INSTANCE.refreshCleverTap();
    }
  }

  /**
   * The boxed count is handed on as received; this method adds no null handling of its own.
   */
  public static void trackResultsShown(Integer count, String keyword) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackResultsShown(count, keyword);
    } else {
      ZTracker.trackResultsShown(count, keyword);
    }
  }

  /**
   * Mode comes from OrderSDK here; a three-argument overload further down takes the mode as a
   * boolean parameter instead.
   */
  public static void trackQuickFiltersSelected(String filterName, String filterValue) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackQuickFiltersSelected(filterName, filterValue);
    } else {
      ZTracker.trackQuickFiltersSelected(filterName, filterValue);
    }
  }

  /**
   * tileData is dereferenced without a check, so it must be non-null. The CleverTap event keeps
   * its O2_CTL name in pickup mode too, and Rank carries the same tile index that the tracker
   * receives.
   */
  public static void trackMosaicClick(MosaicTileData tileData) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackMosaicClick(tileData.getIndex(), tileData.getDeeplink());
    } else {
      ZTracker.trackMosaicClick(tileData.getIndex(), tileData.getDeeplink());
    }
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_CTL_Mosaic_Tile_Tapped")
            .addParam("Deeplink", tileData.getDeeplink())
            .addParam("Title", tileData.getTitle())
            .addParam("Type", tileData.getType())
            .addParam("Rank", tileData.getIndex()));
  }

  /**
   * Tracker-only counterpart of trackMosaicClick; it pushes no CleverTap event.
   */
  public static void trackMosaicSelected(String deeplink, String title, int index) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackMosaicSelect(deeplink, title, index);
    } else {
      ZTracker.trackMosaicSelect(deeplink, title, index);
    }
  }

  /**
   * Impression events go only to the mode's tracker; nothing is pushed to CleverTap.
   */
  public static void trackMosaicImpression(String deeplink, String title, int index) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackMosaicImpression(deeplink, title, index);
    } else {
      ZTracker.trackMosaicImpression(deeplink, title, index);
    }
  }

  /**
   * orderType and action are forwarded unchanged; this method does not validate them.
   */
  public static void trackHomeLocationButtonClicked(String orderType, String action) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackHomeLocationButtonClicked(orderType, action);
    } else {
      ZTracker.trackHomeLocationButtonClicked(orderType, action);
    }
  }

  /**
   * CleverTap only, whatever the mode. source becomes the Page param, and Saved_Address uses the
   * same positive-address-id test as trackHomePageViewed.
   */
  public static void trackLocationButtonClicked(String source) {
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("Location_Button_Tapped")
            .addParam("Page", source)
            .addParam("Saved_Address", LocationKit.Companion.getAddressId() > 0));
  }

  /**
   * Same OrderSDK-based dispatch as the other location events; arguments pass through untouched.
   */
  public static void trackLocationChanged(String orderType, String action) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackLocationChanged(orderType, action);
    } else {
      ZTracker.trackLocationChanged(orderType, action);
    }
  }

  /**
   * Forwards the sort name and order type to the tracker for the current mode.
   */
  public static void onSortTapped(String sortName, String orderType) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.onSortTapped(sortName, orderType);
    } else {
      ZTracker.onSortTapped(sortName, orderType);
    }
  }

  /**
   * The restaurant id arrives as a String here, unlike the int ids used by several cart methods
   * below.
   */
  public static void trackRestClick(String url, String page, String resId, String name) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackRestClick(url, page, resId, name);
    } else {
      ZTracker.trackRestClick(url, page, resId, name);
    }
  }

  /**
   * CleverTap only. Both the event name and the Page label follow the item's own isPickUp flag,
   * not OrderSDK, so a pickup card is labelled pickup even if the SDK mode has changed.
   */
  public static void trackRestaurantClick(int position, RestaurantHomeVHData restaurantHomeVHData,
                                          boolean isSearchResult, String filterAttribute) {
    // Rating defaults to 0 when the card has no rating object; otherwise it is the rating's
    // numeric value.
    double minimumRating = 0;
    if (restaurantHomeVHData.getRating() != null) {
      minimumRating = restaurantHomeVHData.getRating().getRatingValue();
    }
    // Fallbacks differ by param: Offer_Running and Description_Text fall back to "", while
    // Filter_Attribute_Selected and Search_Keyword fall back to the integer 0. For example, a null
    // or "" filterAttribute gives 0 through TextUtils.isEmpty. Page is a two-level choice: a
    // search result on a pickup card gives "Pickup_Search", and a non-search delivery card gives
    // "Delivery_Home".
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties(
            restaurantHomeVHData.isPickUp() ? "PU_Restaurant_Card_Tapped" : "O2_Restaurant_Card_Tapped")
            .addParam("Restaurant_ID", restaurantHomeVHData.getResId())
            .addParam("Restaurant_Name", restaurantHomeVHData.getTitle())
            .addParam("Rating", minimumRating)
            .addParam("Exclusive", restaurantHomeVHData.isZomatoExclusive())
            .addParam("Logistics_Partner", restaurantHomeVHData.getRunnerObject() != null)
            .addParam("Piggybank_Partner", restaurantHomeVHData.getLoyaltyObj() != null)
            .addParam("DDT", restaurantHomeVHData.getDeliveyTime())
            .addParam("Ad", restaurantHomeVHData.isBoostedAd())
            .addParam("Cuisines", restaurantHomeVHData.getCuisines())
            .addParam("Offer_Running", (restaurantHomeVHData.getDiscount() != null) ? restaurantHomeVHData.getDiscount() : "")
            .addParam("Position", position)
            .addParam("Description_Text", restaurantHomeVHData.getO2InfoString() != null ? restaurantHomeVHData.getO2InfoString().getText() : "")
            .addParam("Cost_Per_Person", restaurantHomeVHData.getCostPerPerson())
            .addParam("Filter_Attribute_Selected", TextUtils.isEmpty(filterAttribute) ? 0 : filterAttribute)
            .addParam("Search_Keyword" , (restaurantHomeVHData.getSearchTitle() != null) ? restaurantHomeVHData.getSearchTitle() : 0)
            .addParam("Page", isSearchResult ?
                (restaurantHomeVHData.isPickUp() ? "Pickup_Search" : "Delivery_Search") :
                (restaurantHomeVHData.isPickUp() ? "Pickup_Home" : "Delivery_Home")));
  }

  /**
   * Search-result clicks carry position, name and id to the mode's tracker, with no CleverTap
   * push.
   */
  public static void trackSearchRestaurantClicked(int position, String restaurantName, String restaurantId) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackSearchRestaurantClicked(position, restaurantName, restaurantId);
    } else {
      ZTracker.trackSearchRestaurantClicked(position, restaurantName, restaurantId);
    }
  }

  /**
   * Address code and type are forwarded as given; the mode is read from OrderSDK.
   */
  public static void trackLocationChangedWhileSearch(String addressCode, String addressType) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackLocationChangedWhileSearch(addressCode, addressType);
    } else {
      ZTracker.trackLocationChangedWhileSearch(addressCode, addressType);
    }
  }

  /**
   * Takes int order and restaurant ids and forwards them in the same order.
   */
  public static void trackCartButtonClickInMenuPage(int orderId, int resId, String resName) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackCartButtonClickInMenuPage(orderId, resId, resName);
    } else {
      ZTracker.trackCartButtonClickInMenuPage(orderId, resId, resName);
    }
  }

  /**
   * source is forwarded as the third argument; nothing here checks it against the SOURCE_
   * constants.
   */
  public static void trackNameOrPhoneChange(int resId, String resName, String source) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackNameOrPhoneChange(resId, resName, source);
    } else {
      ZTracker.trackNameOrPhoneChange(resId, resName, source);
    }
  }

  /**
   * The address id is a String while the order and restaurant ids are ints; all four values pass
   * through in the same order.
   */
  public static void trackJumboEnameO2ChangeAddressFromCart(int orderid, String addressid, int resId, boolean isInstaAddress) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackJumboEnameO2ChangeAddressFromCart(orderid, addressid, resId, isInstaAddress);
    } else {
      ZTracker.trackJumboEnameO2ChangeAddressFromCart(orderid, addressid, resId, isInstaAddress);
    }
  }

  /**
   * Forwards the order id, restaurant id and name to the tracker for the current mode.
   */
  public static void trackPaymentMethod(int orderId, int resId, String resName) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackPaymentMethod(orderId, resId, resName);
    } else {
      ZTracker.trackPaymentMethod(orderId, resId, resName);

    }
  }

  /**
   * isAttemptFailed is passed through so the tracker records failed promo attempts as well as
   * successful ones.
   */
  public static void trackPromocodeApplied(int orderId, String promoCode, boolean isAttemptFailed) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackPromocodeApplied(orderId, promoCode, isAttemptFailed);
    } else {
      ZTracker.trackPromocodeApplied(orderId, promoCode, isAttemptFailed);
    }
  }

  /**
   * totalAmount is a String, passed through without parsing or formatting.
   */
  public static void trackPaymentButtonClick(int orderId, String paymentMethodName, String totalAmount, int resId) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackPaymentButtonClick(orderId, paymentMethodName, totalAmount, resId);
    } else {
      ZTracker.trackPaymentButtonClick(orderId, paymentMethodName, totalAmount, resId);
    }
  }

  /**
   * action is forwarded untouched; this method does not check it against the ACTION_CANCEL_ORDER
   * codes.
   */
  public static void trackCartCancelOrderEvent(int resId, String resName, int action) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackCartCancelOrderEvent(resId, resName, action);
    } else {
      ZTracker.trackCartCancelOrderEvent(resId, resName, action);

    }
  }

  /**
   * Picks the opened or closed add-address event name for the current mode. For example, pickup
   * mode with false gives "PUAddAddressClosed", and delivery mode with true gives
   * "O2AddAddressOpened".
   */
  public static String getENameForAddressScreen(boolean isAddAddressScreenOpen) {
    if (OrderSDK.getInstance().isPickUp()) {
      return isAddAddressScreenOpen ? JUMBO_KEY_PICK_UP_ADD_ADDRESS_PAGE_OPENED : JUMBO_KEY_PICK_UP_ADDRESS_PAGE_CLOSED;
    }
    return isAddAddressScreenOpen ? JUMBO_KEY_O2_ADD_ADDRESS_PAGE_OPENED : JUMBO_KEY_O2_ADD_ADDRESS_PAGE_CLOSED;
  }

  /**
   * The mode is read inside each case, so only known codes consult OrderSDK. For example, action 2
   * in delivery mode gives "O2SelectLocationClosed", and action 3 in pickup mode gives
   * "PUSelectLocationCurrentLocationFetched".
   */
  public static String getENameForLocationScreen(int action) {
    switch (action) {
      case ACTION_LOCATION_TAPPED:
        return OrderSDK.getInstance().isPickUp() ? JUMBO_KEY_PICK_UP_SELECT_LOCATION_CURRENT_LOCATION_TAPPED : JUMBO_KEY_O2_SELECT_LOCATION_CURRENT_LOCATION_TAPPED;
      case ACTION_LOCATION_OPENED:
        return OrderSDK.getInstance().isPickUp() ? JUMBO_KEY_PICK_UP_SELECT_LOCATION_OPENED : JUMBO_KEY_O2_SELECT_LOCATION_OPENED;
      case ACTION_LOCATION_CLOSED:
        return OrderSDK.getInstance().isPickUp() ? JUMBO_KEY_PICK_UP_SELECT_LOCATION_CLOSED : JUMBO_KEY_O2_SELECT_LOCATION_CLOSED;
      case ACTION_LOCATION_FETCHED:
        return OrderSDK.getInstance().isPickUp() ? JUMBO_KEY_PICK_UP_SELECT_LOCATION_CURRENT_LOCATION_FETCHED : JUMBO_KEY_O2_SELECT_LOCATION_CURRENT_LOCATION_FETCHED;
      case ACTION_LOCATION_RESULT_TAPPED:
        return OrderSDK.getInstance().isPickUp() ? JUMBO_KEY_PICK_UP_SELECT_LOCATION_RESULT_TAPPED : JUMBO_KEY_O2_SELECT_LOCATION_RESULT_TAPPED;
      // Unknown codes, such as 5 or -1, return the fallback name in both modes.
      default:
        return JUMBO_KEY_LOCATION_ACTION_NOT_DEFINED;
    }
  }

  /**
   * The tap-area map is handed to the chosen tracker as the same reference the caller passed.
   */
  public static void trackDSZTappedAddress(HashMap<String, String> tapAreaMap) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackDSZTappedAddress(tapAreaMap);
    } else {
      ZTracker.trackDSZTappedAddress(tapAreaMap);
    }
  }

  /**
   * Only the cuisine id and title reach the mode's tracker. index, rank and restaurantCount are
   * used only in the CleverTap event, whose name keeps its O2 prefix in pickup mode too.
   */
  public static void trackSearchCuisineClicked(String cusineId, String title, int index, int rank, int restaurantCount) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackSearchCuisineClicked(cusineId, title);
    } else {
      ZTracker.trackSearchCuisineClicked(cusineId, title);
    }
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Search_Cuisine_Tapped")
            .addParam("Cuisine_ID", index)
            .addParam("Cuisine_Name", cusineId)
            .addParam("Rank", rank)
            .addParam("Count_Of_Restaurants", restaurantCount));
  }

  /**
   * rank reaches only the CleverTap event, and Dish_ID is always sent as an empty string.
   */
  public static void trackSearchDishClicked(String uId, String title, int rank) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackSearchDishClicked(uId, title);
    } else {
      ZTracker.trackSearchDishClicked(uId, title);
    }
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Search_Dish_Tapped")
            .addParam("Dish_ID", "")
            .addParam("Dish_Name", uId)
            .addParam("Rank", rank));
  }

  /**
   * Chain clicks go only to the mode's tracker, with index and brand name unchanged.
   */
  public static void trackSearchRestaurantChainClicked(int index, String brandName) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackSearchRestaurantChainClicked(index, brandName);
    } else {
      ZTracker.trackSearchRestaurantChainClicked(index, brandName);
    }
  }

  /**
   * Load-more events carry the list index and section type to the mode's tracker.
   */
  public static void trackSearchLoadMore(int index, String type) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackSearchLoadMore(index, type);
    } else {
      ZTracker.trackSearchLoadMore(index, type);
    }
  }

  /**
   * Records only in pickup mode; in delivery mode the call has no effect.
   */
  public static void trackLocationPermission(String permissionAction) {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackLocationPermission(permissionAction);
    }
  }

  /**
   * From here on, most methods take the mode as a parameter, so the caller's flag decides the
   * tracker and OrderSDK is not read. The CleverTap push that follows runs in both modes.
   */
  public static void trackPhoneVerificationStart(boolean isPickup, String resId, String resName, int orderId) {
    if (isPickup) {
      ZTakeAwayTracker.trackPhoneVerificationStart(resId, resName, orderId);
    } else {
      ZTracker.trackPhoneVerificationStart(resId, resName, orderId);
    }
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Phone_Verification_Started")
            .addParam("Country_ID", orderId)
            .addParam("Phone", resName));
  }

  /**
   * Tracker-only; the argument order here (resId, orderId, resName, success) matches the tracker
   * call exactly.
   */
  public static void trackPhoneVerificationCompletion(boolean isPickup, int resId, String orderId, String resName, String success) {
    if (isPickup) {
      ZTakeAwayTracker.trackPhoneVerificationCompletion(resId, orderId, resName, success);
    } else {
      ZTracker.trackPhoneVerificationCompletion(resId, orderId, resName, success);
    }
  }

  /**
   * resName is not sent to the tracker; it reaches only the CleverTap event.
   */
  public static void trackJumboEnameO2FabClicked(boolean isPickUp, int resId, String resName) {
    if (isPickUp) {
      ZTakeAwayTracker.trackJumboEnameO2FabClicked(resId);
    } else {
      ZTracker.trackJumboEnameO2FabClicked(resId);
    }

    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Menu_Page_Menu_FAB_Tapped")
            .addParam("Restaurant_ID", resId)
            .addParam("Restaurant_Name", resName));
  }

  /**
   * The trackers receive only resId and categoryPosition. Category name, category id and
   * restaurant name are recorded only through CleverTap.
   */
  public static void trackJumboEnameO2FabItemClicked(boolean isPickup, int resId, String categoryName, String categoryId, String resName, int categoryPosition) {
    if (isPickup) {
      ZTakeAwayTracker.trackJumboEnameO2FabItemClicked(resId, categoryPosition);
    } else {
      ZTracker.trackJumboEnameO2FabItemClicked(resId, categoryPosition);
    }
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Menu_Page_Menu_FAB_Category_Tapped")
            .addParam("Restaurant_ID", resId)
            .addParam("Restaurant_Name", resName)
            .addParam("Category_ID", categoryId)
            .addParam("Category_Name", categoryName));
  }

  /**
   * No arguments besides the mode; it selects which tracker records the menu-open event.
   */
  public static void trackO2MenuOpen(boolean isPickUp) {
    if (isPickUp) {
      ZTakeAwayTracker.trackO2MenuOpen();
    } else {
      ZTracker.trackO2MenuOpen();
    }
  }

  /**
   * Forwards only the restaurant id to the tracker for the given mode.
   */
  public static void trackJumboEnameO2CartFullLoaderShown(boolean isPickUp, int resId) {
    if (isPickUp) {
      ZTakeAwayTracker.trackJumboEnameO2CartFullLoaderShown(resId);
    } else {
      ZTracker.trackJumboEnameO2CartFullLoaderShown(resId);
    }
  }

  /**
   * All seven remaining arguments are forwarded in the same order to the chosen tracker.
   */
  public static void trackFirstMenuItemAddedToCart(boolean isPickUp, int resId, String resName, boolean isRepeatCustomization, String categoryId, int categoryPosition, String categoryName, String section) {
    if (isPickUp) {
      ZTakeAwayTracker.trackFirstMenuItemAddedToCart(resId, resName, isRepeatCustomization, categoryId, categoryPosition, categoryName, section);
    } else {
      ZTracker.trackFirstMenuItemAddedToCart(resId, resName, isRepeatCustomization, categoryId, categoryPosition, categoryName, section);
    }
  }

  /**
   * The tracker argument order differs from this method's parameters: resId moves ahead of
   * isRepeatCustomization. Reordering parameters here must keep that mapping intact.
   */
  public static void trackDishRemoved(boolean isPickUp, int cartNumberForAnalytics, String section, boolean isRepeatCustomization, String categoryId, int categoryPosition, String categoryName, String resId) {
    if (isPickUp) {
      ZTakeAwayTracker.trackDishRemoved(cartNumberForAnalytics, section, resId, isRepeatCustomization, categoryId, categoryPosition, categoryName);
    } else {
      ZTracker.trackDishRemoved(cartNumberForAnalytics, section, resId, isRepeatCustomization, categoryId, categoryPosition, categoryName);
    }
  }

  /**
   * section moves from last place to third in the tracker call, right after addressid.
   */
  public static void trackDishAdded(boolean isPickUp, int orderid, String addressid, boolean isInstaAddress, String categoryId, int categoryPosition, String categoryName, String section) {
    if (isPickUp) {
      ZTakeAwayTracker.trackDishAdded(orderid, addressid, section, isInstaAddress, categoryId, categoryPosition, categoryName);
    } else {
      ZTracker.trackDishAdded(orderid, addressid, section, isInstaAddress, categoryId, categoryPosition, categoryName);
    }
  }

  /**
   * Forwards the loaded customisation's category details to the tracker for the given mode.
   */
  public static void trackCustomisationLoaded(boolean isPickUp, int resIdForAnalytics, String deliveryTime, String categoryId, String categoryName, int categoryPosition) {
    if (isPickUp) {
      ZTakeAwayTracker.trackCustomisationLoaded(resIdForAnalytics, deliveryTime, categoryId, categoryName, categoryPosition);
    } else {
      ZTracker.trackCustomisationLoaded(resIdForAnalytics, deliveryTime, categoryId, categoryName, categoryPosition);
    }
  }

  /**
   * deliveryTime is an int here, unlike the String deliveryTime in trackCustomisationLoaded.
   */
  public static void trackCartAddressSelection(boolean isPickUp, int resId, String categoryId, int deliveryTime, boolean isInstaAddress) {
    if (isPickUp) {
      ZTakeAwayTracker.trackCartAddressSelection(resId, categoryId, deliveryTime, isInstaAddress);
    } else {
      ZTracker.trackCartAddressSelection(resId, categoryId, deliveryTime, isInstaAddress);
    }
  }

  /**
   * Mode comes from OrderSDK for the tracker, then O2_Search_Bar_Tapped is pushed to CleverTap in
   * either mode.
   */
  public static void trackHomePageSearchBoxClicked() {
    if (OrderSDK.getInstance().isPickUp()) {
      ZTakeAwayTracker.trackHomePageSearchBoxClicked();
    } else {
      ZTracker.trackHomePageSearchBoxClicked();
    }
    CleverTapManager.INSTANCE.pushEvent(
            getClevertapEventWithDefaultProperties("O2_Search_Bar_Tapped"));
  }

  /**
   * Tracker-only; the three counts are forwarded in the same order.
   */
  public static void trackO2CartPromoClicked(boolean isPickUp, int restaurantCount, int asAgo, int rank) {
    if (isPickUp) {
      ZTakeAwayTracker.trackO2CartPromoClicked(restaurantCount, asAgo, rank);
    } else {
      ZTracker.trackO2CartPromoClicked(restaurantCount, asAgo, rank);
    }

  }

  /**
   * Forwards personal-detail changes to the tracker for the given mode, without a CleverTap event.
   */
  public static void trackO2ChangePersonalDetails(boolean isPickUp, int restaurantCount, String deeplink, String brandId, int asAgo) {
    if (isPickUp) {
      ZTakeAwayTracker.trackO2ChangePersonalDetails(restaurantCount, deeplink, brandId, asAgo);
    } else {
      ZTracker.trackO2ChangePersonalDetails(restaurantCount, deeplink, brandId, asAgo);
    }
  }

  /**
   * Page_Source is a nested ternary. isCalledFromSearch chooses search or home, and isPickUp
   * chooses Pickup or Delivery. For example, false and true give "Pickup_Home", and true and false
   * give "Delivery_Search".
   */
  public static void trackHomeFilterClicked(String filter_name, boolean isPickUp, boolean isCalledFromSearch){
    if(isPickUp){
      ZTakeAwayTracker.trackHomeFiltersTapped(filter_name);
    }else{
      ZTracker.trackHomeFiltersTapped(filter_name);
    }
    CleverTapManager.INSTANCE.pushEvent(
            getClevertapEventWithDefaultProperties("O2_Filters_Button_Tapped")
            .addParam("Page_Source" , isCalledFromSearch ? isPickUp?"Pickup_Search":"Delivery_Search" : isPickUp ? "Pickup_Home" : "Delivery_Home"));

  }

  /**
   * Forwards the filter name and sort choice to the tracker for the given mode.
   */
  public static void trackSortBySelected(String filterName , boolean isPickUp, String sortBy){
    if (isPickUp) {
      ZTakeAwayTracker.trackSortBySelected(filterName , sortBy);
    } else {
      ZTracker.trackSortBySelected(filterName , sortBy);
    }
  }

  /**
   * Overload of the two-argument trackQuickFiltersSelected. Its third argument goes where the
   * other overload passes filterValue, and the mode is taken from the caller.
   */
  public static void trackQuickFiltersSelected(String filterName , boolean isPickUp, String sortBy){
    if (isPickUp) {
      ZTakeAwayTracker.trackQuickFiltersSelected(filterName  , sortBy);
    } else {
      ZTracker.trackQuickFiltersSelected(filterName  , sortBy);
    }
  }

  /**
   * Cuisine filter selections are forwarded with the sort value, tracker only.
   */
  public static void trackO2FiltersCuisinesSelected(String cuisineName , boolean isPickUp, String sortBy){
    if (isPickUp) {
      ZTakeAwayTracker.trackO2FiltersCuisinesSelected(cuisineName, sortBy);
    } else {
      ZTracker.trackO2FiltersCuisinesSelected(cuisineName , sortBy);
    }
  }

  /**
   * railNewData must be non-null because it is read directly; its inner Rail may be null and is
   * checked before each use.
   */
  public static void trackPreviouslyOrderClicked(boolean isPickUp, RailNewData railNewData) {

    // The deeplink falls back to "" when there is no inner rail. The id and position are turned
    // into strings with String.valueOf before being passed along.
    if(isPickUp){
      ZTakeAwayTracker.trackPreviouslyOrderClicked(String.valueOf(railNewData.getId()) ,railNewData.getInnerData() != null ? railNewData.getInnerData().getDeeplink(): "", ZUtil.getPlaceID(), String.valueOf(railNewData.getPosition()));
    } else {
      ZTracker.trackPreviouslyOrderClicked(String.valueOf(railNewData.getId()) ,railNewData.getInnerData() != null ? railNewData.getInnerData().getDeeplink(): "", ZUtil.getPlaceID(), String.valueOf(railNewData.getPosition()));
    }

    // The inner rail is read once and reused. Each inner-rail property below is guarded against
    // null, using false for flags and "" for texts.
    Rail innerData = railNewData.getInnerData();

    // Rating stays 0 when the rail item has no rating object.
    double minimumRating = 0;
    if (railNewData.getRating() != null) {
      minimumRating = railNewData.getRating().getRatingValue();
    }

    CleverTapManager.INSTANCE.pushEvent(
            getClevertapEventWithDefaultProperties("O2_Previous_Orders_Tile_Tapped")
                    .addParam("Restaurant_ID", railNewData.getId())
                    .addParam("Restaurant_Name", railNewData.getResName())
                    .addParam("Rating", minimumRating)
                    .addParam("Exclusive", innerData != null && innerData.getExclusiveText() != null)
                    .addParam("Logistics_Partner", innerData != null && innerData.getRunnerObject() != null)
                    .addParam("Piggybank_Partner", (innerData != null && innerData.isPiggyBankPartner()))
                    .addParam("DDT", (innerData != null) ? innerData.getDeliveryTimeText() : "" )
                    .addParam("Cuisines", (innerData != null ) ? innerData.getDescriptionText() : "")
                    .addParam("Offer_Running",(innerData != null) ? innerData.getSaltPromoText() : "" )
                    .addParam("Cost_Per_Person",(innerData != null) ? innerData.getCostPerPerson() : "" )
                    .addParam("Rank", railNewData.getPosition()));
  }

  /**
   * Always reports through ZTracker, never the pickup tracker, whatever the mode. isCalledFromHome
   * picks between two ZTracker events: the home variant passes position as a String built by
   * concatenation, and the search variant passes it as an int.
   */
  public static void trackPopularCuisineTileClicked(int position, PopularCuisineData popularCuisineData, String titleText, boolean isCalledFromHome) {
    if (isCalledFromHome) {
      ZTracker.trackPopularCuisineClicked(popularCuisineData.getTitle(), popularCuisineData.getDeeplink(), ZUtil.getPlaceID(), position + "" , popularCuisineData.getSubtitle());
    } else {
      ZTracker.trackO2SearchCuisinesTileSelected(popularCuisineData.getTitle(), popularCuisineData.getDeeplink(), ZUtil.getPlaceID(), position, popularCuisineData.getSubtitle());
    }
    // The cuisine subtitle is sent as Count_Of_Restaurants, and Cuisine_ID is always an empty
    // string.
    CleverTapManager.INSTANCE.pushEvent(
            getClevertapEventWithDefaultProperties("O2_Popular_Cuisines_Tile_Tapped")
                    .addParam("Section_Title", titleText)
                    .addParam("Rank", position)
                    .addParam("Page_Source", isCalledFromHome ? "Delivery_Home" : "Delivery_Search")
                    .addParam("Count_Of_Restaurants", popularCuisineData.getSubtitle())
                    .addParam("Cuisine_ID", "")
                    .addParam("Cuisine_Name", popularCuisineData.getTitle()));
  }

  /**
   * ZTracker only. chainId is concatenated with "" to form a String, and brandData must be
   * non-null.
   */
  public static void trackBrandTileClicked(Brand brandData, int position) {
    ZTracker.trackBrandClicked(brandData.chainId + "", brandData.getBrandName(), brandData.deeplink, ZUtil.getPlaceID(), "");

    // Count_Of_Restaurants is -1 when getNumFound is null, which keeps a missing count apart from
    // a real count of 0.
    CleverTapManager.INSTANCE.pushEvent(
            getClevertapEventWithDefaultProperties("O2_Trending_Brands_Tile_Tapped")
                    .addParam("Section_Title", "")
                    .addParam("Rank", position)
                    .addParam("Count_Of_Restaurants", brandData.getNumFound() != null ? brandData.getNumFound() : -1)
                    .addParam("Brand_ID", brandData.chainId)
                    .addParam("Brand_Name", brandData.getBrandName()));

  }

  /**
   * CleverTap only, with no tracker call. The four counts and the no-results flag are sent exactly
   * as the caller passes them.
   */
  public static void trackOnSearchResults(int numCuisines, int numRestaurants, int numDishes, String search_keyword, boolean no_results_found) {
    CleverTapManager.INSTANCE.pushEvent(
            getClevertapEventWithDefaultProperties("O2_Searched")
                    .addParam("Count_Of_Cuisines", numCuisines)
                    .addParam("Count_Of_Restaurants", numRestaurants)
                    .addParam("Count_Of_Dishes", numDishes)
                    .addParam("Search_Keyword", search_keyword)
                    .addParam("No_Results_Found", no_results_found));

  }

  /**
   * restaurant may be null, in which case the restaurant id and name are sent as empty strings.
   */
  public static void trackDeliveryAddressCardTapped(Restaurant restaurant, String source, boolean deliverToSelectedAddress) {
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Delivery_Address_Card_Tapped")
            .addParam("Restaurant_ID", (restaurant != null) ? restaurant.getId() : "")
            .addParam("Restaurant_Name", (restaurant != null) ? restaurant.getName() : "")
            .addParam("Page_Source", source)
            .addParam("Delivering_To_Selected_Address", deliverToSelectedAddress));
  }

  /**
   * CleverTap only; the failure message is sent whatever the value of isPromoCodeApplied.
   */
  public static void trackO2PromoCodeApplied(String promoCode, boolean promoCodeEntered, boolean isPromoCodeApplied, String message, double promoDiscountAmount) {
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_Promo_Code_Applied")
            .addParam("Promo_Code", promoCode)
            .addParam("Promo_Code_Entered", promoCodeEntered)
            .addParam("Promo_Code_Discount_Amount", promoDiscountAmount)
            .addParam("Success", isPromoCodeApplied)
            .addParam("Failure_Message_Displayed", message));
  }

  /**
   * The event name is chosen by isOrderTypePickup, so pickup carts log the PU_ variant.
   */
  public static void trackO2PromoCodeCardTapped(int resId, String resName, String promoCodeAttempt, boolean isPromoCodeAttemptFailed, boolean isOrderTypePickup) {
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties(isOrderTypePickup ? "PU_Cart_Page_Apply_Promo_Code_Section_Tapped" : "O2_Cart_Page_Apply_Promo_Code_Section_Tapped")
            .addParam("Promo_Code_Attempt_Failed", isPromoCodeAttemptFailed)
            .addParam("Promo_Code_Attempted", promoCodeAttempt)
            .addParam("Restaurant_Name", resName)
            .addParam("Restaurant_ID", resId));
  }

  /**
   * Sends a single item under Item1 along with the restaurant id and name.
   */
  public static void trackCharged(String item, String resName, int resId) {
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("Charged")
            .addParam("Restaurant_ID", resId)
            .addParam("Restaurant_Name", resName)
            .addParam("Item1", item));
  }

  /**
   * Uses ZTracker in any mode and includes ZUtil's DSZ id. In the CleverTap event, Title receives
   * the deeplink argument and Deeplink receives the title argument.
   */
  public static void trackGenericMosaicTileTapped(String deeplink, String title, int position) {
    ZTracker.trackGenericCollectionsSelected(deeplink, title, ZUtil.getDszId(), position);
    CleverTapManager.INSTANCE.pushEvent(
        getClevertapEventWithDefaultProperties("O2_CTL_Generic_Collections_Tile_Tapped")
            .addParam("Rank", position)
            .addParam("Title", deeplink)
            .addParam("Deeplink", title));
  }

  /**
   * Impression counterpart of trackGenericMosaicTileTapped; it goes only to ZTracker, with no
   * CleverTap event.
   */
  public static void trackGenericMosaicTileImpression(String deeplink, String title, int position) {
    ZTracker.trackGenericCollectionsImpression(deeplink, title, ZUtil.getDszId(), position);
  }

  /**
   * Both resId (a String) and resId2 (an int) are forwarded, along with the menu timing value.
   */
  public static void trackMenuFetched(int menuTimeClick, String resId, String resName, int orderId, int resId2, boolean isPickup) {
    if (isPickup) {
      ZTakeAwayTracker.trackO2MenuFetched(menuTimeClick, resId, resName, orderId, resId2);
    } else {
      ZTracker.trackO2MenuFetched(menuTimeClick, resId, resName, orderId, resId2);
    }
  }

  /**
   * Forwards the quick-meals address code and text to the tracker for the given mode.
   */
  public static void trackQuickMealsLocationChangeClick(String addressCode, String address, boolean isPickUp) {
    if (isPickUp) {
      ZTakeAwayTracker.trackQuickMealsLocationChangeClick(addressCode, address);
    } else {
      ZTracker.trackQuickMealsLocationChangeClick(addressCode, address);
    }
  }

  /**
   * Base payload for every CleverTap event here. Latitude, longitude and city come from
   * LocationKit, and place and country come from ZUtil, all read at call time. Callers chain
   * addParam on the returned payload before pushing it.
   */
  public static EventPayload getClevertapEventWithDefaultProperties(String eventName) {
    return new EventPayload(eventName, LocationKit.Companion.getLat(), LocationKit.Companion.getLon(), LocationKit.Companion.getCityId())
            .addPlace(ZUtil.getPlaceName(), ZUtil.getPlaceID())
            .addParam("Country_ID", ZUtil.getCountryId())
            .addParam("Country_Name", ZUtil.getCountryName());
  }

  /**
   * Despite the DefaultSuggestion name, this forwards to the trackers' pre-suggestion impression
   * methods.
   */
  public static void trackDefaultSuggestionImpression(String category, String type, String name, String subcategory, String relativeNum, boolean isPickup){
    if(isPickup){
       ZTakeAwayTracker.trackPreSuggestionImpression( category,  type,  name, subcategory , relativeNum );
    }
    else{
       ZTracker.trackPreSuggestionImpression( category,  type,  name, subcategory , relativeNum );
    }
  }


  /**
   * Click counterpart of trackDefaultSuggestionImpression, forwarding the same five fields to the
   * pre-suggestion click trackers.
   */
  public static void trackDefaultSuggestionClick(String category, String type, String name, String subcategory, String relativeNum, boolean isPickup){
    if(isPickup){
      ZTakeAwayTracker.trackPreSuggestionClick( category,  type,  name, subcategory , relativeNum );
    }
    else{
      ZTracker.trackPreSuggestionClick( category,  type,  name, subcategory , relativeNum );
    }
  }

  /**
   * fromWhichScreen is an int screen code passed straight through; nothing here interprets it.
   */
  public static void trackO2ComboPageLoaded(int resIdForAnalytics, String deeplink, String brandId, int fromWhichScreen, String search_keyword, boolean isPickUp) {
    if (isPickUp){
       ZTakeAwayTracker.trackO2ComboPageLoaded( resIdForAnalytics,  deeplink,  brandId,  fromWhichScreen,  search_keyword);
    }else{
      ZTracker.trackO2ComboPageLoaded( resIdForAnalytics,  deeplink,  brandId,  fromWhichScreen,  search_keyword);
    }
  }

  /**
   * isPickUp both selects the tracker and is forwarded to it, so ZTakeAwayTracker always receives
   * true and ZTracker always receives false.
   */
  public static void trackO2ComboCustomizationLoaded(int orderId, String addressid , String categoryId, int categoryPosition, String categoryName, int bundleId, boolean isPickUp){
    if(isPickUp){
       ZTakeAwayTracker.trackO2ComboCustomizationLoaded( orderId,  addressid ,  categoryId,  categoryPosition,  categoryName,  bundleId,  isPickUp);
    }
    else{
       ZTracker.trackO2ComboCustomizationLoaded( orderId,  addressid ,  categoryId,  categoryPosition,  categoryName,  bundleId,  isPickUp);
    }
  }

  /**
   * Forwards combo and bundle ids with the item details, tracker only.
   */
  public static void trackO2ComboDishAdded(int orderId, String title, String itemId, int comboId, int bundleId, boolean isPickUp){
    if(isPickUp){
       ZTakeAwayTracker.trackO2ComboDishAdded( orderId,  title,  itemId,  comboId,  bundleId);
    }
    else{
       ZTracker.trackO2ComboDishAdded( orderId,  title,  itemId,  comboId,  bundleId);
    }
  }

  /**
   * Mirror of trackO2ComboDishAdded for removals, with the same argument order.
   */
  public static void trackO2ComboDishRemoved( int orderId, String title, String itemId, int comboId, int bundleId, boolean isPickUp){
    if(isPickUp){
      ZTakeAwayTracker.trackO2ComboDishRemoved( orderId,  title,  itemId,  comboId,  bundleId);
    }
    else{
      ZTracker.trackO2ComboDishRemoved( orderId,  title,  itemId,  comboId,  bundleId);
    }
  }

  /**
   * Forwards the restaurant id and address code for navigator taps.
   */
  public static void trackO2ComboNavigatorButtonTapped( int resIdForAnalytics, String addressCode, boolean isPickUp){
    if(isPickUp){
      ZTakeAwayTracker.trackO2ComboNavigatorButtonTapped( resIdForAnalytics,  addressCode);
    }
    else{
      ZTracker.trackO2ComboNavigatorButtonTapped( resIdForAnalytics,  addressCode);

    }
  }

  /**
   * Forwards the order id and restaurant name to the tracker for the given mode.
   */
  public static void trackO2ComboBottomButtonTapped(int orderId, String resName, boolean isPickUp){
    if(isPickUp){
      ZTakeAwayTracker.trackO2ComboBottomButtonTapped(orderId, resName);

    }
    else{
      ZTracker.trackO2ComboBottomButtonTapped(orderId, resName);

    }
  }

}
