/*
 * Records analytics events for the pick-up ordering flow (home page, search, menu, cart, combos
 * and phone verification) through the Jumbo logging library. Almost every method follows one path:
 * it starts a builder with JumboEvent.builder(), sets an event name from one of the string
 * constants (or from a literal), copies its arguments into numbered variable slots, converting
 * numbers and booleans to strings, builds the event and passes it to JumboManager.trackJumboEvent.
 * The class keeps no mutable state, so its methods can be called in any order and from any caller.
 * Each method alone decides what a slot holds, so the same slot number carries different data in
 * different events.
 */
package com.library.zomato.ordering.utils;

import com.google.gson.Gson;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;

import java.util.HashMap;

/**
 * Holds only static constants and static methods, so callers use it without creating an instance.
 */
public class ZTakeAwayTracker {
    /**
     * Event-name constants. The string value, not the field name, is what each built event
     * carries, so changing a value renames that event for every method that uses the constant.
     */
    public static final String JUMBO_PIUCK_UP_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK = "PUSearchResChainClicked";
    public static final String JUMBO_KEY_PICK_UP_HOME_LOCATION_BUTTON_CLICKED = "PUHomeLocationButtonClicked";
    public static final String JUMBO_KEY_PICK_UP_HOME_LOCATION_CHANGED = "PUHomeLocationChanged";
    public static final String JUMBO_PICK_UP_ENAME_LOCATION_PERMISSION_PAGE = "location_permission_page_loaded";
    public static final String JUMBO_PICK_UP_MENU_ITEM_IMPRESSIONS = "PUMenuItemsImpression";
    public static final String JUMBO_PICK_UP_CUSTOMIZATION_LOADED = "PUMenuCustomizationLoaded";
    public static final String JUMBO_PICK_UP_ENAME_MENU_ITEM_ADD = "PUDishAdded";
    public static final String JUMBO_PICK_UP_ENAME_QUICK_MEALS_MENU_ITEM_ADD = "PUQuickMealsDishAdded";
    public static final String JUMBO_PICK_UP_ENAME_QUICK_MEALS_MENU_ITEM_REMOVE = "PUQuickMealsDishRemoved";
    public static final String JUMBO_PICK_UP_ENAME_MENU_ITEM_REMOVE = "PUDishRemoved";
    public static final String JUMBO_PICK_UP_ENAME_MENU_CART_CLICKED = "PUViewCartOnMenu";
    public static final String JUMBO_PICK_UP_ENAME_PERSONAL_DETAILS_CHANGE = "JumboEnamePUChangePersonalDetails";
    public static final String JUMBO_PICK_UP_ENAME_CART_PROMO_APPLIED = "JumboEnamePUPromoCodeApplied";
    public static final String JUMBO_PICK_UP_ENAME_CART_PAYMENT_METHOD = "JumboEnamePUPaymentMethodDefault";
    public static final String JUMBO_PICK_UP_ENAME_CART_PAY_BUTTON_CLICK = "JumboEnamePUPaymentButtonClicked";
    public static final String JUMBO_PICK_UP_MAKE_ORDER = "JumboEnamePUOrderPlaced";
    public static final String JUMBO_PICK_UP_KEY_O2_RES_CLICK = "PUResClick";
    public static final String JUMBO_PICK_UP_KEY_O2_ADD_ADDRESS_PAGE_DSZ_TAPPED = "PUAddAddressDSZTapped";
    public static final String JUMBO_PICK_UP_CHANGE_ADDRESS_FROM_CART = "JumboEnamePUChangeAddressFromCart";
    public static final String JUMBO_PICK_UP_ENAME_MENU_TOP_BANNER_CLICK = "PUMenuTopBannerClicked";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_MORE_RES_CLICK = "PUSearchViewMoreResClicked";
    public static final String JUMBO_PICK_UP_HOME_PAGE_LOADED = "PUHomePageLoaded";
    public static final String JUMBO_PICK_UP_HOME_SEARCH_RESULTS_SHOWN = "PUHomeSearchResultsShown";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_RESTAURANT_CLICK = "PUSearchResClicked";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_LOCATION_CHANGED_CLICK = "PUSearchLocationChanged";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_CUISINE_CLICK = "PUSearchCuisineClicked";
    public static final String JUMBO_PICK_UP_ENAME_CART_CANCEL_ORDER_SHOWN = "JumboEnamePUOrderPlaceConfirmShown";
    public static final String JUMBO_PICK_UP_ENAME_SEARCH_DISH_CLICK = "PUSearchDishClicked";
    public static final String JUMBO_PICKU_UP_ENAME_MENU_ITEM_IMAGE_CLICK = "PUMenuItemImageClicked";
    public static final String JUMBO_PICK_UP_ENAME_MENU_BESTSELLER_ITEM_ADD = "PUBestSellerDishAdded";
    public static final String JUMBO_PICK_UPENAME_CART_CANCEL_ORDER_CLICKED = "JumboEnamePUOrderPlaceConfirmCancelClicked";
    public static final String JUMBO_ENAME_PHONE_VERIFICATION_START = "JumboEnamePUPhoneVerficationStart";
    public static final String JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED = "JumboEnamePUPhoneVerficationEnd";
    public static final String JUMBO_O2_FAB_CLICK = "JumboEnamePUFabClicked";
    public static final String JUMBO_O2_FAB_ITEM_CLICK = "JumboEnamePUFabItemClicked";
    public static final String JUMBO_PICK_UP_KEY_QUICK_FILTERS_SELECTED = "PUQuickFiltersSelected";
    public static final String JUMBO_PICK_UP_HOME_FILTER_CLICKED = "PUHomeFilterClicked";
    public static final String JUMBO_O2_MOSAIC_CLICK = "PUQuickFiltersMosaicSelected";
    public static final String JUMBO_O2_MOSAIC_SELECT = "PUQuickFiltersMosaicSelected";
    public static final String JUMBO_O2_MOSAIC_IMPRESSIONS = "PUQuickFiltersMosaicImpression";
    public static final String JUMBO_O2_FIRST_DISH_ADDED = "PUFirstDishAdded";
    public static final String JUMBO_O2_CART_FULL_LOADER_SHOWN = "PUCartFullLoaderShown";
    public static final String PU_ACTION_VIEW_MENU = "PUViewMenu";
    public static final String JUMBO_ENAME_CART_SAVE_NEW_ADDRESS = "JumboEnamePUSaveNewAddress";
    public static final String JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS = "JumboEnamePUSelectExistingAddress";
    public static final String JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK = "JumboEnamePUHomePageSearchBoxClicked";
    public static final String O2_CART_PROMO_CLICKED = "PUCartPromoClicked";
    public static final String O2_CHANGE_PERSONAL_DETAILS = "PUChangePersonalDetails";
    public static final String O2_EXTRA_PAYMENT_METHOD_CHANGED = "PUExtrasPaymentMethodChangeClicked";
    public static final String O2FiltersCuisinesSelected = "PUFiltersCuisinesSelected";
    public static final String JUMBO_PICK_UP_VALUE_HOME_SORT_CLICKED = "PUSortClicked";
    /**
     * Private, so only methods of this class can send this name; trackO2MenuFetched is the one
     * that does.
     */
    private static final String JUMBO_PU_MENU_FETCHED = "PUMenuFetched";
    public static final String PU_CART_CHECKOUT_ACTION_CLICKED = "PUCartCheckoutActionClicked";
    /**
     * Private names used by trackPreSuggestionImpression and trackPreSuggestionClick respectively.
     */
    private static final String PU_PRE_SEARCH_SUGGESTION_IMPRESSION = "PUPreSearchSuggestionImpression";
    private static final String PU_PRE_SEARCH_SUGGESTION_CLICK = "PUPreSearchSuggestionClicked";

    /**
     * Names for the combo page events, each sent by the matching trackO2Combo method further down.
     */
    public static final String PUO2ComboPageLoaded = "PUComboPageLoaded";
    public static final String PUO2ComboCustomizationLoaded = "PUComboCustomizationLoaded";
    public static final String PUO2ComboDishAdded = "PUComboDishAdded";
    public static final String PUO2ComboDishRemoved = "PUComboDishRemoved";
    public static final String PUO2ComboNavigatorButtonTapped = "PUComboNavigatorButtonTapped";
    public static final String PUO2ComboBottomButtonTapped = "PUComboBottomButtonTapped";
    public static final String PU_CHANGE_LOCATION_CLICK_QUICK_MEALS = "PUQuickMealsChangeLocationClicked";

    /**
     * Sends the caller's value in variable1 and, in variable2, the place id that LocationKit
     * reports at the time of the call. Callers therefore do not pass the location; it is read
     * fresh on each call.
     */
    public static void trackHomePageLoad(int valueForHomePageLoad) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_HOME_PAGE_LOADED).setVariable1(String.valueOf(valueForHomePageLoad)).setVariable2(LocationKit.Companion.getPlace().getPlaceId()).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Integer.toString is called on the boxed argument, so the caller must pass a non-null count:
     * a null value would throw a NullPointerException before any event is built.
     */
    public static void trackResultsShown(Integer valueForHomeSearchResultsShown, String stringForLoyaltyState){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_HOME_SEARCH_RESULTS_SHOWN)
                .setVariable1(valueForHomeSearchResultsShown.toString()).setVariable2(stringForLoyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the button value in variable1 and the loyalty state in variable2. The next few methods
     * use the same two-slot layout under different event names.
     */
    public static void trackHomeLocationButtonClicked(String stringForLocationButtonClicked, String stringForLoyaltyState){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_KEY_PICK_UP_HOME_LOCATION_BUTTON_CLICKED)
                .setVariable1(stringForLocationButtonClicked).setVariable2(stringForLoyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    public static void trackLocationChanged(String stringForLocationChanged, String stringForLoyaltyState){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_KEY_PICK_UP_HOME_LOCATION_CHANGED)
                .setVariable1(stringForLocationChanged).setVariable2(stringForLoyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Uses the sort-clicked event name, but the parameters keep the location-changed naming of the
     * method above. What they carry is defined only by the caller.
     */
    public static void onSortTapped(String stringForLocationChanged, String stringForLoyaltyType){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_VALUE_HOME_SORT_CLICKED)
                .setVariable1(stringForLocationChanged).setVariable2(stringForLoyaltyType).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The builder is kept in a local variable instead of being built inline so that variable3 can
     * be set conditionally. Loyalty type goes in variable4 whether or not the restaurant id is
     * present.
     */
    public static void trackRestClick(String stringForSortType, String stringForPosition, String stringForResId, String loyalty_type){
        JumboEvent.Builder builder = JumboEvent.builder().setEventName(JUMBO_PICK_UP_KEY_O2_RES_CLICK)
                .setVariable1(stringForSortType).setVariable2(stringForPosition)
                .setVariable4(loyalty_type);
        // When the id is null, variable3 is left unset rather than set to null, so the event
        // carries only slots 1, 2 and 4. For example, ("distance", "3", null, "gold") yields
        // variable1 "distance", variable2 "3" and variable4 "gold".
        if(stringForResId!=null){
            builder.setVariable3(stringForResId);
        }
        JumboManager.trackJumboEvent(builder.build());
    }

    /**
     * The integer is converted with String.valueOf, so 42 becomes "42". The search-results string
     * and the loyalty state follow in variables 2 and 3.
     */
    public static void trackSearchRestaurantClicked(int valueForSearchRestaurantClicked, String stringForSearchResultsClicked, String stringForLoyaltyState){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_RESTAURANT_CLICK).setVariable1(String.valueOf(valueForSearchRestaurantClicked)).setVariable2(stringForSearchResultsClicked)
                .setVariable3(stringForLoyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    public static void trackLocationChangedWhileSearch(String stringForSearchResultsClicked, String stringForLoyaltyState){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_LOCATION_CHANGED_CLICK).setVariable1(stringForSearchResultsClicked)
                .setVariable2(stringForLoyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The isQuickMeals flag only chooses between the quick-meals and regular dish-added names; the
     * slot layout is the same for both. String.valueOf on the restaurant-id string turns a null
     * into the text "null" instead of leaving the slot empty. The place id goes last, in
     * variable6.
     */
    public static void trackDishAdded(int valueForMenuItemAdd, String   stringResId, String stringForPlaceId, boolean isQuickMeals, String stringForLoyaltyState, int qty, String subOrderCount){
        JumboEvent event = JumboEvent.builder().setEventName(isQuickMeals ? JUMBO_PICK_UP_ENAME_QUICK_MEALS_MENU_ITEM_ADD :JUMBO_PICK_UP_ENAME_MENU_ITEM_ADD).setVariable1(String.valueOf(valueForMenuItemAdd)).setVariable2(String.valueOf(stringResId))
                .setVariable3(stringForLoyaltyState).setVariable4(String.valueOf(qty)).setVariable5(subOrderCount).setVariable6(stringForPlaceId)
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Mirrors trackDishAdded slot for slot, so add and remove events can be compared directly.
     * isQuickMeals chooses between the quick-meals and regular removed names, and quantity is sent
     * as text, so qty 2 becomes "2".
     */
    public static void trackDishRemoved(int valueForRemoveDishEvent, String stringResId, String stringForPlaceId, boolean isQuickMeals, String stringForLoyaltyState, int qty, String subOrderCount){
        JumboEvent event = JumboEvent.builder().setEventName(isQuickMeals ? JUMBO_PICK_UP_ENAME_QUICK_MEALS_MENU_ITEM_REMOVE : JUMBO_PICK_UP_ENAME_MENU_ITEM_REMOVE)
                .setVariable1(String.valueOf(valueForRemoveDishEvent)).setVariable2(String.valueOf(stringResId)).setVariable3(stringForLoyaltyState).setVariable4(String.valueOf(qty)).setVariable5(subOrderCount)
                .setVariable6(stringForPlaceId).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The slot order differs from the dish add and remove events: sub-order count is in variable3,
     * quantity in variable4, variable5 is always filled with an empty string, and loyalty state
     * moves to variable6. A maintainer matching fields across events must follow these positions,
     * not the parameter order.
     */
    public static void trackCustomisationLoaded(int valueForMenuPageLoaded, String stringForPosition, String stringForLoyaltyState, String subOrderCount, int qty){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_CUSTOMIZATION_LOADED).setVariable1(String.valueOf(valueForMenuPageLoaded))
                .setVariable2(String.valueOf(stringForPosition)).setVariable3(subOrderCount).setVariable4(String.valueOf(qty)).setVariable5("").setVariable6(stringForLoyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the menu value and the position string only, in variables 1 and 2.
     */
    public static void trackMenuItemImpressions(int valueForMenuPageLoaded, String stringForPosition){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_MENU_ITEM_IMPRESSIONS).setVariable1(String.valueOf(valueForMenuPageLoaded))
                .setVariable2(stringForPosition).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The first argument is sent as text in variable1, with the restaurant id string and place id
     * in variables 2 and 3.
     */
    public static void trackPUMenuPageTopBannerClicked(int valueForRemoveDishEvent, String stringResId, String stringForPlaceId){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_TOP_BANNER_CLICK)
                .setVariable1(String.valueOf(valueForRemoveDishEvent)).setVariable2(stringResId).setVariable3(stringForPlaceId).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * String.valueOf on the label string turns a null label into the text "null" in variable4. The
     * other three slots follow the banner-click layout above.
     */
    public static void trackPUMenuItemImageClicked(int valueForRemoveDishEvent, String stringResId, String stringForPlaceId, String stringForLabel){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICKU_UP_ENAME_MENU_ITEM_IMAGE_CLICK)
                .setVariable1(String.valueOf(valueForRemoveDishEvent)).setVariable2(stringResId).setVariable3(stringForPlaceId)
                .setVariable4(String.valueOf(stringForLabel)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Uses the same first three slots as the banner click and adds the quantity, converted to
     * text, in variable4.
     */
    public static void trackPUMenuPageAddItemFromBestsellerSection(int valueForRemoveDishEvent,  String stringResId, String stringForPlaceId, int qty){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_BESTSELLER_ITEM_ADD)
                .setVariable1(String.valueOf(valueForRemoveDishEvent)).setVariable2(String.valueOf(stringResId)).setVariable3(stringForPlaceId).setVariable4(String.valueOf(qty))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Both integers are converted with String.valueOf, so a cart count of 3 with qty 5 sends "3"
     * and "5", followed by the order-source string in variable3.
     */
    public static void trackCartButtonClickInMenuPage(int valueForMenuCartClicked, int qty, String stringForSourceOfOrder){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_MENU_CART_CLICKED).setVariable1(String.valueOf(valueForMenuCartClicked))
                .setVariable2(String.valueOf(qty)).setVariable3(stringForSourceOfOrder).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The id is sent as text in variable1. The two generic string arguments go to variables 2 and
     * 3 in the order given.
     */
    public static void trackNameOrPhoneChange(int resId, String variable1, String variable2){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_PERSONAL_DETAILS_CHANGE)
                .setVariable1(String.valueOf(resId))
                .setVariable2(variable1).setVariable3(variable2).build();
        JumboManager.trackJumboEvent(event);
    }


    /**
     * The network flag is encoded as "1" for true and "0" for false rather than as "true" or
     * "false", which keeps it in the same form as the promo validity flag below.
     */
    public static void trackJumboEnameO2ChangeAddressFromCart(int resId, String resType, int addressId, boolean isO2NetworkAvaliable){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_CHANGE_ADDRESS_FROM_CART)
                .setVariable1(String.valueOf(resId))
                .setVariable2(resType)
                .setVariable3(String.valueOf(addressId))
                .setVariable4(isO2NetworkAvaliable ? "1" : "0")
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the restaurant id, the dine-in order id and the source string, in that order, with
     * both ids converted to text.
     */
    public static void trackPaymentMethod(int resId, int dineInOrderId, String source){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_PAYMENT_METHOD)
                .setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(dineInOrderId))
                .setVariable3(source)
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * isValid is first mapped to the int 1 or 0 and then turned into text. A valid code "SAVE10"
     * on id 7 therefore sends "7", "SAVE10", "1".
     */
    public static void trackPromocodeApplied(int id, String promocode, boolean isValid){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_PROMO_APPLIED)
                .setVariable1(String.valueOf(id))
                .setVariable2(promocode)
                .setVariable3(String.valueOf(isValid ? 1 :0))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Unlike trackPromocodeApplied, the promo validity arrives here already as an int, and it is
     * converted directly, so whatever number the caller passes is what appears in variable4.
     */
    public static void trackPaymentButtonClick(int resId, String paymentMethod, String eligibleForPromotion, int isValidPromo){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_CART_PAY_BUTTON_CLICK)
                .setVariable1(String.valueOf(resId))
                .setVariable2(paymentMethod)
                .setVariable3(eligibleForPromotion)
                .setVariable4(String.valueOf(isValidPromo))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the id and order id as text and the restaurant type as given.
     */
    public static void trackPickupMakeOrder(int id, int orderId, String resType){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_MAKE_ORDER)
                .setVariable1(String.valueOf(id))
                .setVariable2(String.valueOf(orderId))
                .setVariable3(resType)
                .build();
        JumboManager.trackJumboEvent(event);
    }

    // eventType 0: confirmation shown, 1: cancel clicked
    public static void trackCartCancelOrderEvent(int id, String cartName, int eventType){
        // The variables are set before the event name because the name depends on eventType and is
        // chosen by the switch that follows.
        JumboEvent.Builder builder = JumboEvent.builder().setVariable1(String.valueOf(id)).setVariable2(cartName);

        switch (eventType){
            case 0: {
                builder.setEventName(JUMBO_PICK_UP_ENAME_CART_CANCEL_ORDER_SHOWN);
                break;
            }
            case 1: {
                builder.setEventName(JUMBO_PICK_UPENAME_CART_CANCEL_ORDER_CLICKED);
                break;
            }
            default:
                break;
        }

        // The event is built and sent after the switch for every eventType value.
        JumboEvent event = builder.build();
        JumboManager.trackJumboEvent(event);
    }



    /**
     * The whole map is serialized to one JSON string with Gson and placed in variable6. A map with
     * key "zone" and value "A" is sent as {"zone":"A"}. A new Gson instance is created on each
     * call.
     */
    public static void trackDSZTappedAddress(HashMap<String, String> data) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_KEY_O2_ADD_ADDRESS_PAGE_DSZ_TAPPED)
                .setVariable6(new Gson().toJson(data))
                .build();
        JumboManager.trackJumboEvent(event);
    }


    /**
     * Cuisine and dish clicks share one layout: the search text in variable1 and its source in
     * variable2.
     */
    public static void trackSearchCuisineClicked(String searchKeyword, String source) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_CUISINE_CLICK)
                .setVariable1(searchKeyword).setVariable2(source).build();
        JumboManager.trackJumboEvent(event);
    }

    public static void trackSearchDishClicked(String searchDish, String source) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_DISH_CLICK)
                .setVariable1(searchDish).setVariable2(source).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the chain id as text in variable1 and the search source in variable2.
     */
    public static void trackSearchRestaurantChainClicked(int id, String searchSource){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PIUCK_UP_ENAME_SEARCH_RESTAURANT_CHAIN_CLICK)
                .setVariable1(String.valueOf(id)).setVariable2(searchSource).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the restaurant id as text in variable1 and the search-results string in variable2. The
     * layout matches the chain click above.
     */
    public static void trackSearchLoadMore(int restId, String stringForSearchResultsClicked){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_SEARCH_MORE_RES_CLICK)
                .setVariable1(String.valueOf(restId)).setVariable2(stringForSearchResultsClicked).build();
        JumboManager.trackJumboEvent(event);

    }

    /**
     * String.valueOf turns a null permission string into the text "null", so variable1 is always
     * set.
     */
    public static void trackLocationPermission(String perm) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_ENAME_LOCATION_PERMISSION_PAGE)
                .setVariable1(String.valueOf(perm)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Slot order is A/B menu version in variable1, eventType as text in variable2, and loyalty
     * type in variable3. The completion event below uses a different order.
     */
    public static void trackPhoneVerificationStart(String loyaltyType, String menuVersionOfABTest, int eventType){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_ENAME_PHONE_VERIFICATION_START).setVariable1(menuVersionOfABTest)
                .setVariable2(String.valueOf(eventType)).setVariable3(loyaltyType)
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Here the restaurant id leads in variable1 and status follows in variable2. Loyalty type
     * stays in variable3, but the A/B menu version moves to variable4, so start and end events
     * line up only on variable3.
     */
    public static void trackPhoneVerificationCompletion(int resId, String menuVersionOfABTest, String status, String loyaltyType) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_ENAME_PHONE_VERIFICATION_COMPLETED)
                .setVariable1(String.valueOf(resId)).setVariable2(status)
                .setVariable3(loyaltyType).setVariable4(menuVersionOfABTest).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends only the id, as text, in variable1.
     */
    public static void trackJumboEnameO2FabClicked(int id){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_FAB_CLICK).setVariable1(String.valueOf(id)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Both integers are sent as text: resId in variable1 and the fab page type in variable2.
     */
    public static void trackJumboEnameO2FabItemClicked(int resId, int fabPageType) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_FAB_ITEM_CLICK).setVariable1(String.valueOf(resId)).setVariable2(String.valueOf(fabPageType)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the location name and loyalty state in variables 1 and 2.
     */
    public static void trackQuickFiltersSelected(String locationName, String loyaltyState){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_KEY_QUICK_FILTERS_SELECTED)
                .setVariable1(locationName).setVariable2(loyaltyState).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends only the location name, in variable1.
     */
    public static void trackHomeFiltersTapped(String locationName){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PICK_UP_HOME_FILTER_CLICKED)
                .setVariable1(locationName).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the position as text in variable1 and the loyalty type in variable2.
     * trackMosaicSelect, below, puts its position in variable3 instead.
     */
    public static void trackMosaicClick(int position, String loyaltyType){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_MOSAIC_SELECT)
                .setVariable1(String.valueOf(position)).setVariable2(loyaltyType).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The dish goes in variable1 and loyalty type in variable2. The position is converted to text
     * last, in variable3, matching the impression layout that follows.
     */
    public static void trackMosaicSelect(String dishClicked, String loyaltyType, int position){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_MOSAIC_CLICK)
                .setVariable1(dishClicked).setVariable2(loyaltyType)
                .setVariable3(String.valueOf(position)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Same three-slot layout as trackMosaicSelect, under the impression event name.
     */
    public static void trackMosaicImpression(String dish, String loyaltyType, int position){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_MOSAIC_IMPRESSIONS)
                .setVariable1(dish).setVariable2(loyaltyType)
                .setVariable3(String.valueOf(position)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the bare event name with no variables.
     */
    public static void trackO2MenuOpen(){
        JumboEvent event = JumboEvent.builder().setEventName(PU_ACTION_VIEW_MENU).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the restaurant id as text in variable1.
     */
    public static void trackJumboEnameO2CartFullLoaderShown(int resId) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_CART_FULL_LOADER_SHOWN).setVariable1(String.valueOf(resId)).build();
        JumboManager.trackJumboEvent(event);
    }


    /**
     * Quantity is converted to text, so 2 becomes "2". The best-seller value is passed through as
     * a string in variable6.
     */
    public static void trackFirstMenuItemAddedToCart(int resId, String menuItem, boolean isVeg, String foodMenuName, int quantity, String type, String isBestSeller) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_O2_FIRST_DISH_ADDED).setVariable1(String.valueOf(resId)).setVariable2(String.valueOf(menuItem)).setVariable3(foodMenuName).setVariable4(String.valueOf(quantity)).setVariable5(type)
                .setVariable6(isBestSeller).build();
        JumboManager.trackJumboEvent(event);
    }


    /**
     * newAddedAddress chooses between the save-new-address and select-existing-address names, and
     * both share one layout. String.valueOf turns a null address into the text "null".
     */
    public static void trackCartAddressSelection(int resId, String address, int addressId, boolean newAddedAddress) {
        JumboEvent event = JumboEvent.builder().setEventName(newAddedAddress ? JUMBO_ENAME_CART_SAVE_NEW_ADDRESS : JUMBO_ENAME_CART_SELECT_EXISTING_ADDRESS).setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(address)).setVariable3(String.valueOf(addressId)).build();;
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the bare event name with no variables.
     */
    public static void trackHomePageSearchBoxClicked(){
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_ENAME_HOME_PAGE_SEARCH_BOX_CLICK).build();
        JumboManager.trackJumboEvent(event);
    }


    // Tracks nothing.
    public static void trackPreviouslyOrderClicked(String isSearchQuery, String query, String source, String mealType){
    }

    /**
     * All three integers are converted with String.valueOf, so a dormant-user value of 1 is sent
     * as "1".
     */
    public static void trackO2CartPromoClicked(int resId, int orderId, int dormantUser) {
        JumboEvent event = JumboEvent.builder().setEventName(O2_CART_PROMO_CLICKED).setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(orderId))
                .setVariable3(String.valueOf(dormantUser)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The mobile string goes through String.valueOf, so a null mobile is sent as the text "null",
     * while a null name is passed to setVariable2 unchanged.
     */
    public static void trackO2ChangePersonalDetails(int resId, String name, String mobile, int dormantUser) {
        JumboEvent event = JumboEvent.builder().setEventName(O2_CHANGE_PERSONAL_DETAILS).setVariable1(String.valueOf(resId)).setVariable2(name)
                .setVariable3(String.valueOf(mobile)).setVariable4(String.valueOf((dormantUser))).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The cart name leads in variable1 and the restaurant id follows as text in variable2. This
     * order is the reverse of most cart events in this class.
     */
    public static void trackO2ExtrasPaymentMethodChangeClicked(String cartName, int resId, String paymentMethod, String loyalty_type) {
        JumboEvent event = JumboEvent.builder().setEventName(O2_EXTRA_PAYMENT_METHOD_CHANGED).setVariable1(cartName).setVariable2(String.valueOf(resId))
                .setVariable3(paymentMethod).setVariable4(loyalty_type).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The event name is a string literal here, not one of the constants above, so searching the
     * constants will not find it.
     */
    public static void trackSortBySelected(String value, String isHomePage){
        JumboEvent event = JumboEvent.builder().setEventName("O2FiltersSortBySelected")
                .setVariable1(value)
                .setVariable2(isHomePage).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Uses the cuisines-selected constant with the same value and home-page layout as the sort-by
     * event above.
     */
    public static void trackO2FiltersCuisinesSelected(String value, String isHomePage){
        JumboEvent event = JumboEvent.builder().setEventName(O2FiltersCuisinesSelected)
                .setVariable1(value)
                .setVariable2(isHomePage).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Both arguments are already strings and are passed through unchanged.
     */
    public static void trackPUCartCheckoutButtonClicked(String userAddressId, String dataEnum){
        JumboEvent event = JumboEvent.builder().setEventName(PU_CART_CHECKOUT_ACTION_CLICKED)
                .setVariable1(userAddressId)
                .setVariable2(dataEnum)
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Impression and click events for pre-search suggestions use the same five-slot layout, so
     * each impression can be matched to its click on any slot.
     */
    public static void trackPreSuggestionImpression(String stringEnum, String menuSource, String searchKeyword, String menuSourceType, String faintedSuggestion) {
        JumboEvent event = JumboEvent.builder().setEventName(PU_PRE_SEARCH_SUGGESTION_IMPRESSION).setVariable1(stringEnum).setVariable2(menuSource).setVariable3(searchKeyword).setVariable4(menuSourceType).setVariable5(faintedSuggestion).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Identical slot order to trackPreSuggestionImpression; only the event name differs.
     */
    public static void trackPreSuggestionClick(String stringEnum, String menuSource, String searchKeyword, String menuSourceType, String faintedSuggestion) {
        JumboEvent event = JumboEvent.builder().setEventName(PU_PRE_SEARCH_SUGGESTION_CLICK).setVariable1(stringEnum).setVariable2(menuSource).setVariable3(searchKeyword).setVariable4(menuSourceType).setVariable5(faintedSuggestion).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The restaurant id and rank are converted to text. The day part goes through String.valueOf,
     * so a null becomes "null", while the cuisine in variable5 is passed as given.
     */
    public static void trackO2ComboPageLoaded(int resId, String dayPart, String resDayPartType, int resRank, String cuisine) {
        JumboEvent event = JumboEvent.builder().setEventName(PUO2ComboPageLoaded).setVariable1(String.valueOf(resId)).setVariable2(String.valueOf(dayPart)).setVariable3(resDayPartType).setVariable4(String.valueOf(resRank)).setVariable5(cuisine).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends six slots ending with the category id, as text, in variable6. The restaurant id,
     * quantity and day part are stringified in the same way as in the page-loaded event.
     */
    public static void trackO2ComboCustomizationLoaded(int resId, String dayPart, String placeMenuName, int quantity, String placeMenuMeal, int categoryId, boolean isComboCustomization) {
        JumboEvent event = JumboEvent.builder().setEventName(PUO2ComboCustomizationLoaded).setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(dayPart))
                .setVariable3(String.valueOf(placeMenuName))
                .setVariable4(String.valueOf(quantity))
                .setVariable5(placeMenuMeal).setVariable6(String.valueOf(categoryId))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The add and remove combo events share one layout. Category type and category id are
     * converted to text, so 3 and 12 are sent as "3" and "12" in variables 4 and 5.
     */
    public static void trackO2ComboDishAdded(int resId, String dayPart, String type, int categoryType,  int categoryId) {
        JumboEvent event = JumboEvent.builder().setEventName(PUO2ComboDishAdded).setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(dayPart))
                .setVariable3(String.valueOf(type))
                .setVariable4(String.valueOf(categoryType))
                .setVariable5(String.valueOf(categoryId))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Same slots as trackO2ComboDishAdded under the removed name, so add and remove counts can be
     * compared per category.
     */
    public static void trackO2ComboDishRemoved(int resId, String dayPart, String type, int categoryType,  int categoryId) {
        JumboEvent event = JumboEvent.builder().setEventName(PUO2ComboDishRemoved).setVariable1(String.valueOf(resId))
                .setVariable2(String.valueOf(dayPart))
                .setVariable3(String.valueOf(type))
                .setVariable4(String.valueOf(categoryType))
                .setVariable5(String.valueOf(categoryId))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * The action type leads in variable1 and the restaurant id follows as text in variable2. This
     * is the reverse of the other combo events, where the id comes first.
     */
    public static void trackO2ComboNavigatorButtonTapped(int resId, String actionType) {
        JumboEvent event = JumboEvent.builder().setEventName(PUO2ComboNavigatorButtonTapped).setVariable1(actionType).setVariable2(String.valueOf(resId)).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the category id as text in variable1 and the action type in variable2.
     */
    public static void trackO2ComboBottomButtonTapped(int categoryId, String actionType) {
        JumboEvent event = JumboEvent.builder().setEventName(PUO2ComboBottomButtonTapped).setVariable1(String.valueOf(categoryId)).setVariable2(actionType).build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * variable4 is skipped and left unset, so the item count lands in variable5 and the category
     * count in variable6. For example, a menu with 40 items in 6 categories sends "40" and "6" in
     * those slots.
     */
    public static void trackO2MenuFetched(int resId, String dayPart, String loyaltyType, int itemCount, int categoryCount) {
        JumboEvent event = JumboEvent.builder().setEventName(JUMBO_PU_MENU_FETCHED).setVariable1(String.valueOf(resId)).setVariable2(dayPart).setVariable3(loyaltyType)
                .setVariable5(String.valueOf(itemCount))
                .setVariable6(String.valueOf(categoryCount))
                .build();;
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Sends the place and the source strings in variables 1 and 2.
     */
    public static  void trackQuickMealsLocationChangeClick(String place, String source) {
    	JumboEvent event = JumboEvent.builder().setEventName(PU_CHANGE_LOCATION_CLICK_QUICK_MEALS)
                .setVariable1(place)
                .setVariable2(source).build();
    	JumboManager.trackJumboEvent(event);
    }
}
