/*
 * Holds the event names and parameter keys used for ordering analytics, plus static helpers that
 * each turn a few arguments into one analytics record. Most helpers build a JumboEvent through its
 * builder. They set the event name from a constant or a literal, copy their arguments into
 * numbered variable slots with ints and booleans written as text, and pass the result to
 * JumboManager.trackJumboEvent or JumboManager.trackEvent. A few helpers send string maps to
 * JumboManager.trackStringMap under the jadtracking key. Two also push a CleverTap event, and
 * logGAEvent forwards to AnalyticsTracker. Every field is a final constant, so the class keeps no
 * mutable state and its calls can be made in any order.
 */
package com.library.zomato.ordering.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.common.AnalyticsTracker;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.zdatakit.restaurantModals.KeyValue;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members. Callers never need an instance, and every helper reads its event names
 * from the constants declared here, so changing a constant's text changes what each helper using
 * it sends.
 */
public class ZTracker {

    /**
     * Lowercase answer texts. They differ in case from the PROMPT_ACTION pair below, and Jumbo
     * receives the exact text, so the two pairs are not interchangeable.
     */
    public static final String PROMPT_TRACKING_YES = "yes";
    public static final String PROMPT_TRACKING_NO = "no";

    /**
     * Uppercase answers that trackAppRatingFirstPopupEvent and trackAppRatingSecondPopupEvent
     * write into variable2, choosing YES when their accepted flag is true and NO otherwise.
     */
    public static final String PROMPT_ACTION_YES = "YES";
    public static final String PROMPT_ACTION_NO = "NO";

    // Constants: Google analytics
    // =====================================================
    // ---------- Categories
    public static final String CATEGORY_INTENT = "O2_INTENT";
    /**
     * Category, action and label strings in this block are passed through as plain text.
     * logGAEvent takes its arguments in the same category, action and label shape and forwards
     * them unchanged.
     */
    public static final String CATEGORY_DRAWER = "O2_DRAWER";
    public static final String CATEGORY_LOGIN = "O2_LOGIN";
    public static final String CATEGORY_FILTERS = "O2_FILTERS";
    public static final String CATEGORY_SEARCH = "O2_SEARCH";
    public static final String CATEGORY_CHAT = "O2_CHAT";
    public static final String CATEGORY_ADD_ADDRESS = "O2_ADD_ADDRESS";
    public static final String CATEGORY_CHECKOUT_FLOW = "O2_CHECKOUT_FLOW";

    // ---------- Actions
    // Intent
    public static final String ACTION_VIEW_MENU = "ViewMenu";
    /**
     * ACTION_VIEW_MENU, declared just above, also serves as a Jumbo event name in trackO2MenuOpen.
     * Editing its text therefore changes both the analytics action and that Jumbo event.
     */
    public static final String ACTION_REORDER = "Reorder";
    public static final String LABEL_DETAILS_PAGE = "DetailsPage";
    public static final String LABEL_SEARCH_PAGE = "SearchPage";
    public static final String LABEL_MENU = "Menu";
    public static final String LABEL_ADDRESS = "Address";
    public static final String LABEL_PICKUP = "Pickup";
    public static final String LABEL_SAVED_CART = "SavedCart";
    public static final String LABEL_SUGGESTED = "Suggested";

    // Events
    public static final String ACTION_NOTIFICATIONS = "Notifications";
    /**
     * Action names for drawer entries. ACTION_ADDRESS_BOOK holds the same text as
     * ACTION_ADD_ADDRESS_ADDRESS_BOOK below, so the two cannot be told apart once they have been
     * sent.
     */
    public static final String ACTION_ORDER_HISTORY = "OrderHistory";
    public static final String ACTION_FAVORITE_ORDERS = "FavoriteOrders";
    public static final String ACTION_REFERRAL = "Referral";
    public static final String ACTION_PAYMENTS = "Payments";
    public static final String ACTION_ADDRESS_BOOK = "AddressBook";
    public static final String ACTION_ZCREDITS = "ZCredits";
    public static final String ACTION_SIGNOUT = "SignOut";
    public static final String ACTION_LOCATION = "Location";

    // Login
    public static final String ACTION_CLICK_LOGIN = "ClickLogin";
    public static final String ACTION_CLICK_SIGNUP = "ClickSignup";
    public static final String ACTION_SUBMIT_LOGIN = "SubmitLogin";
    public static final String ACTION_SUBMIT_SIGNUP = "SubmitSignup";
    public static final String ACTION_EMAIL = "Email";
    public static final String ACTION_GOOGLE = "Google";
    public static final String ACTION_FACEBOOK = "Facebook";
    public static final String ACTION_CANCEL_LOGIN = "CancelLogin";
    public static final String ACTION_SKIP_LOGIN = "SkipLogin";

    // Filters
    public static final String ACTION_BACK = "Back";
    public static final String ACTION_FILTERS = "Filters";

    // ACTION_CHAT
    public static final String ACTION_CHAT_START = "Start";
    /**
     * These chat labels hold the same text as LABEL_DETAILS_PAGE and LABEL_SEARCH_PAGE above. They
     * are separate names for identical strings, so editing one leaves the other as it is.
     */
    public static final String LABEL_CHAT_START_DETAILS_PAGE = "DetailsPage";
    public static final String LABEL_CHAT_START_SEARCH_PAGE = "SearchPage";
    public static final String LABEL_CHAT_START_DEEPLINK = "DeepLink";

    // ACTION_CHECKOUT_FLOW
    public static final String ACTION_SELECT_PICKUP = "SelectPickup";
    /**
     * Checkout-flow action names, which sit alongside CATEGORY_CHECKOUT_FLOW in the same
     * category/action pattern.
     */
    public static final String ACTION_SELECT_PAYMENT = "SelectPayment";

    // ACTION_ADD_ADDRESS_FUNNEL
    public static final String ACTION_ADD_ADDRESS_SEARCH_LOCATION = "SearchLocation";
    public static final String ACTION_ADD_ADDRESS_CHECKOUT_FLOW = "CheckoutFlow";
    public static final String ACTION_ADD_ADDRESS_ADDRESS_BOOK = "AddressBook";

    // ACTION_DISH
    public static final String ACTION_DISH = "Dish";
    /**
     * Labels for ACTION_DISH. ACTION_DISH_LABEL_SEARCH_PAGE repeats the text of LABEL_SEARCH_PAGE.
     */
    public static final String ACTION_DISH_LABEL_MENU_PAGE = "MenuPage";
    public static final String ACTION_DISH_LABEL_SEARCH_PAGE = "SearchPage";
    // =====================================================

    // All JUMBO event names and variables related to o2

    public static final String JUMBO_KEY_CART_BUILD_TIME = "CartBuildTime";
    /**
     * JUMBO_VALUE_HOME_FILTERS_CLICKED holds the same text as O2HomeFilterButtonTapped further
     * down. trackHomeFiltersTapped and trackO2HomeFilterButtonTapped therefore record under one
     * event name, even though they fill variable1 from different arguments.
     */
    public static final String JUMBO_VALUE_CART_USERNAME_CHANGED = "O2NameChanged";
    public static final String JUMBO_VALUE_HOME_SEARCH_BAR_CLICKED = "O2HomeSearchBarClicked";
    public static final String JUMBO_VALUE_HOME_FILTERS_CLICKED = "O2HomeFilterButtonTapped";
    /**
     * The event name that onSortTapped sends, with the quick filters in variable1 and the sort
     * choice in variable2.
     */
    public static final String JUMBO_VALUE_HOME_SORT_CLICKED = "O2SortClicked";

    /**
     * Drop-pin key names. They are separate from the JUMBO_DROP_PIN_* names below, whose values
     * carry a JumboEname prefix and are the ones the permission and sensor helpers in this class
     * actually send.
     */
    public static final String JUMBO_KEY_O2_DROP_PIN_CLOSED = "O2DropPinClosed";
    public static final String JUMBO_KEY_O2_DROP_PIN_OPENED = "O2DropPinOpened";
    public static final String JUMBO_KEY_O2_DROP_PIN_PIN_MOVED = "O2DropPinPinMoved";
    public static final String JUMBO_KEY_O2_DROP_PIN_SAVE_ADDRESS = "O2DropPinSaveAddress";
    public static final String JUMBO_KEY_O2_AUTO_DETECT_CLICKED = "O2AutoDetectClicked";
    /**
     * Sent by trackLocationPermissionGiven, trackGpsSensorSwitchedOn and
     * trackInitialPermissionChecks, which write each flag as "1" for true and "0" for false.
     */
    public static final String JUMBO_DROP_PIN_PERMISSION = "JumboEnameO2DropPinPermission";
    public static final String JUMBO_DROP_PIN_SENSOR = "JumboEnameO2DropPinSensor";
    public static final String JUMBO_DROP_PIN_OPENED = "JumboEnameO2DropPinOpened";
    public static final String JUMBO_DROP_PIN_SAVE_ADDRESS = "JumboEnameO2DropPinSaveAddress";

    /////////////////////////////////////////////////////////////////////////////

    public static final String O2HomeLocationButtonClicked = "O2HomeLocationButtonClicked";
    /**
     * These names are spelled exactly like their values. Several of them repeat text held by
     * upper-case constants further down, such as O2_POPULAR_CUISINES_TILE_IMPRESSION, so the same
     * event name can be reached through either constant.
     */
    public static final String O2PopularCuisinesTileImpression = "O2PopularCuisinesTileImpression";
    public static final String O2PopularCuisinesTileSelected = "O2PopularCuisinesTileSelected";
    public static final String O2TrendingBrandsTileImpression = "O2TrendingBrandsTileImpression";
    public static final String O2TrendingBrandsTileSelected = "O2TrendingBrandsTileSelected";
    public static final String O2PreviousOrderTileImpression = "O2PreviousOrderTileImpression";
    public static final String O2PreviousOrderTileSelected = "O2PreviousOrderTileSelected";
    public static final String O2HomeFilterButtonTapped = "O2HomeFilterButtonTapped";
    public static final String O2HomeLocationChanged = "O2HomeLocationChanged";
    public static final String O2ResClick = "O2ResClick";
    public static final String O2QuickFiltersMosaicImpression = "O2QuickFiltersMosaicImpression";
    public static final String O2QuickFiltersMosaicSelected = "O2QuickFiltersMosaicSelected";

    /**
     * Uses a literal event name equal to O2_PRE_SEARCH_SUGGESTION_IMPRESSION and copies the five
     * arguments into variables 1 to 5 in parameter order. position arrives as text and is sent
     * exactly as given.
     */
    public static void trackPreSuggestionImpression(String orderStatus, String refID,
                                                    String driverID, String tab, String position) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2PreSearchSuggestionImpression")
                .setVariable1(orderStatus)
                .setVariable2(refID)
                .setVariable3(driverID)
                .setVariable4(tab)
                .setVariable5(position)
                .build());
    }

    /**
     * The click counterpart of trackPreSuggestionImpression, with the same slot layout and a
     * literal name equal to O2_PRE_SEARCH_SUGGESTION_CLICK.
     */
    public static void trackPreSuggestionClick(String orderStatus, String refID,
                                               String driverID, String tab, String position) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2PreSearchSuggestionClicked")
                .setVariable1(orderStatus)
                .setVariable2(refID)
                .setVariable3(driverID)
                .setVariable4(tab)
                .setVariable5(position)
                .build());
    }

    /**
     * Its literal event name matches O2_CART_CHANGE_PAYMENT_METHOD_TAPPED. Only variables 1 to 3
     * are filled, and the later slots stay unset.
     */
    public static void trackCartChangePayment(String orderStatus, String refID, String driverID) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2CartChangePaymentMethodTapped")
                .setVariable1(orderStatus)
                .setVariable2(refID)
                .setVariable3(driverID)
                .build());
    }

    /**
     * Same three-slot layout as trackCartChangePayment, under the literal name that
     * O2_CART_ADD_PAYMENT_METHOD_TAPPED also holds.
     */
    public static void trackCartAddPayment(String orderStatus, String refID, String driverID) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2CartAddPaymentMethodTapped")
                .setVariable1(orderStatus)
                .setVariable2(refID)
                .setVariable3(driverID)
                .build());
    }

    /**
     * Shares its event name with trackO2TrendingBrandsTileSelected but uses a different slot
     * layout. Here variable1 is the total count and variable3 the brand name, while the other
     * helper puts a restaurant id in variable1. Readers of the data must know which helper
     * produced a record.
     */
    public static void trackBrandClicked(String totalCount, String position, String brandName,
                                         String locationId, String cityId) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2TrendingBrandsTileSelected")
                .setVariable1(totalCount)
                .setVariable2(position)
                .setVariable3(brandName)
                .setVariable4(locationId)
                .setVariable5(cityId)
                .build());

    }

    /**
     * Impression twin of trackBrandClicked. It has the same slot order and shares its name with
     * trackO2TrendingBrandsTileImpression.
     */
    public static void trackBrandImpression(String totalCount, String position, String brandName,
                                            String locationId, String cityId) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2TrendingBrandsTileImpression")
                .setVariable1(totalCount)
                .setVariable2(position)
                .setVariable3(brandName)
                .setVariable4(locationId)
                .setVariable5(cityId)
                .build());

    }

    /**
     * Sends the name trackO2PopularCuisinesTileSelected also uses. Here the cuisine name sits in
     * variable3 and the count in variable1, whereas that helper puts the cuisine name in
     * variable1.
     */
    public static void trackPopularCuisineClicked(String totalCount, String position, String cuisineName,
                                                  String locationId, String cityId) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2PopularCuisinesTileSelected")
                .setVariable1(totalCount)
                .setVariable2(position)
                .setVariable3(cuisineName)
                .setVariable4(locationId)
                .setVariable5(cityId)
                .build());

    }

    /**
     * Impression twin of trackPopularCuisineClicked, with the identical slot layout.
     */
    public static void trackPopularCuisineImpression(String totalCount, String position, String cuisineName,
                                                     String locationId, String cityId) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2PopularCuisinesTileImpression")
                .setVariable1(totalCount)
                .setVariable2(position)
                .setVariable3(cuisineName)
                .setVariable4(locationId)
                .setVariable5(cityId)
                .build());

    }

    /**
     * Shares its event name with trackO2HomeLocationButtonClicked. Here variable1 is the entity
     * type and variable2 the entity id.
     */
    public static void trackHomeLocationButtonClicked(String entityType, String entityId) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2HomeLocationButtonClicked")
                .setVariable1(entityType)
                .setVariable2(entityId)
                .build());
    }

    /**
     * Uses the O2PreviousOrderTileImpression name with counts and position in variables 1 and 2.
     * trackO2PreviousOrderTileImpression sends the same name with a restaurant id in variable1.
     */
    public static void trackPreviousOrderTileImpression(String totalCount, String position, String locationId, String cityId) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName("O2PreviousOrderTileImpression")
                .setVariable1(totalCount)
                .setVariable2(position)
                .setVariable3(locationId)
                .setVariable4(cityId)
                .build());
    }
    /**
     * JUMBO_VALUE_QUICK_FILTER_SELECTED is declared lower in the class. A static final String
     * referenced from a method body is resolved regardless of where it is declared.
     */
    public static void trackQuickFiltersSelected(String quickFilterID, String quickFiltersName) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(JUMBO_VALUE_QUICK_FILTER_SELECTED)
                .setVariable1(quickFilterID)
                .setVariable2(quickFiltersName)
                .build());
    }
    /**
     * position is written as decimal text, for example 3 becomes "3".
     */
    public static void trackGenericCollectionsSelected(String collectionID, String collectionName, String total, int position) {
        // total is already a String, so String.valueOf only matters when it is null, in which case
        // the text "null" is sent rather than leaving the slot empty.
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(O2_GENERIC_COLLECTIONS_SELECTED)
                .setVariable1(collectionID)
                .setVariable2(collectionName)
                .setVariable3(String.valueOf(total))
                .setVariable4(String.valueOf(position))
                .build());
    }
    /**
     * Impression twin of trackGenericCollectionsSelected. A null total likewise becomes "null",
     * and position is written in decimal.
     */
    public static void trackGenericCollectionsImpression(String collectionID, String collectionName, String total, int position) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(O2_GENERIC_COLLECTIONS_IMPRESSION)
                .setVariable1(collectionID)
                .setVariable2(collectionName)
                .setVariable3(String.valueOf(total))
                .setVariable4(String.valueOf(position))
                .build());
    }

    /**
     * Fills only variable1 with the search term. The event name is the same one
     * trackO2HomeFilterButtonTapped sends with a page value instead.
     */
    public static void trackHomeFiltersTapped(String searchTerm) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(O2HomeFilterButtonTapped)
                .setVariable1(searchTerm)
                .build());
    }

    /**
     * Sends O2HomeLocationChanged with the search text and location type.
     * trackO2HomeLocationChanged uses the same name with location and city ids.
     */
    public static void trackLocationChanged(String search, String locationType) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(O2HomeLocationChanged)
                .setVariable1(search)
                .setVariable2(locationType)
                .build());
    }

    /**
     * Records a sort tap under JUMBO_VALUE_HOME_SORT_CLICKED, carrying the active quick filters
     * and the chosen sort in that order.
     */
    public static void onSortTapped(String quickFilters, String sortBy) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(JUMBO_VALUE_HOME_SORT_CLICKED)
                .setVariable1(quickFilters)
                .setVariable2(sortBy)
                .build());
    }

    /**
     * Keeps the builder in a variable so the query slot can be added conditionally. restId,
     * sourceTag and serialNo fill variables 1, 2 and 4 before the check.
     */
    public static void trackRestClick(String restId, String sourceTag, String query, String serialNo) {
        JumboEvent.Builder builder = JumboEvent.builder()
                .setEventName(O2ResClick)
                .setVariable1(restId)
                .setVariable2(sourceTag)
                .setVariable4(serialNo);
        // variable3 is written only for a non-null query. A search click such as query "pizza"
        // fills it, while a null query leaves the slot unset instead of sending null.
        if (query != null) {
            builder.setVariable3(query);
        }
        JumboManager.trackJumboEvent(builder
                .build());
    }

    /**
     * Uses the search-screen name JUMBO_ENAME_SEARCH_LOCATION_CHANGED_CLICK, unlike
     * trackLocationChanged, which sends the home-screen name with the same two arguments.
     */
    public static void trackLocationChangedWhileSearch(String search, String locationType) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(JUMBO_ENAME_SEARCH_LOCATION_CHANGED_CLICK)
                .setVariable1(search)
                .setVariable2(locationType)
                .build());
    }

    /**
     * The integer search id is turned into decimal text, so 57 becomes "57", and the current query
     * goes alongside it.
     */
    public static void trackSearchLoadMore(int querySearchId, String currentQuery) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(JUMBO_ENAME_SEARCH_MORE_RES_CLICK)
                .setVariable1(String.valueOf(querySearchId))
                .setVariable2(currentQuery)
                .build());
    }

    /**
     * Sends O2FiltersSortBySelected with the sort choice and query. trackO2FiltersSortBySelected
     * sends the same name with the previous and new sort instead.
     */
    public static void trackSortBySelected(String sortBy, String currentQuery) {

        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(O2FiltersSortBySelected)
                .setVariable1(sortBy)
                .setVariable2(currentQuery)
                .build());
    }


    /**
     * Reuses the previous-order-selected name, with the restaurant id first and the count last in
     * variable4.
     */
    public static void trackPreviouslyOrderClicked(String restId, String locationId, String cityId, String count) {
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(O2PreviousOrderTileSelected)
                .setVariable1(restId)
                .setVariable2(locationId)
                .setVariable3(cityId)
                .setVariable4(count)
                .build());
    }

    /**
     * The permission result becomes "1" when granted and "0" otherwise, in variable1 of the
     * drop-pin permission event.
     */
    public static void trackLocationPermissionGiven(boolean isGranted) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_DROP_PIN_PERMISSION)
                .setVariable1(isGranted ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomePageLoad(int loadSource) {
        // variable1 is loadSource in decimal, so 2 becomes "2". variable2 is the place id of
        // LocationKit's current place, or an empty string when getPlace() returns null, so a
        // missing location never puts null in the slot.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_HOME_PAGE_LOADED)
                .setVariable1(String.valueOf(loadSource))
                .setVariable2(LocationKit.Companion.getPlace() != null ? LocationKit.Companion.getPlace().getPlaceId() : "")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Logs the GPS sensor state as "1" or "0" under the drop-pin sensor event name.
     */
    public static void trackGpsSensorSwitchedOn(boolean isSwitchedOn) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_DROP_PIN_SENSOR)
                .setVariable1(isSwitchedOn ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackInitialPermissionChecks(boolean hasPermission, boolean isSensorOn) {
        // variable1 is left unset. The sensor flag goes into variable2 and the permission flag
        // into variable3, the reverse of the parameter order, so callers must not swap the
        // booleans to match the slots.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_DROP_PIN_OPENED)
                .setVariable2(isSensorOn ? "1" : "0")
                .setVariable3(hasPermission ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Position is written with Integer.toString, so index 0 becomes "0". The offer id follows in
     * variable2.
     */
    public static void trackO2HomeBankOfferClicked(int position, String offerId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2_PAYMENT_OFFER_CLICKED)
                .setVariable1(Integer.toString(position))
                .setVariable2(offerId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeBankOfferCodeCopied(int position, String offerId, String code) {
        // Same layout as the bank-offer click, with the copied code added in variable3.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2_PAYMENT_OFFER_SHARE_TAPPED)
                .setVariable1(Integer.toString(position))
                .setVariable2(offerId)
                .setVariable3(code)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Impression counterpart of the bank-offer click, with position and offer id only.
     */
    public static void trackO2HomeBankOfferImpression(int position, String offerId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2_PAYMENT_OFFER_IMPRESSION)
                .setVariable1(Integer.toString(position))
                .setVariable2(offerId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackLoyaltyInviteCodeCopied(String bannerType, String inviteCode) {
        // variable2 is skipped. The invite code goes into variable3 and variable7 is fixed to the
        // Home screen name, the same layout the other piggy-bank helpers keep.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(PIGGY_INVITE_CODE_COPIED)
                .setVariable1(bannerType)
                .setVariable3(inviteCode)
                .setVariable7(JUMBO_VALUE_REREFENCE_SCREEN_NAME_HOME)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCardClosedTapped(String bannerType) {
        // Only the banner type and the Home screen name in variable7 are recorded for the close
        // tap.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2_PIGGY_BANK_HOME_CARD_CLOSE_TAPPED)
                .setVariable1(bannerType)
                .setVariable7(JUMBO_VALUE_REREFENCE_SCREEN_NAME_HOME)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPiggyBankGetInTapped(String bannerType, String inviteCode, boolean isMember) {
        // Membership becomes "1" or "0" in variable2, between the banner type and the invite code.
        // variable7 again names the Home screen.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(PIGGY_BANK_GET_IN_TAPPED)
                .setVariable1(bannerType)
                .setVariable2(isMember ? "1" : "0")
                .setVariable3(inviteCode)
                .setVariable7(JUMBO_VALUE_REREFENCE_SCREEN_NAME_HOME)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackLoyaltyAccountTapped(String bannerType) {
        // Unlike the other piggy-bank helpers, variable7 carries the Account screen name here.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(PIGGY_ACCOUNT_TAB_TAPPED)
                .setVariable1(bannerType)
                .setVariable7(JUMBO_VALUE_REREFENCE_SCREEN_NAME_ACCOUNT)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackChatOpenCrystal(String orderStatus, String page, int resId, String resName,
                                            boolean isLogistics, int orderId, boolean isActive) {
        // The Jumbo record holds numbers and state: order id, restaurant id, active as 1 or 0, and
        // the order status. The restaurant name, logistics flag and page go only to the CleverTap
        // event below.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_CRYSTAL_CHAT_OPENED)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(String.valueOf(resId))
                .setVariable3(String.valueOf(isActive ? 1 : 0))
                .setVariable4(orderStatus)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
        // Pushes a second record to CleverTapManager.INSTANCE.
        // TrackerHelper.getClevertapEventWithDefaultProperties starts it under a fixed name, and
        // each addParam attaches one property. resId and isLogistics are boxed with
        // Integer.valueOf and Boolean.valueOf before being attached.
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Crystal_Chat_Support_Tapped")
                .addParam("Restaurant_Name", resName)
                .addParam("Restaurant_ID", Integer.valueOf(resId))
                .addParam("Logistics", Boolean.valueOf(isLogistics))
                .addParam("Order_Status", orderStatus)
                .addParam("Page", page));
    }

    public static void trackCallTapped(String orderStatus, boolean isDriverCall, String page, int resId, int orderId,
                                       String resName, boolean isLogistics, boolean isActive) {
        // Both JUMBO_CRYSTAL_RIDER_CALLED and JUMBO_CRYSTAL_RESTAURANT_CALLED hold
        // "O2CrystalCallButtonTapped", so the Jumbo name is identical for either caller type. Only
        // the CleverTap event below, Crystal_Driver_Call_Tapped or Crystal_Restaurant_Call_Tapped,
        // differs by isDriverCall.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(isDriverCall ? JUMBO_CRYSTAL_RIDER_CALLED : JUMBO_CRYSTAL_RESTAURANT_CALLED)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(String.valueOf(resId))
                .setVariable3(String.valueOf(isActive ? 1 : 0))
                .setVariable4(orderStatus)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
        // Sends the same properties as the chat helper. isDriverCall selects the CleverTap event
        // name before the parameters are chained onto it.
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties(isDriverCall
                        ? "Crystal_Driver_Call_Tapped" : "Crystal_Restaurant_Call_Tapped")
                .addParam("Restaurant_Name", resName)
                .addParam("Restaurant_ID", Integer.valueOf(resId))
                .addParam("Logistics", Boolean.valueOf(isLogistics))
                .addParam("Order_Status", orderStatus)
                .addParam("Page", page));
    }


    // Jumbo constraints starts from here

    public static final String JUMBO_PAGE_NAME_O2_MENU = "O2MenuPage";

    /**
     * Written into variable2 by trackTreatItemAdditionDeletion, whatever callingPage it receives.
     */
    public static final String JUMBO_PAGE_NAME_O2_CART = "O2CartPage";


    /**
     * A single declaration that defines many public static final strings separated by commas.
     * Every name in the list keeps the modifiers of the first one, including the names that
     * continue after the blank line.
     */
    public static final String JUMBO_ENTITY_TYPE_STRING = "entity_type",
            JUMBO_ENTITY_TYPE_STRING_CONSTANT = "restaurant",
            JUMBO_ENTITY_ID_STRING = "entity_id",
            JUMBO_LOCATION_ID_STRING = "location_id",
            JUMBO_LOCATION_TYPE_STRING = "location_type",
            JUMBO_LOCATION_TYPE_STRING_CONSTANT = "dsz",

    JUMBO_DISPLAY_PAGE_STRING = "display_page",
            JUMBO_DISPLAY_PAGE_STRING_CONSTANT = "o2_search",
            JUMBO_USER_FLOW_KEY = "user_flow",
            JUMBO_VERSION_STRING = "version",
            JUMBO_VERSION_STRING_CONSTANT = "2",
            JUMBO_DATA_STRING = "data",
            JUMBO_VAL_IMPRESSION = "impression",
            JUMBO_VAL_CLICK = "click",
            JUMBO_SLIDER_SEQUESNCE_STRING = "slider_sequence",
            JUMBO_AD_POSITION_STRING = "ad_position",
            JUMBO_KEY_BANNER_CLICK = "o2adclick_home",
            JUMBO_KEY_EXPRESS_BANNER_CLICK = "o2adclick_emeals",
            JUMBO_KEY_BANNER_VIEW = "o2adview_home",
            JUMBO_KEY_EXPRESS_BANNER_VIEW = "o2adview_emeals",
            JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK = "O2HomeSearchBarTapped",
            JUMBO_ENAME_HOME_PAGE_TAB_CLICK = "JumboEnameO2HomePageTabClicked",
            JUMBO_KEY_O2_BACKPRESS_WHILE_LOADING_CART = "O2BackpressWhileLoadingCart",
            JUMBO_KEY_O2_LOCATION_PAGE_OPENED = "O2LocationPageOpened",
            JUMBO_KEY_O2_SELECT_ADDRESS_PAGE_OPENED = "O2SelectAddressPageOpened",
            JUMBO_KEY_O2_INTERMEDIATE_PAGE_VIEW = "O2IntermediatePageView",
            JUMBO_KEY_O2_INTERMEDIATE_ADDRESS_BUTTON_CLICK = "O2IntermediateAddressButtonClicked",
            JUMBO_KEY_O2_INTERMEDIATE_PAGE_ORDER_BUTTON_CLICK = "O2IntermediatePageOrderButtonClick",
            JUMBO_KEY_O2_INTERMEDIATE_BACK_BUTTON_PRESSED = "O2IntermediateBackButtonPressed";


    // Address
    public static final String ADD_NEW_ADDRESS_CLICKED = "O2AddNewAddressClicked";
    /**
     * Address-related names. JUMBO_ACTION_SELECT_ADDRESS and JUMBO_ACTION_SELECT_LOCATION are the
     * two values trackMenuAddressSelection picks between for variable2.
     */
    public static final String JUMBO_ADDRESS_SELECTED = "AddressSelected";
    public static final String JUMBO_ACTION_SELECT_ADDRESS = "SelectedAddress",
            JUMBO_ACTION_SELECT_LOCATION = "SelectedLocation";
    /**
     * Names for add-address steps. Several repeat the text of the O2AddAddress* constants further
     * down, which the add-address helpers send.
     */
    public static final String JUMBO_KEY_O2_ADD_ADDRESS_NEXT = "O2AddAddressNext",
            JUMBO_KEY_O2_ADD_ADDRESS_PAGE_COMPLETE_ADDRESS_DONE = "O2AddAddressCompleteAddressDone",
            JUMBO_KEY_O2_ADD_ADDRESS_PAGE_COMPLETE_ADDRESS_TAPPED = "O2AddAddressCompleteAddressTapped",
            JUMBO_KEY_O2_ADD_ADDRESS_PAGE_DELIVERY_INSTRUCTION_DONE = "O2AddAddressDeliveryInstructionDone",
            JUMBO_KEY_O2_ADD_ADDRESS_PAGE_DELIVERY_INSTRUCTION_TAPPED = "O2AddAddressDeliveryInstructionTapped",
            JUMBO_KEY_O2_ADD_ADDRESS_PAGE_DSZ_TAPPED = "O2AddAddressDSZTapped",
            JUMBO_KEY_O2_ADD_ADDRESS_PAGE_NICK_NAME_TAPPED = "O2AddAddressNickNameTapped";
    /**
     * Lowercase nickname values. Any conversion to or from them happens outside the helpers in
     * this class.
     */
    public static final String JUMBO_VALUE_SELECTED_NICK_NAME_HOME = "home",
            JUMBO_VALUE_SELECTED_NICK_NAME_WORK = "work",
            JUMBO_VALUE_SELECTED_NICK_NAME_OTHER = "other";


    // Location
    public static final String HomeSetPreciseLocationImpression = "HomeSetPreciseLocationImpression";
    /**
     * Names sent by trackHomeSetPreciseLocationImpression,
     * trackHomeSetPreciseLocationActionClicked, trackHomeLocationLoaded and
     * trackAppLocationChanged.
     */
    public static final String HomeSetPreciseLocationActionClicked = "HomeSetPreciseLocationActionClicked";
    public static final String HomeLocationLoaded = "HomeLocationLoaded";
    public static final String AppLocationChanged = "AppLocationChanged";

    /**
     * Private texts used only by trackAppLocationPermissionStatus. Its turnedOn flag selects
     * "Always" when true and "Denied" when false.
     */
    private static final String GPS_STATUS_ENABLED = "Always";
    private static final String GPS_STATUS_DISABLED = "Denied";


    /**
     * Location search names. JUMBO_KEY_O2_HOME_LOCATION_BUTTON_CLICKED and
     * JUMBO_KEY_O2_HOME_LOCATION_CHANGED repeat the values of O2HomeLocationButtonClicked and
     * O2HomeLocationChanged above.
     */
    public static final String JUMBO_KEY_O2_LOCATION_SEARCH_CANCEL = "O2LocationSearchCancel",
            JUMBO_O2_LOCATION_SEARCH_RESULTS_SHOWN = "O2LocationSearchResultsShown",
            JUMBO_KEY_O2_LOCATION_SEARCH_RESULT_SELECTED = "O2LocationSearchResultSelected",
            JUMBO_KEY_O2_LOCATION_SEARCH_STARTED_TYPING = "O2LocationSearchStartedTyping",
            JUMBO_KEY_O2_HOME_SEARCH_CANCEL = "O2HomeSearchCancel",
            JUMBO_KEY_O2_HOME_SEARCH_STARTED_TYPING = "O2HomeSearchStartedTyping",
            JUMBO_KEY_O2_HOME_LOCATION_BUTTON_CLICKED = "O2HomeLocationButtonClicked",
            JUMBO_KEY_O2_HOME_LOCATION_CHANGED = "O2HomeLocationChanged",
            JUMBO_NEW_AD_STRING = "isNewAd",
            JUMBO_BANNER_ID_STRING = "banner_id";

    // JUMBO CRYSTAL EVENT NAME
    public static final String JUMBO_CRYSTAL_CHAT_OPENED = "O2CrystalChatButtonTapped",
            JUMBO_CRYSTAL_RESTAURANT_CALLED = "O2CrystalCallButtonTapped",
            JUMBO_CRYSTAL_RIDER_CALLED = "O2CrystalCallButtonTapped";

    /**
     * Names for the tip flow. The Crystal tip helpers below send the shown, fetched,
     * payment-changed, checkout and later-clicked names with the order id in variable1.
     */
    public static final String JUMBO_O2_CRYSTAL_RUNNR_TIP_BUTTON_SHOWN = "O2CrystalRunnrTipButtonShown",
            JUMBO_O2_CRYSTAL_RUNNR_TIP_CHECKOUT_BUTTON_CLICKED = "O2CrystalRunnrTipCheckoutButtonClicked",
            JUMBO_O2_CRYSTAL_RUNNR_TIP_DATA_FETCHED = "O2CrystalRunnrTipDataFetched",
            JUMBO_O2_CRYSTAL_RUNNR_TIP_DO_IT_LATER_CLICKED = "O2CrystalRunnrTipDoItLaterClicked",
            JUMBO_O2_CRYSTAL_RUNNR_TIP_PAYMENT_METHOD_CHANGED = "O2CrystalRunnrTipPaymentMethodChanged",
            JUMBO_O2_RUNNR_TIP_BUTTON_CLICKED = "O2RunnrTipButtonClicked",
            JUMBO_ENAME_O2_CRYSTAL_FULL_REFUND_CLICKED = "O2CrystalFullRefundClicked",
            JUMBO_ENAME_O2_CRYSTAL_KEEP_PLAN_IN_REFUND_CLICKED = "O2CrystalKeepPlanInRefundClicked",
            JUMBO_ENAME_O2_CRYSTAL_SEE_MEMBERSHIP_DETAILS = "O2CrystalSeeMembershipDetails";

    // ***************  Home page Events *****//
    public static final String JUMBO_VALUE_QUICK_FILTER_SELECTED = "O2QuickFiltersSelected",
            JUMBO_KEY_CUISINE_HOME_ITEM = "O2_CUISINE_HOME_ITEM",
            JUMBO_VALUE_CUISINE_HOME_ITEM_CLICKED = "O2_CUISINE_HOME_ITEM_CLICKED";

    /**
     * Home-page names. JUMBO_O2_HOME_PAGE_LOADED is what trackHomePageLoad sends, and the two
     * mosaic names repeat O2QuickFiltersMosaicImpression and O2QuickFiltersMosaicSelected.
     */
    public static final String JUMBO_O2_HOME_PAGE_LOAD = "O2HomePageLoad",
            JUMBO_O2_HOME_PAGE_LOADED = "O2HomePageLoaded",
            JUMBO_O2_HOME_QUERY_SEARCH = "O2HomeQuerySearch",
            JUMBO_O2_HOME_SEARCH_NO_RESULTS_SHOWN = "O2HomeSearchNoResultsShown",
            JUMBO_O2_HOME_SEARCH_PARSING_START = "O2HomeSearchParsingStart",
            JUMBO_O2_HOME_SEARCH_RESULTS_SHOWN = "O2HomeSearchResultsShown",
            JUMBO_O2_HOME_SEARCH_RESULT_DISCARD = "O2HomeSearchResultsDiscard",
            JUMBO_O2_HOME_NO_LOCATION_SCREEN_SHOWN = "O2HomeNoLocationScreenShown",
            JUMBO_O2_HOME_NO_LOCATION_SCREEN_AUTO_DETECT_LOCATION_BUTTON_CLICKED = "O2HomeNoLocationScreenAutoDetectLocationButtonClicked",
            JUMBO_O2_HOME_NO_LOCATION_SCREEN_MANUALLY_SELECT_LOCATION_BUTTON_CLICKED = "O2HomeNoLocationScreenManuallySelectLocationButtonClicked",
            JUMBO_O2_CACHED_LOCATION_USED = "O2CachedLocationUsed",
            JUMBO_O2_FILTERS_SELECTED = "O2FiltersSelected",
            JUMBO_O2_FILTER_CUISINE_SELECTED = "O2FilterCuisineSelected",
            JUMBO_O2_FAB_CLICK = "JumboEnameO2FabClicked",
            JUMBO_O2_FAB_ITEM_CLICK = "O2FabItemClicked",
            JUMBO_O2_MOSAIC_IMPRESSIONS = "O2QuickFiltersMosaicImpression",
            JUMBO_O2_MOSAIC_SELECT = "O2QuickFiltersMosaicSelected",
            JUMBO_HOME_TOP_BANNER_IMPRESSION = "O2HomeTopBannerImpression",
            JUMBO_HOME_TOP_BANNER_TAPPED = "O2HomeTopBannerTapped",
            JUMBO_HOME_TOP_BANNER_CLOSED = "O2HomeTopBannerClosed",
            JUMBO_OFFER_BANNER_IMPRESSION = "OfferInfoBannerImpression";

    /**
     * JUMBO_KEY_O2_RES_CLICK has the same value as O2ResClick, which both trackRestClick and
     * trackO2ResClick send.
     */
    public static final String JUMBO_KEY_O2_RES_CLICK = "O2ResClick",
            JUMBO_RES_CLICK_SOURCE_SEARCH_TAG = "search",
            JUMBO_RES_CLICK_SOURCE_FILTER_TAG = "filters",
            JUMBO_RES_CLICK_SOURCE_RECOMMENDATIONS_TAG = "recommendations";

    public static final String JUMBO_KEY_O2_FAVORITE_SNIPPET_REORDER_BUTTON_CLICKED = "O2FavoriteSnippetReorderButtonClicked",
            JUMBO_KEY_O2_HISTORY_PAGE_VIEW_FAVORITE_ORDERS_CLICKED = "O2HistoryPageViewFavouriteOrdersClicked";

    // **************  Menu PAge Events *****//
    public static final String JUMBO_O2_FIRST_DISH_ADDED = "O2FirstDishAdded",
            JUMBO_ENAME_MENU_CATEGORY_TAPPED = "O2MenuExpandTapped",
            JUMBO_ENAME_MENU_ITEM_ADD = "O2DishAdded",
            JUMBO_ENAME_MENU_ITEM_DELETE = "O2DishRemoved",
            JUMBO_ENAME_MENU_CART_CLICKED = "ViewCartOnMenu",
            JUMBO_ENAME_MENU_CUSTOMIZATION_LOADED = "O2MenuCustomizationLoaded",
            JUMBO_ENAME_MENU_REVIEW = "JumboEnameO2MenuReviews",
            JUMBO_ENAME_MENU_PHOTOS = "JumboEnameO2MenuPhotos",
            JUMBO_ENAME_MENU_ITEM_IMPRESSIONS = "O2MenuItemsImpression",
            JUMBO_ENAME_MENU_PAGE_ADD_ITEM_FROM_PREVIOUSLY_ORDERED_SECTION_CLICK = "JumboEnameO2AddItemFromPreviouslyOrderedSection",
            JUMBO_ENAME_MENU_PAGE_ADD_ITEM_FROM_BESTSELLER_SECTION_CLICK = "O2BestSellerDishAdded",
            JUMBO_ENAME_MENU_PAGE_HEART_CLICK = "JumboEnameO2MenuHeartClicked",
            JUMBO_ENAME_MENU_PAGE_PHOTO_CARAOUSEL_CLICK = "JumboEnameO2MenuPhotoCaraouselFlicked",
            JUMBO_ENAME_MENU_RESTAURANT_DELIVERING_TO_LOCATION_CLICK = "O2MenuViewOtherRestaurantsShown",
            JUMBO_ENAME_MENU_CHANGE_ADDRESS_CLICK = "JumboEnameO2ChangeAddressMenuClickOldAddress",
            JUMBO_ENAME_MENU_SELECT_NEW_ADDRESS = "JumboEnameO2ChangeAddressMenuClickNewAddress",
            JUMBO_ENAME_O2_QUICK_MEALS_ITEM_TAPPED = "O2QuickMealsDishTapped",
            JUMBO_ENAME_QUICK_MEALS_MENU_ITEM_ADD = "O2QuickMealsDishAdded",
            JUMBO_ENAME_QUICK_MEALS_MENU_ITEM_DELETE = "O2QuickMealsDishRemoved",
            JUMBO_ENAME_O2_CART_PAGE_BOTTOM_BUTTON_TAPPED = "O2CartPageBottomButtonTapped",
            JUMBO_KEY_O2_INTERSTITIAL_PHOTOS = "O2InterstitialPhotos",
            JUMBO_KEY_O2_INTERSTITIAL_REVIEWS = "O2InterstitialReviews",
            JUMBO_KEY_WRONG_PROMO_CODE = "O2PromoCodeInvalid",
            JUMBO_KEY_WRONG_REFERRAL_CODE = "O2ReferralCodeInvalid";

    /**
     * JUMBO_O2_MENU_FETCHED is sent by trackO2MenuFetched, and the failed-on-address-change name
     * by trackJumboEnameO2MenuFetchFailedOnAddressChange.
     */
    public static final String JUMBO_O2_MENU_FETCHED = "O2MenuFetched",
            JUMBO_O2_MENU_FETCH_FAILED_ON_ADDRESS_CHANGE = "O2MenuFetchFailedOnAddressChange",
            JUMBO_O2_MENU_LOAD = "O2MenuLoad",
            JUMBO_O2_MENU_PAGE_TIME_SPENT = "O2MenuPageTimeSpent",
            JUMBO_O2_MENU_PREFETCH = "O2MenuPrefetch",
            JUMBO_O2_MENU_SEARCH_CLICKED = "O2MenuSearchClicked",
            JUMBO_KEY_O2_MENU_ITEM_IMAGE_CLICK = "O2MenuItemImageClicked",
            JUMBO_KEY_O2_MENU_ITEM_IMAGE_OPEN = "O2MenuItemImageOpen",
            JUMBO_KEY_O2_MENU_TOP_BANNER_CLICK = "O2MenuTopBannerClicked",
            JUMBO_KEY_O2_SAVED_CART = "O2SavedCart",
            JUMBO_KEY_CALL_TAB_STATUS = "O2CallTabStatus";

    // ************* Quick Meals Events ***********//
    public static final String JUMBO_ENAME_O2_ADDRESS_CHANGED_QUICK_MEALS = "O2QuickMealsAddressChanged",
            JUMBO_ENAME_O2_LOCATION_CHANGED_QUICK_MEALS = "O2QuickMealsLocationChanged",
            O2_CHANGE_LOCATION_CLICK_QUICK_MEALS = "O2QuickMealsChangeLocationClicked",
            JUMBO_ENAME_O2_QUICK_MEALS_PAGE_LOADED = "O2QuickMealsPageLoaded",
            JUMBO_VAL_SERVE = "serve";

    /**
     * The three int codes that trackQuickMealsPopUp switches on: 0 shown, 1 yes clicked, 2 no
     * clicked. They are compile-time constants, which is what lets them serve as case labels.
     */
    public static final int JUMBO_QUICK_MEALS_ACTION_POPUP_OPEN = 0, JUMBO_QUICK_MEALS_ACTION_YES_CLICKED = 1, JUMBO_QUICK_MEALS_ACTION_NO_CLICKED = 2;

    // ************* Menu Page Events ***************//
    public static final String JUMBO_ENAME_KNOW_MORE_TAPPED = "RedRestaurantPageKnowMoreTapped";


    // ************* Login/SignUp/Sign In Screen Events **************//
    public static final String JUMBO_ENAME_LOGIN_SCREEN_PRESENTED = "LoginScreenPresented";

    /**
     * Interface fields are implicitly public static final, so each of these interfaces works as a
     * named group of string constants rather than a type to implement.
     */
    public interface JUMBO_SIGNUP_LOGIN_VAR1 {

        String LOGIN = "login";
        String SIGNUP = "signup";
    }

    public interface JUMBO_SIGNUP_LOGIN_VAR2 {

        String GOOGLE = "google";
        String FACEBOOK = "facebook";
        String ZOMATO_LOGIN = "zomato_login";
    }

    /**
     * The event name trackLoginSuccess sends, with its two variables supplied by the caller.
     */
    public static final String JUMBO_ENAME_SIGNUP_LOGIN = "SignupLogin";

    public interface JUMBO_SIGNIN_FAILED_VAR2 {
        String SIGNUP = "SignUp";
        String LOGIN = "LogIn";
    }

    /**
     * JUMBO_ENAME_SIGNIN_FAILED is sent by trackLoginFail. JUMBO_LOGIN_SCREEN is the screen text
     * trackLoginPageEvent passes to JumboManager.trackEvent.
     */
    public static final String JUMBO_ENAME_SIGNIN_FAILED = "SignInFailedForZomato";
    public static final String JUMBO_LOGIN_SCREEN = "ZomatoLoginViewController";

    // ************* Cart Page Events *****************//
    public static final String JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS = "JumboEnameO2SelectExistingAddress",
            JUMBO_ENAME_CART_SAVE_NEW_ADDRESS = "JumboEnameO2SaveNewAddress",
            JUMBO_ENAME_CART_NEW_ADDRESS_CLICKED = "JumboEnameO2AddNewAddressClicked",
            JUMBO_ENAME_CART_EXTRAS_SELECTION = "JumboEnameO2ExtrasSelection",
            JUMBO_ENAME_CART_TAXES_AND_CHARGES_CLICKED = "JumboEnameO2TaxesAndChargesPopUpShown",
            JUMBO_ENAME_CART_CANCEL_ORDER_SHOWN = "JumboEnameO2OrderPlaceConfirmShown",
            JUMBO_ENAME_CART_CANCEL_ORDER_CLICKED = "JumboEnameO2OrderPlaceConfirmCancelClicked",
            JUMBO_ENAME_CART_PAY_BUTTON_CLICK = "JumboEnameO2PaymentButtonClicked",
            JUMBO_ENAME_CART_PROMO_APPLIED = "JumboEnameO2PromoCodeApplied",
            JUMBO_ENAME_CART_PAYMENT_METHOD = "JumboEnameO2PaymentMethodDefault",
            JUMBO_ENAME_CART_PAGE_CHANGE_ADDRESS = "JumboEnameO2CartAddressChangeClicked",
            JUMBO_ENAME_O2_FREE_DISH_REMOVE_POPUP_SHOWN = "O2FreeDishRemovePopUpShown",
            JUMBO_ENAME_O2_FREE_DISH_REMOVE_POPUP_REMOVE_CLICKED = "O2FreeDishRemovePopUpRemoveClicked",
            JUMBO_ENAME_O2_FREE_DISH_REMOVE_POPUP_KEEP_CLICKED = "O2FreeDishRemovePopUpKeepClicked",
            JUMBO_ENAME_O2_TAXES_AND_CHARGES_POPUP_SHOWN = "O2TaxesAndChargesPopUpShown";

    /**
     * Cart names. The full-loader and tip names here are sent by the trackJumboEnameO2Cart*
     * helpers. O2_CHANGE_ADDRESS_FROM_CART repeats JUMBO_O2_CHANGE_ADDRESS_FROM_CART.
     */
    public static final String JUMBO_O2_CART_FULL_LOADER_SHOWN = "O2CartFullLoaderShown",
            JUMBO_O2_CART_FULL_LOADER_HIDDEN = "O2CartFullLoaderHidden",
            JUMBO_O2_CART_RUNNR_TIP_SHOWN = "O2CartRunnrTipShown",
            JUMBO_O2_CART_RUNNR_TIP_AMOUNT_TAPPED = "JumboEnameO2RunnrTipAmountTapped",
            JUMBO_O2_CART_RUNNR_TIP_COD_POPUP_SHOWN = "JumboEnameO2RunnrTipCODPopUpShown",
            JUMBO_O2_CHANGE_ADDRESS_FROM_CART = "O2ChangeAddressFromCart",
            JUMBO_O2_PROMO_CODE_BECAME_FIRST_RESPONDER = "JumboEnameO2PromoCodeBecameFirstResponder",
            JUMBO_KEY_O2_ALWAYS_SHOW_ITEMS_ADDED_ON_CHECKOUT = "O2AlwaysShowItemsAddedOnCheckout",
            JUMBO_KEY_O2_ALWAYS_SHOW_ITEMS_VISIBLE_ON_CHECKOUT = "O2AlwaysShowItemsVisibleOnCheckout",
            JUMBO_KEY_O2_MIN_ORDER_REJECT = "O2MinOrderViewOnCartPage",
            JUMBO_KEY_O2_PLACED_ORDER_CALL_FAILURE = "O2PlaceOrderFailed",
            JUMBO_KEY_ORDER_PLACED = "order placed",
            O2_CART_ADD_PAYMENT_METHOD_TAPPED = "O2CartAddPaymentMethodTapped",
            O2_CART_CHANGE_PAYMENT_METHOD_TAPPED = "O2CartChangePaymentMethodTapped",
            O2_RUNNR_TIP_AMOUNT_TAPPED = "O2RunnrTipAmountTapped",
            O2_CHANGE_ADDRESS_FROM_CART = "O2ChangeAddressFromCart";

    /**
     * trackTreatItemAdditionDeletion picks between the added and removed names from its isAdded
     * flag.
     */
    public static final String JUMBO_O2_TREATS_BANNER_CLICK = "O2TreatsBannerClick",
            JUMBO_O2_TREATS_PLAN_ADDED_TO_CART = "O2TreatsPlanAddedToCart",
            JUMBO_O2_TREATS_PLAN_REMOVED_FROM_CART = "O2TreatsPlanRemovedFromCart",
            JUMBO_ENAME_O2_TREATS_PLAN_PURCHASED = "O2TreatsPlanPurchased";

    // Profile Screen
    public static final String JUMBO_ENAME_PERSONAL_DETAILS_CHANGE = "JumboEnameO2ChangePersonalDetails";

    public static final String JUMBO_ENAME_PHONE_VERIFICATION_START = "JumboEnameO2PhoneVerficationStart";

    public static final String JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED = "JumboEnameO2PhoneVerficationEnd";

    public static final String JUMBO_PHONE_VERIFICATION_PAGE_VISIBLE = "PhoneNumberVerificationPageView";

    // Review Submission

    public static final String JUMBO_APP_RATING_SCREEN = "Rating Prompt";
    /**
     * Texts the rating helpers combine: the popup event name, the first or second prompt in
     * variable1, and the store or feedback prompt in variable4.
     */
    public static final String JUMBO_APP_RATING_FIRST_POPUP = "First Prompt";
    public static final String JUMBO_APP_RATING_SECOND_POPUP = "Second Prompt";
    public static final String JUMBO_ENAME_APP_RATING_POPUP = "TwoStepRatingPrompt";
    public static final String JUMBO_APP_RATING_PLAYSTORE_PROMPT = "App Store Prompt";
    public static final String JUMBO_APP_RATING_FEEDBACK_PROMPT = "Feedback Prompt";

    // HygieneEvents

    public static final String JUMBO_HYGIENE_CLICKED = "HygieneClickedMenuPage";

    // Mosaic Section

    public static final String JUMBO_O2_MOSAIC_CLICK = "O2HomeBanner",
            JUMBO_O2_RAILS_CLICK = "O2RailsClick";


    // ************* App Launched Events *************//
    public static final String JUMBO_ENAME_APP_LAUNCHED = "O2AppLaunched";

    /**
     * The event name trackSuccessfulLogin sends, with a restaurant id and a slug.
     */
    public static final String JUMBO_ENAME_SUCCESSFUL_LOGIN = "loginAdid";

    public static final String JUMBO_KEY_ADID = "adid";

    /**
     * Search and notification names. The cuisine, dish, restaurant, chain, load-more and
     * location-changed names are each sent by a dedicated helper further down.
     */
    public static final String JUMBO_O2_JOKER_RES_CLICK = "JumboEnameO2JokerResClick",
            JUMBO_ENAME_SEARCH_RESTAURANT_CLICK = "O2SearchResClicked",
            JUMBO_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK = "O2SearchResChainClicked",
            JUMBO_ENAME_SEARCH_CUISINE_CLICK = "O2SearchCuisineClicked",
            JUMBO_ENAME_SEARCH_DISH_CLICK = "O2SearchDishClicked",
            JUMBO_ENAME_SEARCH_MORE_RES_CLICK = "O2SearchViewMoreResClicked",
            JUMBO_ENAME_SEARCH_LOCATION_CHANGED_CLICK = "O2SearchLocationChanged",
            JUMBO_ENAME_RED_REQUEST_CALLBACK = "RedRequestCallback",
            JUMBO_ENAME_RED_SHARE_CODE = "RedShareCode",
            JUMBO_VALUE_POPUP_BUTTON_CLICKED = "O2PopupButtonClicked",
            JUMBO_VALUE_PUSH_NOTIFICATION_CLICKED = "O2PushNotificationClicked",
            JUMBO_KEY_PUSH_NOTIFICATION = "O2PushNotification",
            JUMBO_VALUE_PUSH_NOTIFICATION_RECIEVED = "O2PushNotificationReceived";

    // ************ Screen Names *************//
    public static final String JUMBO_KEY_REREFENCE_SCREEN_NAME = "REREFENCE_SCREEN_NAME",
            JUMBO_VALUE_REREFENCE_SCREEN_NAME_HOME = "Home",
            JUMBO_VALUE_REREFENCE_SCREEN_NAME_SEARCH = "Search",
            JUMBO_VALUE_REREFENCE_SCREEN_NAME_CART = "Cart",
            JUMBO_VALUE_REREFENCE_SCREEN_NAME_QUICK_MEALS = "QuickMealss",
            JUMBO_VALUE_REREFENCE_SCREEN_NAME_ACCOUNT = "Account",
            JUMBO_VALUE_REREFENCE_SCREEN_NAME_MENU = "Menu";

    // ************ O2 SELECT LOCATION PAGE ******************//
    public static final String JUMBO_O2_SELECTION_LOCATION_PAGE_OPENED = "JumboEnameSelectionLocationPageOpened",
            JUMBO_O2_AUTO_DETECT_LOCATION_CLICKED = "JumboEnameO2AutoDetectLocationClicked",
            O2SelectLocationCurrentLocationTapped = "O2SelectLocationCurrentLocationTapped",
            JUMBO_O2_AUTO_DETECT_LOCATION_FETCHED = "JumboEnameO2AutoDetectLocationFetched",
            O2SelectLocationCurrentLocationFetched = "O2SelectLocationCurrentLocationFetched",
            O2AddAddressFromCart = "O2AddAddressFromCart",
            O2SelectExistingAddress = "O2SelectExistingAddress ",
            O2ChangeAddressFromCart = "O2ChangeAddressFromCart",
            O2SelectLocationResultTapped = "O2SelectLocationResultTapped";

    //*********************** O2 ADD LOCATION PAGE*****************************//

    public static final String O2AddAddressDSZTapped = "O2AddAddressDSZTapped",
            O2AddAddressCompleteAddressTapped = "O2AddAddressCompleteAddressTapped",
            O2AddAddressCompleteAddressType = "O2AddAddressCompleteAddressType",
            O2AddAddressDeliveryInstructionTapped = "O2AddAddressDeliveryInstructionTapped",
            O2AddAddressDeliveryInstructionsType = "O2AddAddressDeliveryInstructionsType",
            O2AddAddressNickNameTapped = "O2AddAddressNickNameTapped",
            O2AddAddressNext = "O2AddAddressNext";

    //*********************** O2 DROP PIN PAGE*****************************//

    public static final String O2DropPinMapLoaded = "O2DropPinMapLoaded",
            O2DropPinBackButtonTapped = "O2DropPinBackButtonTapped",
            O2DropPinPinMoved = "O2DropPinPinMoved";


    /**
     * trackO2CartCheckoutButtonClicked chooses between the first two names by its quick-meals
     * flag.
     */
    public static final String O2_CART_CHECKOUT_ACTION_CLICKED = "O2CartCheckoutActionClicked",
            QUICK_MEALS_CART_CHECKOUT_ACTION_CLICKED = "O2QuickMealsCartCheckoutActionClicked",
            O2_CART_PROMO_CLICKED = "O2CartPromoClicked",
            JUMBO_O2_RATING_POPUP_DISMISSED = "O2RatingPopupDismissed",
            JUMBO_O2_RATING_POPUP_SHOWN = "O2RatingPopupShown";

    /**
     * These repeat the literals used inside trackPreSuggestionImpression and
     * trackPreSuggestionClick.
     */
    public static final String O2_PRE_SEARCH_SUGGESTION_IMPRESSION = "O2PreSearchSuggestionImpression";
    public static final String O2_PRE_SEARCH_SUGGESTION_CLICK = "O2PreSearchSuggestionClicked";
    public static final String O2_CHANGE_PERSONAL_DETAILS = "O2ChangePersonalDetails";
    public static final String O2_EXTRA_PAYMENT_METHOD_CHANGED = "O2ExtrasPaymentMethodChangeClicked";
    public static final String O2CartPageLoaded = "O2CartPageLoaded";
    public static final String O2RunnrTipPaidSuccess = "O2RunnrTipPaidSuccess";
    public static final String O2_CRYSTAL_SCRATCH_CARD_SCRATCH_BEGIN = "O2CrystalScratchCardScratchBegin";
    public static final String O2_CRYSTAL_SCRATCH_CARD_SCRATCH_END = "O2CrystalScratchCardScratchEnd";
    /**
     * Sent by trackAppLocationPermissionStatus with the GPS status text and two flags.
     */
    public static final String JUMBO_APP_LOCATION_PERMISSION_STATUS = "AppLocationPermissionStatus";
    public static final String O2ComboPageLoaded = "O2ComboPageLoaded";
    public static final String O2ComboCustomizationLoaded = "O2ComboCustomizationLoaded";
    public static final String O2ComboDishAdded = "O2ComboDishAdded";
    public static final String O2ComboDishRemoved = "O2ComboDishRemoved";
    public static final String O2TaxesAndChargesPopUpShown = "O2TaxesAndChargesPopUpShown";
    public static final String O2TaxesAndChargesViewed = "O2TaxesAndChargesViewed";
    public static final String O2ComboNavigatorButtonTapped = "O2ComboNavigatorButtonTapped";
    public static final String O2ComboBottomButtonTapped = "O2ComboBottomButtonTapped";

    /**
     * The map key that the ad helpers set to click, impression, serve or a caller-chosen event.
     * KEY_ACTION further down holds the same text.
     */
    public static final String JUMBO_ACTION_STRING = "action";

    public static final String
            O2SearchCuisinesTileImpression = "O2SearchCuisinesTileImpression",
            O2SearchCuisinesTileSelected="O2SearchCuisinesTileSelected",
            O2HomeSearchBarTapped = "O2HomeSearchBarTapped";

    public static final String
            O2TodaysExclusivesSelected = "O2TodaysExclusivesSelected",
            O2TodaysExclusivesImpression = "O2TodaysExclusivesImpression";

    /**
     * Filter-panel names. Each one is sent by the matching trackO2Filters* helper with up to two
     * text variables.
     */
    public static final String

            O2FiltersApplied = "O2FiltersApplied",
            O2FiltersSortBySelected = "O2FiltersSortBySelected",
            O2FiltersCuisinesSelected = "O2FiltersCuisinesSelected",
            O2FiltersCuisinesSearched = "O2FiltersCuisinesSearched",
            O2FiltersCleared = "O2FiltersCleared",
            O2FiltersClosed = "O2FiltersClosed";

    /**
     * O2_FILTERS_SORT_BY_SELECTED has the same value as O2FiltersSortBySelected above.
     */
    public static final String O2_FILTERS_QUICK_FILTERS_SELECTED = "O2FiltersQuickFiltersSelected",
            O2_FILTERS_SORT_BY_SELECTED = "O2FiltersSortBySelected";

    /**
     * Sent by trackGenericCollectionsImpression and trackGenericCollectionsSelected.
     */
    public static final String O2_GENERIC_COLLECTIONS_IMPRESSION = "O2GenericCollectionsImpression",
            O2_GENERIC_COLLECTIONS_SELECTED = "O2GenericCollectionsSelected";

    public static final String O2_POPULAR_CUISINES_TILE_IMPRESSION = "O2PopularCuisinesTileImpression",
            O2_POPULAR_CUISINES_TILE_SELECTED = "O2PopularCuisinesTileSelected",
            O2_PREVIOUS_ORDER_TILE_IMPRESSION = "O2PreviousOrderTileImpression",
            O2_PREVIOUS_ORDER_TILE_SELECTED = "O2PreviousOrderTileSelected",
            O2_TRENDING_BRANDS_TILE_IMPRESSION = "O2TrendingBrandsTileImpression",
            O2_TRENDING_BRANDS_TILE_SELECTED = "O2TrendingBrandsTileSelected";

    /**
     * The four promo-page names. Their helpers put ids in variables 1 and 2 and descriptions in
     * variable6.
     */
    public static final String PromoPageLoaded = "PromoPageLoaded",
            PromoPagePromoImpression = "PromoPagePromoImpression",
            PromoPagePromoApplyClicked = "PromoPagePromoApplyClicked",
            PromoPagePromoDetailsClicked = "PromoPagePromoDetailsClicked";

    public static final String KEY_APP_TYPE = "app_type";

    public static final String JUMBO_AUTOSUGGESTION_LOG_TABLE = "zautosuggestion_events_log";

    /**
     * The table key passed as the first argument of JumboManager.trackStringMap by the click,
     * impression, serve and boosted-ad helpers.
     */
    public static final String JUMBO_JADTRACKING_KEY = "jadtracking";

    // *************  Jumbo for Tracking phone verification page *************** //

    public static final String JUMBO_KEY_PHONE_VERIFICATION = "phoneVerification";

    // *************  Jumbo for Tracking my cart page preference events *************** //
    public static final String KEY_FROM_CART_PAGE = "O2CartPageSelectAddress",
            KEY_FROM_ORDER_HOME = "O2OrderHome",
            KEY_FROM_RESTAURANT_MENU = "O2RestaurantMenu",
            KEY_FROM_RESTAURANT_INTERSTITIAL = "O2RestaurantInterstitial",
            KEY_FROM_ADDRESS_BOOK = "O2UserAddressBook",
            KEY_FROM_SELECT_ANOTHER_LOCATION = "O2SelectAnotherLocation",
            KEY_FROM_MANUALLY_SELECT_LOCATION = "O2ManuallySelectLocation";

    // *************  Jumbo App Track User Location Events *************** //

    public static final String KEY_SELECT_LOCATION_SOURCE = "select_location_source";
    public static final String KEY_LOCATION_CALL_SOURCE_ORDER_HOME = "OrderHome";
    public static final String KEY_LOCATION_CALL_SOURCE_ORDER_MENU = "OrderMenu";
    public static final String KEY_LOCATION_CALL_SOURCE_ORDER_INTERMEDIATE = "OrderIntermediate";
    public static final String KEY_LOCATION_CALL_SOURCE_ORDER_ADD_ADDRESS = "OrderAddAddress";
    public static final String KEY_LOCATION_CALL_SOURCE_ORDER_SELECT_ANOTHER_LOCATION = "OrderSelectAnotherLocation";
    public static final String KEY_LOCATION_CALL_SOURCE_ORDER_APP_MANUALLY_DETECT = "OrderAppManuallyDetect";

    // *************  Jumbo for Tracking pre-post use case prompt *************** //
    public static final String SUBMIT_REVIEW_HARD_PROMPT_TWO = "submit_review_hard_prompt_two";
    public static final String SUBMIT_DRAFT_HARD_PROMPT_TWO = "submit_draft_hard_prompt_two";
    public static final String SUBMIT_CHARACTER_ERROR_HARD_PROMPT_TWO = "submit_character_error_hard_prompt_two";
    public static final String HARD_PROMPT_TWO_SHOWN_RATE_ORDER = "hard_prompt_two_shown_rate_order";
    public static final String HARD_PROMPT_TWO_SHOWN_PLACE_ORDER = "hard_prompt_two_shown_place_order";
    public static final String HARD_PROMPT_ONE_VIEWED = "o2ratingh1_viewed_review_prompt";

    public static final String LABEL_ADDRESSES = "Addresses";

    public static final String JUMBO_O2_ADD_CARD_CLICK = "AddCardClick";

    // Payment Offer Tracking Events
    public static final String O2_PAYMENT_OFFER_IMPRESSION = "O2HomeBankOfferImpression",
            O2_PAYMENT_OFFER_CLICKED = "O2HomeBankOfferClicked",
            O2_PAYMENT_OFFER_SHARE_TAPPED = "O2HomeBankOfferCodeCopied";


    public static final String JUMBO_KEY_NON_DELIVERY_SUBZONE_SELECTED = "O2AddAddressNotDeliveringSubzoneEntered",
            JUMBO_VALUE_ENTERED_ADDRESS = "ENTERED_ADDRESS",
            JUMBO_VALUE_ENTERED_INSTRUCTION = "ENTERED_INSTRUCTION";

    /**
     * Generic parameter keys. KEY_SEARCH_ENTITY_TYPE and KEY_SEARCH_ENTITY_ID repeat the values of
     * JUMBO_ENTITY_TYPE_STRING and JUMBO_ENTITY_ID_STRING.
     */
    public static final String KEY_ACTION = "action";
    public static final String KEY_CALL_SOURCE = "call_source";
    public static final String KEY_ADDRESS_SOURCE = "address_source";
    public static final String KEY_LOCATION_ID = "location_id";
    public static final String KEY_LOCATION_TYPE = "location_type";
    public static final String KEY_PAGE_TYPE = "page_type";
    public static final String KEY_SEARCH_ID = "search_id";
    public static final String KEY_QUERY_ID = "query_id";
    public static final String KEY_QUERY_TYPE = "query_type";
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEY_RANK = "rank";
    public static final String KEY_SEARCH_ENTITY_TYPE = "entity_type";
    public static final String KEY_SEARCH_ENTITY_ID = "entity_id";


    public static final String KEY_SUGGESTION_ID = "suggestion_id";

    /**
     * The loyalty event names sent by the four piggy-bank helpers above.
     */
    public static final String TOP_BANNER_TYPE_PIGGY_BANK = "z_loyalty",
            PIGGY_ACCOUNT_TAB_TAPPED = "O2PiggyBankAccountTabTapped",
            PIGGY_BANK_GET_IN_TAPPED = "O2PiggyBankGetInTapped",
            PIGGY_INVITE_CODE_COPIED = "O2PiggyBankInviteCodeCopied",
            O2_PIGGY_BANK_HOME_CARD_CLOSE_TAPPED = "O2PiggyBankHomeCardCloseTapped";


    public static void trackJumboEnameO2MenuFetchFailedOnAddressChange(int addressId) {
        // The address id is written in decimal into variable1, the only slot this event fills.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_MENU_FETCH_FAILED_ON_ADDRESS_CHANGE)
                .setVariable1(String.valueOf(addressId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * The shown and hidden loader events carry the same single value, so a pair of records for one
     * address shares variable1.
     */
    public static void trackJumboEnameO2CartFullLoaderShown(int addressId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CART_FULL_LOADER_SHOWN)
                .setVariable1(String.valueOf(addressId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2CartFullLoaderHidden(int addressId) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CART_FULL_LOADER_HIDDEN)
                .setVariable1(String.valueOf(addressId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * The order id is written in decimal, so 1042 becomes "1042".
     */
    public static void trackJumboEnameO2CrystalRunnrTipButtonShown(int orderID) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CRYSTAL_RUNNR_TIP_BUTTON_SHOWN)
                .setVariable1(String.valueOf(orderID))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Both values arrive as text and are sent unchanged, the tip amount after the order id.
     */
    public static void trackJumboEnameO2RunnrTipButtonClicked(String orderID, String tipAmount) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_RUNNR_TIP_BUTTON_CLICKED)
                .setVariable1(orderID)
                .setVariable2(tipAmount)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2CrystalRunnrTipDataFetched(String orderID) {
        // orderID is already a String, so String.valueOf only turns null into the text "null".
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CRYSTAL_RUNNR_TIP_DATA_FETCHED)
                .setVariable1(String.valueOf(orderID))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Builds a new Gson for each call and serialises the whole parameter map to JSON in variable6.
     * A map holding tag to home becomes {"tag":"home"}. No other slot is set.
     */
    public static void trackDSZTappedAddress(HashMap<String, String> jumboParams) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2AddAddressDSZTapped)
                .setVariable6(new Gson().toJson(jumboParams))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2CrystalRunnrTipPaymentMethodChanged(String orderID,
                                                                            int total,
                                                                            String tip) {
        // total is the only int and is written in decimal. The tip text passes through unchanged
        // into variable3.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CRYSTAL_RUNNR_TIP_PAYMENT_METHOD_CHANGED)
                .setVariable1(String.valueOf(orderID))
                .setVariable2(String.valueOf(total))
                .setVariable3(tip)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2CrystalRunnrTipCheckoutButtonClicked(String orderID,
                                                                             int total,
                                                                             String tip) {
        // Same three-slot layout as the payment-method-changed helper, under the checkout name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CRYSTAL_RUNNR_TIP_CHECKOUT_BUTTON_CLICKED)
                .setVariable1(String.valueOf(orderID))
                .setVariable2(String.valueOf(total))
                .setVariable3(tip)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2CrystalRunnrTipDoItLaterClicked(String orderID,
                                                                        int total,
                                                                        String tip) {
        // Same layout again, under the do-it-later name, so the three tip helpers can be compared
        // slot by slot.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CRYSTAL_RUNNR_TIP_DO_IT_LATER_CLICKED)
                .setVariable1(String.valueOf(orderID))
                .setVariable2(String.valueOf(total))
                .setVariable3(tip)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2CartRunnrTipShown(int orderID, String prefillTip,
                                                          int selectedTipAmount) {
        // TextUtils.isEmpty is true for both null and "", so a missing prefill tip is sent as an
        // empty string. The selected amount 30 becomes "30".
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CART_RUNNR_TIP_SHOWN)
                .setVariable1(String.valueOf(orderID))
                .setVariable2(TextUtils.isEmpty(prefillTip) ? "" : prefillTip)
                .setVariable3(String.valueOf(selectedTipAmount))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * Records only the order id for a tip amount tap. trackO2RunnrTipAmountTapped sends a
     * different name that also includes the payment mode and tip.
     */
    public static void trackJumboEnameO2RunnrTipAmountTapped(int orderID) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CART_RUNNR_TIP_AMOUNT_TAPPED)
                .setVariable1(String.valueOf(orderID))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2RunnrTipCODPopUpShown() {
        // Carries no variables; the event name alone is the record.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CART_RUNNR_TIP_COD_POPUP_SHOWN)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    /**
     * The order id is written in decimal as the single variable of the FAB click.
     */
    public static void trackJumboEnameO2FabClicked(int orderID) {
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_FAB_CLICK)
                .setVariable1(String.valueOf(orderID))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2FabItemClicked(int orderID, int position) {
        // Adds the tapped item's position after the order id, both written as decimal text.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_FAB_ITEM_CLICK)
                .setVariable1(String.valueOf(orderID))
                .setVariable2(String.valueOf(position))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2ChangeAddressFromCart(int page, String location, int addressId, boolean isCacheHit) {
        // Sends the same event text as trackO2ChangeAddressFromCart, "O2ChangeAddressFromCart",
        // but with page, location, address id and cache hit as "1" or "0". The other helper uses
        // restaurant and list ids instead.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CHANGE_ADDRESS_FROM_CART)
                .setVariable1(String.valueOf(page))
                .setVariable2(location)
                .setVariable3(String.valueOf(addressId))
                .setVariable4(isCacheHit ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2PromoCodeBecameFirstResponder(boolean isAutoApplied, int restid) {
        // The auto-applied flag goes first as "1" or "0", then the restaurant id in decimal.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_PROMO_CODE_BECAME_FIRST_RESPONDER)
                .setVariable1(isAutoApplied ? "1" : "0")
                .setVariable2(String.valueOf(restid))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameSelectionLocationPageOpened(String loctionId, String _callSource) {
        // Both values are passed as given, the location id first and the call source second.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_SELECTION_LOCATION_PAGE_OPENED)
                .setVariable1(loctionId)
                .setVariable2(_callSource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2AutoDetectLocationClicked(int orderId, boolean isCacheHit) {
        // The cache flag becomes "1" or "0" after the order id.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_AUTO_DETECT_LOCATION_CLICKED)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(isCacheHit ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2AutoDetectLocationFetched(int orderId, String lat, String lon) {
        // Latitude and longitude are sent as separate text slots, unlike
        // trackO2CachedLocationUsed, which joins them.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_AUTO_DETECT_LOCATION_FETCHED)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(lat)
                .setVariable3(lon)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeSearchParsingStart(String userQuery) {
        // The raw user query is the only variable of the parsing-start event.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_HOME_SEARCH_PARSING_START)
                .setVariable1(userQuery)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeSearchResultsDiscard(String userQuery, String searchQuery, boolean isInterIrrelevant) {
        // The irrelevance flag is written as "1" or "0" after the user query and the search query.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_HOME_SEARCH_RESULT_DISCARD)
                .setVariable1(userQuery)
                .setVariable2(searchQuery)
                .setVariable3(isInterIrrelevant ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2CachedLocationUsed(int orderId, int addressId, String lat, String lon) {
        // Latitude and longitude are joined with a comma into variable3, so "12.9" and "77.6"
        // become "12.9,77.6". A null part is written as "null".
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_CACHED_LOCATION_USED)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(String.valueOf(addressId))
                .setVariable3(lat + "," + lon)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackResultsShown(Integer count, String query) {
        // Calls count.toString() directly, so a null count throws NullPointerException before any
        // event is built or sent.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_HOME_SEARCH_RESULTS_SHOWN)
                .setVariable1(count.toString())
                .setVariable2(query)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuFetched(JumboEvent jumboEvent) {
        // Forwards an event the caller has already built, adding nothing.
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackJumboEnameO2JokerResClick(int rank, int restID) {
        // Rank and restaurant id are both written in decimal, rank first.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_O2_JOKER_RES_CLICK)
                .setVariable1(String.valueOf(rank)).setVariable2(String.valueOf(restID)).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMosaicClick(int index, String id) {
        // The tile index is written in decimal before the id, under the mosaic click name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_O2_MOSAIC_CLICK)
                .setVariable1(String.valueOf(index)).setVariable2(id).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackRailsClick(int index, String id) {
        // The same index-then-id layout as trackMosaicClick, under the rails click name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_O2_RAILS_CLICK)
                .setVariable1(String.valueOf(index)).setVariable2(id).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void clickAdTracking(Map<String, String> parmas) {
        // Writes into the caller's map, replacing any existing action entry, before the map is
        // sent. The map must be non-null and modifiable, or put throws, and the caller sees the
        // added entry afterwards.
        parmas.put(JUMBO_ACTION_STRING, JUMBO_VAL_CLICK);
        JumboManager.trackStringMap(JUMBO_JADTRACKING_KEY, parmas, "", "");
    }

    public static void impressionAdTracking(Map<String, String> parmas) {
        // Same as clickAdTracking but with the impression action. The two empty strings are passed
        // as the last two trackStringMap arguments.
        parmas.put(JUMBO_ACTION_STRING, JUMBO_VAL_IMPRESSION);
        JumboManager.trackStringMap(JUMBO_JADTRACKING_KEY, parmas, "", "");
    }

    public static void serveAdTracking(Map<String, String> parmas) {
        // Same pattern with the serve action taken from JUMBO_VAL_SERVE.
        parmas.put(JUMBO_ACTION_STRING, JUMBO_VAL_SERVE);
        JumboManager.trackStringMap(JUMBO_JADTRACKING_KEY, parmas, "", "");
    }

    public static void trackSearchCuisineClicked(String id, String q) {
        // The cuisine id and query are both sent unchanged.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_SEARCH_CUISINE_CLICK)
                .setVariable1(id).setVariable2(q).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackSearchDishClicked(String id, String q) {
        // Dish search click with the same id-then-query layout as the cuisine helper.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_SEARCH_DISH_CLICK)
                .setVariable1(id).setVariable2(q).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackSearchRestaurantClicked(int dRestID, String ID, String q) {
        // The restaurant id is written in decimal, followed by a second id and the query as given.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_SEARCH_RESTAURANT_CLICK)
                .setVariable1(String.valueOf(dRestID)).setVariable2(ID).setVariable3(q).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackSearchRestaurantChainClicked(int chainID, String q) {
        // The chain id is written in decimal before the query.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK)
                .setVariable1(String.valueOf(chainID)).setVariable2(q).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPageHeartTapped(int restId, boolean fav) {

        // Only the restaurant id is recorded in variable1.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_PAGE_HEART_CLICK)
                .setVariable1(String.valueOf(restId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPagePhotoCaraouselFlicked(int resId) {
        // Records the restaurant id for a photo carousel flick.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_PAGE_PHOTO_CARAOUSEL_CLICK)
                .setVariable1(String.valueOf(resId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPageAddItemFromBestsellerSection(int resId, String dishId, String dishName, int menuId) {
        // String.valueOf on the dish id only affects null, which becomes "null". The menu id is
        // written in decimal in variable4.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_PAGE_ADD_ITEM_FROM_BESTSELLER_SECTION_CLICK)
                .setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(dishId))
                .setVariable3(dishName)
                .setVariable4(String.valueOf(menuId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPageAddItemFromPreviouslyOrderedSection(int resId, String dishId, double cost) {
        // The cost is a double, so String.valueOf writes it with a decimal point: 150 becomes
        // "150.0" and 99.5 stays "99.5".
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_PAGE_ADD_ITEM_FROM_PREVIOUSLY_ORDERED_SECTION_CLICK)
                .setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(dishId))
                .setVariable3(String.valueOf(cost))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackDishAdded(int restId, String mainListId, String text, boolean isQuickMeal, String subListTitle, int position, String menuListName) {
        // isQuickMeal selects the quick-meals name or the regular dish-added name. The slots are
        // the same either way: restaurant, list id, sub-list title, position, list name, and the
        // item text in variable6.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(isQuickMeal ? JUMBO_ENAME_QUICK_MEALS_MENU_ITEM_ADD : JUMBO_ENAME_MENU_ITEM_ADD)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .setVariable3(subListTitle)
                .setVariable4(String.valueOf(position))
                .setVariable5(menuListName)
                .setVariable6(text)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackDishRemoved(int restId, String mainListId, String text, boolean isQuickMeal, String subListTitle, int position, String menuListName) {
        // Mirrors trackDishAdded slot for slot, choosing between the two removed names.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(isQuickMeal ? JUMBO_ENAME_QUICK_MEALS_MENU_ITEM_DELETE : JUMBO_ENAME_MENU_ITEM_DELETE)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .setVariable3(subListTitle)
                .setVariable4(String.valueOf(position))
                .setVariable5(menuListName)
                .setVariable6(text)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCustomisationLoaded(int restId, String mainListId, String text, String subListTitle, int position) {
        // Uses the dish-event layout, but variable5 is sent as an empty string rather than a list
        // name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_CUSTOMIZATION_LOADED)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .setVariable3(subListTitle)
                .setVariable4(String.valueOf(position))
                .setVariable5("")
                .setVariable6(text)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuItemImpressions(int restId, String posTuple) {
        // The position tuple text is passed as given after the restaurant id.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_ITEM_IMPRESSIONS)
                .setVariable1(String.valueOf(restId))
                .setVariable2(posTuple)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomePageSearchBoxClicked() {
        // Carries no variables; the tap itself is the record.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomePageTabClicked(int locId, String type) {
        // The location id is written in decimal, then the tab type text.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_HOME_PAGE_TAB_CLICK)
                .setVariable1(String.valueOf(locId))
                .setVariable2(type)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackQuickMealsAddressChanged(String addressId, int subZoneId) {
        // Sends only subZoneId in decimal as variable1.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_O2_ADDRESS_CHANGED_QUICK_MEALS)
                .setVariable1(String.valueOf(subZoneId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackQuickMealsLocationChangeClick(String typeId, String typeName) {
        // Type id and type name are passed unchanged.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.O2_CHANGE_LOCATION_CLICK_QUICK_MEALS)
                .setVariable1(typeId)
                .setVariable2(typeName)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackQuickMealsLocationChanged(String typeId, int subZoneId) {
        // The type id goes first, then the sub-zone id in decimal.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_O2_LOCATION_CHANGED_QUICK_MEALS)
                .setVariable1(typeId)
                .setVariable2(String.valueOf(subZoneId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackQuickMealsPageLoaded() {
        // Name only, with no variables.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_O2_QUICK_MEALS_PAGE_LOADED)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackQuickMealsItemTapped(int subZoneId, String itemId, int resId, int category, String extra1, String extra2) {

        // String.valueOf leaves non-null strings unchanged and turns null into "null". resId goes
        // to variable6 although it is the third parameter, and category goes to variable3.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_O2_QUICK_MEALS_ITEM_TAPPED)
                .setVariable1(String.valueOf(subZoneId))
                .setVariable2(String.valueOf(itemId))
                .setVariable3(String.valueOf(category))
                .setVariable4(String.valueOf(extra1))
                .setVariable5(String.valueOf(extra2))
                .setVariable6(String.valueOf(resId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackQuickMealsPopUp(int restId, int dishId, int extraCount, int type) {
        // Starts as an empty string and keeps that value when type matches none of the three
        // cases.
        String eventName = "";
        // 0, 1 and 2, the JUMBO_QUICK_MEALS_ACTION codes, choose the shown, yes and no names. For
        // any other type the event is still built and sent, under the empty name.
        switch (type) {
            case JUMBO_QUICK_MEALS_ACTION_POPUP_OPEN:
                eventName = "O2QuickMealsDifferentRestaurantPopupShown";
                break;
            case JUMBO_QUICK_MEALS_ACTION_YES_CLICKED:
                eventName = "O2QuickMealsDifferentRestaurantPopupYesClicked";
                break;
            case JUMBO_QUICK_MEALS_ACTION_NO_CLICKED:
                eventName = "O2QuickMealsDifferentRestaurantPopupNoClicked";
                break;
        }
        // The restaurant id, dish id and extra count are written in decimal whichever name was
        // chosen.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(eventName)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(dishId))
                .setVariable3(String.valueOf(extraCount))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartAddressChangeClicked() {
        // Name only, with no variables.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_CART_PAGE_CHANGE_ADDRESS)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void logGAEvent(Context context, String category, String action, String label) {
        // The Google Analytics event is sent only when ZUtil.isZomatoUser(context) returns false.
        // Otherwise the call returns without sending anything.
        if (!ZUtil.isZomatoUser(context)) {
            AnalyticsTracker.sendEvent(category, action, label);
        }
    }

    public static void reviewSubmitFromHardPromptTwo(String restId) {
        // These review-prompt helpers call JumboManager.trackEvent with two empty strings instead
        // of trackJumboEvent. They leave variable1 empty and put the restaurant id in variable2.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(SUBMIT_REVIEW_HARD_PROMPT_TWO)
                .setVariable2(restId)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    public static void reviewDraftFromHardPromptTwo(String restId) {
        // Same layout as the submit helper, under the draft name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(SUBMIT_DRAFT_HARD_PROMPT_TWO)
                .setVariable2(restId)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    public static void reviewCharacterErrorFromHardPromptTwo(String restId) {
        // Same layout, under the character-error name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(SUBMIT_CHARACTER_ERROR_HARD_PROMPT_TWO)
                .setVariable2(restId)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    public static void hardPromptTwoShownRateOrder(String restId) {
        // Same layout, recording that the prompt was shown while rating an order.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(HARD_PROMPT_TWO_SHOWN_RATE_ORDER)
                .setVariable2(restId)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    public static void hardPromptTwoShownPlaceOrder(String resId) {
        // Same layout, recording that the prompt was shown while placing an order.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(HARD_PROMPT_TWO_SHOWN_PLACE_ORDER)
                .setVariable2(resId)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    public static void sendViewedActionPromptToJumbo(String type, String variable1, String variable2) {
        // The shared path for both hard-prompt-one helpers below: the event name and both
        // variables come from the caller and go to trackEvent with empty extras.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(type)
                .setVariable1(variable1)
                .setVariable2(variable2)
                .build();
        JumboManager.trackEvent(jumboEvent, "", "");
    }

    /**
     * Sends the same name as hardPromptOneResponse. The plain view is told apart only by its two
     * empty variables.
     */
    public static void viewedHardPromptOne() {
        sendViewedActionPromptToJumbo(HARD_PROMPT_ONE_VIEWED, "", "");
    }

    /**
     * The caller's two response values fill variables 1 and 2 under the same view name.
     */
    public static void hardPromptOneResponse(String variable1, String variable2) {
        sendViewedActionPromptToJumbo(HARD_PROMPT_ONE_VIEWED, variable1, variable2);
    }

    public static void trackSuccessfulLogin(int resId, String slug) {
        // The restaurant id is written in decimal, then the slug as given.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_SUCCESSFUL_LOGIN)
                .setVariable1(String.valueOf(resId))
                .setVariable2(slug)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHygieneClicked(int subZoneId) {
        // The sub-zone id is written in decimal under the hygiene click name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_HYGIENE_CLICKED)
                .setVariable1(String.valueOf(subZoneId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAppRatingFirstPopupEvent(boolean accepted) {
        // variable1 names the first prompt and variable2 is YES or NO. The screen text goes to
        // trackEvent as its second argument.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_APP_RATING_POPUP)
                .setVariable1(JUMBO_APP_RATING_FIRST_POPUP)
                .setVariable2(accepted ? PROMPT_ACTION_YES : PROMPT_ACTION_NO)
                .build();
        JumboManager.trackEvent(jumboEvent, ZTracker.JUMBO_APP_RATING_SCREEN, "");
    }

    public static void trackAppRatingSecondPopupEvent(boolean accepted, boolean triggeredFeedback) {
        // variable3 is skipped. variable4 is the feedback prompt text when triggeredFeedback is
        // true and the store prompt text otherwise.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_APP_RATING_POPUP)
                .setVariable1(JUMBO_APP_RATING_SECOND_POPUP)
                .setVariable2(accepted ? PROMPT_ACTION_YES : PROMPT_ACTION_NO)
                .setVariable4(triggeredFeedback ? JUMBO_APP_RATING_FEEDBACK_PROMPT : JUMBO_APP_RATING_PLAYSTORE_PROMPT)
                .build();
        JumboManager.trackEvent(jumboEvent, ZTracker.JUMBO_APP_RATING_SCREEN, "");
    }

    public static void trackNameOrPhoneChange(int id, String source, String name) {
        // The id is written in decimal, followed by the source and name as given.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_ENAME_PERSONAL_DETAILS_CHANGE)
                .setVariable1(String.valueOf(id)).setVariable2(source).setVariable3(name).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPhoneVerificationStart(String flowCode, String type, int resId) {
        // The slots run type, restaurant id, flow code, which differs from the parameter order of
        // flow code, type, id.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_PHONE_VERIFICATION_START)
                .setVariable1(type)
                .setVariable2(String.valueOf(resId))
                .setVariable3(flowCode)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPhoneVerificationCompletion(int resId, String verificationType, String numberMatch, String mainRestId) {
        // verificationType is the second parameter but goes last, into variable4. numberMatch and
        // mainRestId take variables 2 and 3.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED)
                .setVariable1(String.valueOf(resId))
                .setVariable2(numberMatch)
                .setVariable3(mainRestId)
                .setVariable4(verificationType)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartAddressSelection(int addressId, String slug, int subZoneId, boolean isNewAddress) {
        // isNewAddress picks the save-new or select-existing name. A null slug becomes "null"
        // through String.valueOf.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(isNewAddress ? JUMBO_ENAME_CART_SAVE_NEW_ADDRESS : JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS)
                .setVariable1(String.valueOf(addressId))
                .setVariable2(String.valueOf(slug))
                .setVariable3(String.valueOf(subZoneId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartAddAddressTap(int addressId) {
        // Only the address id is recorded for the add-address tap.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_CART_NEW_ADDRESS_CLICKED)
                .setVariable1(String.valueOf(addressId)).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartExtrasSelection(int addressId, int subZoneId, String itemIds) {
        // The two ids are written in decimal, then the item ids text as given.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_CART_EXTRAS_SELECTION)
                .setVariable1(String.valueOf(addressId)).setVariable2(String.valueOf(subZoneId))
                .setVariable3(itemIds).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartTaxesAndChargesClicked(int addressId, String slug) {
        // A null slug becomes "null"; the address id is written in decimal.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_CART_TAXES_AND_CHARGES_CLICKED)
                .setVariable1(String.valueOf(addressId))
                .setVariable2(String.valueOf(slug)).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartCancelOrderEvent(int addressId, String slug, int cartEvent) {
        // Both variables are set before the switch so either branch sends them.
        JumboEvent.Builder builder = JumboEvent.builder()
                .setVariable1(String.valueOf(addressId))
                .setVariable2(String.valueOf(slug));
        // 0 names the event as confirm-shown and 1 as confirm-cancel-clicked. Any other value
        // leaves the builder without an event name, and it is still built and tracked.
        switch (cartEvent) {
            case 0: {
                builder.setEventName(ZTracker.JUMBO_ENAME_CART_CANCEL_ORDER_SHOWN);
                break;
            }
            case 1: {
                builder.setEventName(ZTracker.JUMBO_ENAME_CART_CANCEL_ORDER_CLICKED);
                break;
            }
        }
        JumboEvent jumboEvent = builder.build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentButtonClick(int addressId, String slug, String paymentMethodName, int subZoneId) {
        // Address id, slug, method name and sub-zone fill variables 1 to 4 in parameter order.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_CART_PAY_BUTTON_CLICK)
                .setVariable1(String.valueOf(addressId)).setVariable2(slug).setVariable3(paymentMethodName)
                .setVariable4(String.valueOf(subZoneId)).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPromocodeApplied(int addressId, String slug, boolean isValid) {
        // Validity becomes 1 or 0 through String.valueOf of an int, giving "1" or "0".
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_CART_PROMO_APPLIED)
                .setVariable1(String.valueOf(addressId)).setVariable2(String.valueOf(slug))
                .setVariable3(String.valueOf(isValid ? 1 : 0)).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPaymentMethod(int addressId, int cartID, String chosenMethod) {
        // Both ids are written in decimal, then the chosen method text.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_CART_PAYMENT_METHOD)
                .setVariable1(String.valueOf(addressId)).setVariable2(String.valueOf(cartID))
                .setVariable3(chosenMethod).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2MenuSearchButtontap() {
        // Name only, under the menu search name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_O2_MENU_SEARCH_CLICKED).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2MenuOpen() {
        // Uses ACTION_VIEW_MENU, "ViewMenu", as a Jumbo event name, so that constant is shared
        // with the analytics action block.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ACTION_VIEW_MENU).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPageReviewTap(int restId) {
        // The restaurant id is written in decimal under the reviews name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_MENU_REVIEW)
                .setVariable1(String.valueOf(restId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPagePhotosTap(int restId) {
        // Same layout as the review tap, under the photos name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_ENAME_MENU_PHOTOS)
                .setVariable1(String.valueOf(restId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuPageTopBannerClicked(int resId, String bannerId, String bannerText) {
        // The restaurant id is written in decimal, then the banner id and text as given.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_KEY_O2_MENU_TOP_BANNER_CLICK)
                .setVariable1(String.valueOf(resId))
                .setVariable2(bannerId)
                .setVariable3(bannerText)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuItemImageClicked(int menuId, String itemId, String categoriId, String imageUrl) {
        // String.valueOf on the image URL only matters for null, which becomes "null".
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(JUMBO_KEY_O2_MENU_ITEM_IMAGE_CLICK)
                .setVariable1(String.valueOf(menuId))
                .setVariable2(itemId)
                .setVariable3(categoriId)
                .setVariable4(String.valueOf(imageUrl))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackCartButtonClickInMenuPage(int restId, int locationId, String subZone) {
        // Restaurant and location ids are written in decimal, and the sub-zone text goes in
        // variable3.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_CART_CLICKED)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(locationId))
                .setVariable3(subZone)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMenuCategoryExpandOrCollapse(int dRestID, boolean isExpand, int id, String name) {
        // The boolean becomes the word "expand" or "collapse", not "1" or "0".
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_MENU_CATEGORY_TAPPED)
                .setVariable1(String.valueOf(dRestID))
                .setVariable2(isExpand ? "expand" : "collapse")
                .setVariable3(String.valueOf(id))
                .setVariable4(name)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackFirstMenuItemAddedToCart(int restId, String mainListId, boolean isQuickMeal, String subListTitleId, int postion, String subListText, String labelSubZoneOrOrdering) {
        // Quick-meal additions return before any event is built, so only regular menu items are
        // recorded.
        if (isQuickMeal) return;
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(JUMBO_O2_FIRST_DISH_ADDED)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .setVariable3(subListTitleId)
                .setVariable4(String.valueOf(postion))
                .setVariable5(subListText)
                .setVariable6(labelSubZoneOrOrdering)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAppLaunched(int subZoneId, int locId) {
        // Sub-zone and location ids are both written in decimal.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_ENAME_APP_LAUNCHED)
                .setVariable1(String.valueOf(subZoneId)).setVariable2(String.valueOf(locId)).build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackLoginPageEvent(String eventName) {
        // The caller supplies the event name. trackEvent receives JUMBO_LOGIN_SCREEN as the screen
        // text and an empty string.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(eventName).build();
        JumboManager.trackEvent(jumboEvent, ZTracker.JUMBO_LOGIN_SCREEN, "");
    }

    public static void trackMenuAddressSelection(boolean isQuickMeal, String eventName, int resId, boolean isSelectedAddress, int subZoneId, boolean isQuickMealAvailable) {
        // The event name comes from the caller. variable4 is "true" or "false" from
        // isQuickMealAvailable only when isQuickMeal is set, and an empty string otherwise.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(eventName).setVariable1(String.valueOf(resId))
                .setVariable2(isSelectedAddress ? ZTracker.JUMBO_ACTION_SELECT_ADDRESS : JUMBO_ACTION_SELECT_LOCATION)
                .setVariable3(String.valueOf(subZoneId))
                .setVariable4(isQuickMeal ? String.valueOf(isQuickMealAvailable) : "")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackLoginSuccess(String signupLoginVariable1, String signupLoginVariable2) {
        // Both variables come from the caller, the login-or-signup value first and the provider
        // second.
        JumboEvent loginSignUpJumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_SIGNUP_LOGIN)
                .setVariable1(signupLoginVariable1)
                .setVariable2(signupLoginVariable2)
                .build();
        JumboManager.trackJumboEvent(loginSignUpJumboEvent);
    }

    public static void trackLoginFail(String siginVairable1, String siginInVariable2) {
        // Same two-variable layout, under the sign-in-failed name.
        JumboEvent loginSignUpJumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.JUMBO_ENAME_SIGNIN_FAILED)
                .setVariable1(siginVairable1)
                .setVariable2(siginInVariable2)
                .build();
        JumboManager.trackJumboEvent(loginSignUpJumboEvent);
    }

    public static void trackTreatItemAdditionDeletion(boolean isAdded, int resId, String callingPage) {
        // The add or remove flag selects the name. variable2 is always the fixed cart page name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(isAdded ? JUMBO_O2_TREATS_PLAN_ADDED_TO_CART : JUMBO_O2_TREATS_PLAN_REMOVED_FROM_CART)
                .setVariable1(String.valueOf(resId))
                .setVariable2(JUMBO_PAGE_NAME_O2_CART)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackBoostedAd(List<KeyValue> jadTrackingMap, String event) {
        // Returns without tracking when the list is null or the event is null or empty.
        if (jadTrackingMap != null && !TextUtils.isEmpty(event)) {
            // AppUtils.buildParamsMap receives the action key, the event and the list. A null
            // result skips the trackStringMap call.
            Map<String, String> params = AppUtils.buildParamsMap(JUMBO_ACTION_STRING, event, jadTrackingMap);
            if (params != null) {
                JumboManager.trackStringMap(JUMBO_JADTRACKING_KEY, params, "", "");
            }
        }
    }

    public static void trackO2CartPromoClicked(int subZoneId, int resId, int promoCount) {
        // All three ints are written in decimal, sub-zone first.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2_CART_PROMO_CLICKED)
                .setVariable1(String.valueOf(subZoneId))
                .setVariable2(String.valueOf(resId))
                .setVariable3(String.valueOf(promoCount))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2RunnrTipAmountTapped(int orderId, String paymentMode, double tip) {
        // The tip is a double, so 20 becomes "20.0" in variable3.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2_RUNNR_TIP_AMOUNT_TAPPED)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(paymentMode)
                .setVariable3(String.valueOf(tip))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2ChangePersonalDetails(int orderId, String paymentMode, String orderStatus, int type) {
        // The int type is written in decimal last, after the payment mode and status text.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2_CHANGE_PERSONAL_DETAILS)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(paymentMode)
                .setVariable3(orderStatus)
                .setVariable4(String.valueOf(type))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2ExtrasPaymentMethodChangeClicked(String paymentMode, int orderStatus, String Variable3, String variable4) {
        // orderStatus is an int here and is written in decimal into variable2.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2_EXTRA_PAYMENT_METHOD_CHANGED)
                .setVariable1(paymentMode)
                .setVariable2(String.valueOf(orderStatus))
                .setVariable3(Variable3)
                .setVariable4(variable4)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2QuickFiltersMosaicImpression(String id, String name, String locationId, int cityId) {
        // The city id is written in decimal in variable4. trackMosaicImpression sends the same
        // name with a count in variable3 instead of a location id.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2QuickFiltersMosaicImpression)
                .setVariable1(id)
                .setVariable2(name)
                .setVariable3(locationId)
                .setVariable4(String.valueOf(cityId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2QuickFiltersMosaicSelected(String id, String name, String locationId, int cityId) {
        // Same layout as the mosaic impression, under the selected name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2QuickFiltersMosaicSelected)
                .setVariable1(id)
                .setVariable2(name)
                .setVariable3(locationId)
                .setVariable4(String.valueOf(cityId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2TodaysExclusivesImpression(String id, String name, String locationId, int cityId) {
        // Identical id, name, location, city layout, under the exclusives impression name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2TodaysExclusivesImpression)
                .setVariable1(id)
                .setVariable2(name)
                .setVariable3(locationId)
                .setVariable4(String.valueOf(cityId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2TodaysExclusivesSelected(String id, String name, String locationId, int cityId) {
        // Same layout, under the exclusives selected name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2TodaysExclusivesSelected)
                .setVariable1(id)
                .setVariable2(name)
                .setVariable3(locationId)
                .setVariable4(String.valueOf(cityId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeSearchBarTapped(String page) {
        // String.valueOf leaves the page text unchanged unless it is null.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2HomeSearchBarTapped)
                .setVariable1(String.valueOf(page))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeFilterButtonTapped(String page) {
        // Shares its name with trackHomeFiltersTapped; both put one text value in variable1.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2HomeFilterButtonTapped)
                .setVariable1(page)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersSortBySelected(String previousSortBy, String sortBy) {
        // Previous sort first, new sort second, so a change from popularity to rating reads in
        // that order.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2FiltersSortBySelected)
                .setVariable1(previousSortBy)
                .setVariable2(sortBy)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersCuisinesSearched(String cuisin, String searchQuery) {
        // The cuisine text and the search query are sent unchanged.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2FiltersCuisinesSearched)
                .setVariable1(cuisin)
                .setVariable2(searchQuery)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersQuickFiltersSelected(String previousQuickFilter, String quickFilters) {
        // Previous and current quick filters, in that order.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2_FILTERS_QUICK_FILTERS_SELECTED)
                .setVariable1(previousQuickFilter)
                .setVariable2(quickFilters)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersCuisinesSelected(String previousCuisine, String cuisine) {
        // Previous and current cuisine, in that order.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2FiltersCuisinesSelected)
                .setVariable1(previousCuisine)
                .setVariable2(cuisine)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersApplied(String quickFilter, String cuisine) {
        // The applied quick filter and cuisine are sent as given.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2FiltersApplied)
                .setVariable1(quickFilter)
                .setVariable2(cuisine)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersCleared(String page) {
        // Only the page is recorded for a clear.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2FiltersCleared)
                .setVariable1(page)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2FiltersClosed(String page) {
        // Only the page is recorded for a close.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2FiltersClosed)
                .setVariable1(page)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2ResClick(int resId, int position, String locationId, String cityId, String searchIfAny) {
        // Same name as trackRestClick, but with the restaurant id and position in decimal, then
        // location, city and search text.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2ResClick)
                .setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(position))
                .setVariable3(locationId)
                .setVariable4(cityId)
                .setVariable5(searchIfAny)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2PreviousOrderTileImpression(int resId, String uniqueString, String locationId, int cityId) {
        // Sends the previous-order impression name with a restaurant id first, unlike
        // trackPreviousOrderTileImpression, which puts a count there.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2PreviousOrderTileImpression)
                .setVariable1(String.valueOf(resId))
                .setVariable2(uniqueString)
                .setVariable3(locationId)
                .setVariable4(String.valueOf(cityId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2PreviousOrderTileSelected(int resId, String uniqueString, String locationId, int cityId) {
        // Same layout as the impression, under the selected name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2PreviousOrderTileSelected)
                .setVariable1(String.valueOf(resId))
                .setVariable2(uniqueString)
                .setVariable3(locationId)
                .setVariable4(String.valueOf(cityId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2PopularCuisinesTileImpression(String cusineName, String locationName, String page, int cusineId, int locationId) {
        // Names first, then the cuisine and location ids in decimal as variables 4 and 5.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2PopularCuisinesTileImpression)
                .setVariable1(cusineName)
                .setVariable2(locationName)
                .setVariable3(page)
                .setVariable4(String.valueOf(cusineId))
                .setVariable5(String.valueOf(locationId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2PopularCuisinesTileSelected(String cusineName, String locationName, String page, int cusineId, int locationId) {
        // Same layout as the cuisines tile impression, under the selected name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2PopularCuisinesTileSelected)
                .setVariable1(cusineName)
                .setVariable2(locationName)
                .setVariable3(page)
                .setVariable4(String.valueOf(cusineId))
                .setVariable5(String.valueOf(locationId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2TrendingBrandsTileImpression(int resId, String uniqueString, String locationId, String cityId, int position) {
        // Position is written in decimal last, after the text location and city ids.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2TrendingBrandsTileImpression)
                .setVariable1(String.valueOf(resId))
                .setVariable2(uniqueString)
                .setVariable3(locationId)
                .setVariable4(cityId)
                .setVariable5(String.valueOf(position))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2TrendingBrandsTileSelected(int resId, String uniqueString, String locationId, String cityId, int position) {
        // Same layout as the trending-brands impression, under the selected name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2TrendingBrandsTileSelected)
                .setVariable1(String.valueOf(resId))
                .setVariable2(uniqueString)
                .setVariable3(locationId)
                .setVariable4(cityId)
                .setVariable5(String.valueOf(position))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeLocationButtonClicked(String locationId, String cityId) {
        // Location and city ids go into variables 1 and 2 under the same name
        // trackHomeLocationButtonClicked uses.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2HomeLocationButtonClicked)
                .setVariable1(locationId)
                .setVariable2(cityId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2HomeLocationChanged(String locationId, String cityId) {
        // Same name trackLocationChanged sends, here with location and city ids.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2HomeLocationChanged)
                .setVariable1(locationId)
                .setVariable2(cityId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2SelectLocationResultTapped(String variable1, String variable2,
                                                         String isAddressSelected, int position,
                                                         String callSource) {
        // Position is written in decimal in variable4, between the selection flag text and the
        // call source.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2SelectLocationResultTapped)
                .setVariable1(variable1)
                .setVariable2(variable2)
                .setVariable3(isAddressSelected)
                .setVariable4(String.valueOf(position))
                .setVariable5(callSource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2SelectExistingAddress(String variable1, String variable2,
                                                    String isAutoFill, int position) {
        // O2SelectExistingAddress ends with a space, and that text, space included, is the event
        // name sent here.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2SelectExistingAddress)
                .setVariable1(variable1)
                .setVariable2(variable2)
                .setVariable3(isAutoFill)
                .setVariable4(String.valueOf(position))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2ChangeAddressFromCart(int restId, String mainListId, int result,
                                                    int changeAddressVisisbleVariable) {
        // String.valueOf turns a null list id into "null". The result and visibility ints are
        // written in decimal.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2ChangeAddressFromCart)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .setVariable3(String.valueOf(result))
                .setVariable4(String.valueOf(changeAddressVisisbleVariable))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressFromCart(int restId) {
        // Only the restaurant id is recorded.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressFromCart)
                .setVariable1(String.valueOf(restId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2SelectLocationCurrentLocationTapped(int resId, String pageVariable) {
        // The restaurant id is written in decimal, then the page text.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(O2SelectLocationCurrentLocationTapped)
                .setVariable1(String.valueOf(resId))
                .setVariable2(pageVariable)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2SelectLocationCurrentLocationFetched(String addressId,
                                                                   String localityId,
                                                                   String number, int resId,
                                                                   String callSource,
                                                                   String generatedGPRMGoogleCoordinates) {
        // Only resId is converted. The other five values are sent as given, with the coordinates
        // text in variable6.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2SelectLocationCurrentLocationFetched)
                .setVariable1(addressId)
                .setVariable2(localityId)
                .setVariable3(number)
                .setVariable4(String.valueOf(resId))
                .setVariable5(callSource)
                .setVariable6(generatedGPRMGoogleCoordinates)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressDSZTapped() {
        // The add-address helpers from here to trackO2AddAddressNext send names only, except the
        // nickname one, which adds the tag.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressDSZTapped)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressCompleteAddressTapped() {
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressCompleteAddressTapped)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressCompleteAddressType() {
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressCompleteAddressType)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressDeliveryInstructionTapped() {
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressDeliveryInstructionTapped)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressDeliveryInstructionsType() {
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressDeliveryInstructionsType)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressNickNameTapped(String addressTag) {
        // The address tag text is the single variable.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressNickNameTapped)
                .setVariable1(addressTag)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2AddAddressNext() {
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2AddAddressNext)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2DropPinMapLoaded(String addressId, String locality,
                                               String callSource, int restId) {
        // restId + "" concatenates to decimal text, so 42 becomes "42", in variable4.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2DropPinMapLoaded)
                .setVariable1(addressId)
                .setVariable2(locality)
                .setVariable3(callSource)
                .setVariable4(restId + "")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2DropPinBackButtonTapped(String addressId, String locality,
                                                      String callSource, int restId) {
        // Same layout as the map-loaded event, under the back-button name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2DropPinBackButtonTapped)
                .setVariable1(addressId)
                .setVariable2(locality)
                .setVariable3(callSource)
                .setVariable4(restId + "")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2DropPinPinMoved(String addressId,
                                              String locality, String callSource,
                                              int restId) {
        // Same layout again, under the pin-moved name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2DropPinPinMoved)
                .setVariable1(addressId)
                .setVariable2(locality)
                .setVariable3(callSource)
                .setVariable4(restId + "")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomeSetPreciseLocationImpression(String addressId, String locality) {
        // The address id and locality are sent as given.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.HomeSetPreciseLocationImpression)
                .setVariable1(addressId)
                .setVariable2(locality)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomeSetPreciseLocationActionClicked(String addressId, String locality,
                                                                int isAddressSetBool) {
        // The int flag is written in decimal, so 1 becomes "1".
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.HomeSetPreciseLocationActionClicked)
                .setVariable1(addressId)
                .setVariable2(locality)
                .setVariable3(String.valueOf(isAddressSetBool))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomeLocationLoaded(String addressId, String locality, int isAddressSetBool,
                                               int selectedFromAddressBookValue, String scoordinateObtained,
                                               String source) {
        // Six slots in parameter order. The two int flags are written in decimal as variables 3
        // and 4.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.HomeLocationLoaded)
                .setVariable1(addressId)
                .setVariable2(locality)
                .setVariable3(String.valueOf(isAddressSetBool))
                .setVariable4(String.valueOf(selectedFromAddressBookValue))
                .setVariable5(scoordinateObtained)
                .setVariable6(source)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAppLocationChanged(String latitude, String longitude, String locality,
                                               String cpId) {
        // Latitude and longitude are separate text slots, followed by locality and the id text.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.AppLocationChanged)
                .setVariable1(latitude)
                .setVariable2(longitude)
                .setVariable3(locality)
                .setVariable4(cpId)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMosaicSelect(String variable, String variable1, int collectionRestaurantCount) {
        // The collection count goes in variable3, where trackO2QuickFiltersMosaicSelected puts a
        // location id under the same name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2QuickFiltersMosaicSelected)
                .setVariable1(variable)
                .setVariable2(variable1)
                .setVariable3(String.valueOf(collectionRestaurantCount))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackMosaicImpression(String variable, String variable1, int collectionRestaurantCount) {
        // Same layout as trackMosaicSelect, under the impression name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2QuickFiltersMosaicImpression)
                .setVariable1(variable)
                .setVariable2(variable1)
                .setVariable3(String.valueOf(collectionRestaurantCount))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2TaxesAndChargesPopUpShown(int restId, String mainListId) {
        // The same event text as JUMBO_ENAME_O2_TAXES_AND_CHARGES_POPUP_SHOWN. A null list id
        // becomes "null".
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2TaxesAndChargesPopUpShown)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2TaxesAndChargesViewed(int restId, String mainListId) {
        // Same layout, under the viewed name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2TaxesAndChargesViewed)
                .setVariable1(String.valueOf(restId))
                .setVariable2(String.valueOf(mainListId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2SearchCuisinesTileImpression(String id, String name,
                                                             String searchQuery, int resultCount,
                                                             String callSource) {
        // The result count is written in decimal in variable4.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.O2SearchCuisinesTileImpression)
                .setVariable1(id)
                .setVariable2(name)
                .setVariable3(searchQuery)
                .setVariable4(String.valueOf(resultCount))
                .setVariable5(callSource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2SearchCuisinesTileSelected(String id, String name,
                                                           String searchQuery, int resultCount,
                                                           String callSource) {
        // Same layout, under the selected name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(ZTracker.O2SearchCuisinesTileSelected)
                .setVariable1(id)
                .setVariable2(name)
                .setVariable3(searchQuery)
                .setVariable4(String.valueOf(resultCount))
                .setVariable5(callSource)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPromoPagePromoImpression(int promoCodeId, int restCode, String promoCodeTitle,
                                     String promoDescription) {
        // variables 4 and 5 are skipped. The description goes into variable6.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.PromoPagePromoImpression)
                .setVariable1(String.valueOf(promoCodeId))
                .setVariable2(String.valueOf(restCode))
                .setVariable3(promoCodeTitle)
                .setVariable6(promoDescription)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPromoPagePromoApplyClicked(int promoCodeId, int restCode, String promoCodeTitle,
                                       String promoDescription) {
        // Same layout as the promo impression, under the apply name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.PromoPagePromoApplyClicked)
                .setVariable1(String.valueOf(promoCodeId))
                .setVariable2(String.valueOf(restCode))
                .setVariable3(promoCodeTitle)
                .setVariable6(promoDescription)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPromoPagePromoDetailsClicked(int promoCodeId, int restCode, String promoCodeTitle,
                                         String promoDescription) {
        // Same layout, under the details name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.PromoPagePromoDetailsClicked)
                .setVariable1(String.valueOf(promoCodeId))
                .setVariable2(String.valueOf(restCode))
                .setVariable3(promoCodeTitle)
                .setVariable6(promoDescription)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackPromoPageLoaded(int promoCount, String locationName, int cuisineCount,
                            String collectionName) {
        // Setter calls may come in any slot order. Here variable4 is set before variable3, and
        // variables 2 and 5 stay unset.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.PromoPageLoaded)
                .setVariable1(String.valueOf(promoCount))
                .setVariable4(String.valueOf(cuisineCount))
                .setVariable3(locationName)
                .setVariable6(collectionName)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2MenuFetched(int menuReloadSource, String catalogueType,
                                          String quickComboExperience, int extra, int subzoneId) {
        // variable4 is skipped. extra and subzoneId go into variables 5 and 6 as decimal text.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_O2_MENU_FETCHED)
                .setVariable1(String.valueOf(menuReloadSource))
                .setVariable2(catalogueType)
                .setVariable3(quickComboExperience)
                .setVariable5(String.valueOf(extra))
                .setVariable6(String.valueOf(subzoneId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2CartPageLoaded(String type) {
        // One text value, the cart type.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2CartPageLoaded)
                .setVariable1(type)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2RunnrTipPaidSuccess(int orderId, String paymentMethodName,
                                                  String variable3, String orderStatus,
                                                  String tipSource, String oldTip) {
        // Order id in decimal, then five text values in parameter order.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.O2RunnrTipPaidSuccess)
                .setVariable1(String.valueOf(orderId))
                .setVariable2(paymentMethodName)
                .setVariable3(variable3)
                .setVariable4(orderStatus)
                .setVariable5(tipSource)
                .setVariable6(oldTip)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackOfferInfoBannerImpression(String variable1) {
        // One text value under the offer banner impression name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_OFFER_BANNER_IMPRESSION)
                .setVariable1(variable1)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomeTopBannerImpression(String url, int bannerId) {
        // The banner id is written in decimal after the URL.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_HOME_TOP_BANNER_IMPRESSION)
                .setVariable1(url)
                .setVariable2(String.valueOf(bannerId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomeTopBannerTapped(String url, String type, int bannerId) {
        // URL, type, then banner id in decimal.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_HOME_TOP_BANNER_TAPPED)
                .setVariable1(url)
                .setVariable2(type)
                .setVariable3(String.valueOf(bannerId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackHomeTopBannerClosed(String url, String type, int bannerId) {
        // Same layout as the tap, under the closed name.
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_HOME_TOP_BANNER_CLOSED)
                .setVariable1(url)
                .setVariable2(type)
                .setVariable3(String.valueOf(bannerId))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackO2CartCheckoutButtonClicked(String selectedRL, String deliveryFees, boolean isQuickMeals){
        // isQuickMeals picks the name, and null inputs are replaced by empty strings before they
        // reach the builder.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(isQuickMeals ? QUICK_MEALS_CART_CHECKOUT_ACTION_CLICKED : O2_CART_CHECKOUT_ACTION_CLICKED)
                .setVariable1(selectedRL == null ? "" : selectedRL)
                .setVariable2(deliveryFees == null ? "" : deliveryFees)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ScratchCardScratchBegin(int promoId, int resId, String promoTitle){
        // Promo and restaurant ids in decimal, then the promo title.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2_CRYSTAL_SCRATCH_CARD_SCRATCH_BEGIN)
                .setVariable1(String.valueOf(promoId))
                .setVariable2(String.valueOf(resId))
                .setVariable3(promoTitle)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ScratchCardScratchEnd(int promoId, int resId, String promoTitle){
        // Same layout, under the scratch-end name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2_CRYSTAL_SCRATCH_CARD_SCRATCH_END)
                .setVariable1(String.valueOf(promoId))
                .setVariable2(String.valueOf(resId))
                .setVariable3(promoTitle)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

    public static void trackAppLocationPermissionStatus(boolean backgroundPermission, boolean turnedOn, boolean isDropPinFetchAllowed){
        // variable1 is "Always" or "Denied" from turnedOn, the second parameter. The background
        // permission flag, the first parameter, goes into variable2 as "1" or "0".
        JumboEvent jumboEvent = JumboEvent.builder().setEventName(ZTracker.JUMBO_APP_LOCATION_PERMISSION_STATUS)
                .setVariable1(turnedOn ? GPS_STATUS_ENABLED : GPS_STATUS_DISABLED)
                .setVariable2(backgroundPermission ? "1" : "0")
                .setVariable3(isDropPinFetchAllowed ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ComboPageLoaded(int quickComboExperience, String comboActionSource, String comboCount, int serialNumber, String orderCtaText){
        // String.valueOf turns a null action source into "null". The counter text passes through
        // unchanged.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2ComboPageLoaded)
                .setVariable1(String.valueOf(quickComboExperience))
                .setVariable2(String.valueOf(comboActionSource))
                .setVariable3(comboCount)
                .setVariable4(String.valueOf(serialNumber))
                .setVariable5(orderCtaText)
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ComboCustomizationLoaded(int comboMenuId, String quickCardExperience, String comboCount, int variationCount, String comboActionSource, int serialNumber, boolean isCustomizationAvailable){
        // String.valueOf on the two string parameters only affects null. The serial number lands
        // in variable6.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2ComboCustomizationLoaded)
                .setVariable1(String.valueOf(comboMenuId))
                .setVariable2(String.valueOf(quickCardExperience))
                .setVariable3(String.valueOf(comboCount))
                .setVariable4(String.valueOf(variationCount))
                .setVariable5(comboActionSource)
                .setVariable6(String.valueOf(serialNumber))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ComboDishAdded(int comboMenuId, String quickCardExperience, String comboCount, int comboActionSource, int serialNumber){
        // The action source is an int here and is written in decimal into variable4.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2ComboDishAdded)
                .setVariable1(String.valueOf(comboMenuId))
                .setVariable2(String.valueOf(quickCardExperience))
                .setVariable3(String.valueOf(comboCount))
                .setVariable4(String.valueOf(comboActionSource))
                .setVariable5(String.valueOf(serialNumber))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ComboDishRemoved(int comboMenuId, String quickCardExperience, String comboCount, int comboActionSource, int serialNumber){
        // Same layout as the combo added event, under the removed name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2ComboDishRemoved)
                .setVariable1(String.valueOf(comboMenuId))
                .setVariable2(String.valueOf(quickCardExperience))
                .setVariable3(String.valueOf(comboCount))
                .setVariable4(String.valueOf(comboActionSource))
                .setVariable5(String.valueOf(serialNumber))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ComboNavigatorButtonTapped(int quickComboButtonSource, String comboActionSource){
        // Slots are reversed from parameter order: the action source goes first and the button
        // source second.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2ComboNavigatorButtonTapped)
                .setVariable1(comboActionSource)
                .setVariable2(String.valueOf(quickComboButtonSource))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }
    public static void trackO2ComboBottomButtonTapped(int quickComboButtonSource, String comboActionSource){
        // Same reversed layout, under the bottom-button name.
        JumboEvent jumboEvent = JumboEvent.builder()
                .setEventName(O2ComboBottomButtonTapped)
                .setVariable1(comboActionSource)
                .setVariable2(String.valueOf(quickComboButtonSource))
                .build();
        JumboManager.trackJumboEvent(jumboEvent);
    }

}
