/*
 * Keeps a restaurant's menu answer in two layers: @Expose fields bound to JSON keys, some of them
 * lists of wrapper objects, and plain lists of the unwrapped menus, items, charges, taxes,
 * categories, subzones and users, whose names match no JSON key. Int flags become booleans by
 * comparing with 1, and some setters write 1 or 0 back. A field with an initialiser keeps its
 * default when its key is missing, so status reads "" and currencyAffix reads "prefix", while the
 * cart category, subzone and followed-user containers stay null. Getters return the stored objects
 * themselves, so editing a returned list edits this menu.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.zdatakit.restaurantModals.Location3;
import com.zomato.zdatakit.location.PlaceInfo;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant's online-ordering menu and terms (APIService.getMenu, order/menu.json/{resID}), also
 * read as a restaurant's "delivery_info" and as one restaurant of the combos list. Gson fills the
 * server's containers ("menus": [{"menu": ...}], "items": [{"item": ...}], "charges", "taxes",
 * "cart_categories", "delivery_subzones", "followed_users"); OrderGsonParser.setDataInZMenuInfo
 * then flattens them into the plain lists (menus, items, charges, taxes...). The JSON names are
 * those of RestaurantsCombo, which describes the same object; yes/no flags arrive as 1/0 ints,
 * except is_treats_user_subscribed (true/false). The flattened lists are named apart from the JSON
 * keys (menuList, not menus), since Gson also reads fields without annotations.
 */
public class ZMenuInfo implements Serializable {
    /**
     * Starts as "" so that a menu built through the no-arg constructor, with no "status" key,
     * reads empty instead of null.
     */
    @Expose
    @SerializedName("status")
    private String status = "";

    /**
     * 0 when res_id is absent, since an int cannot hold null.
     */
    @Expose
    @SerializedName("res_id")
    private int resId;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("city_id")
    private int cityId;

    /**
     * Defaults to "" rather than null; no symbol is filled in when the key is missing.
     */
    @Expose
    @SerializedName("currency")
    private String currency = "";

    /**
     * Defaults to "prefix", so isCurrencySuffix stays false unless the answer says "suffix", in
     * any letter case.
     */
    @Expose
    @SerializedName("currency_affix")
    private String currencyAffix = "prefix";

    @Expose
    @SerializedName("min_order")
    private double minOrder;

    /**
     * Has no plain getter or setter and is read only through isAcceptBelowMinOrder, where 1 means
     * true.
     */
    @Expose
    @SerializedName("accept_below_min_order")
    private int acceptBelowMinOrder;

    @Expose
    @SerializedName("delivery_charge")
    private double deliveryCharge;

    @Expose
    @SerializedName("min_delivery_amount")
    private double minDeliveryAmount;

    @Expose
    @SerializedName("extra_delivery_charge_amount")
    private double extraDeliveryChargeAmount;

    /**
     * The JSON key is extra_delivery_charge, while the field and its accessors add BelowMin. It is
     * null when the key is absent. Don't confuse it with extra_delivery_charge_amount just above,
     * which is a plain double.
     */
    @Expose
    @SerializedName("extra_delivery_charge")
    private ExtraDeliveryCharge extraDeliveryChargeBelowMin;

    /**
     * Read only through isAlwaysApplyDeliveryCharges; there is no setter, so only the JSON sets
     * it.
     */
    @Expose
    @SerializedName("always_apply_delivery_charges")
    private int alwaysApplyDeliveryCharges;

    /**
     * A String, not a number, and "100" when the answer omits it; nothing here checks that it
     * holds digits.
     */
    @Expose
    @SerializedName("acceptance_rate")
    private String acceptanceRate = "100";

    @Expose
    @SerializedName("delivery_rating")
    private float deliveryRating;

    /**
     * Accessed through hasOnlinePayment and setHasOnlinePayment, not through a getter named after
     * the key.
     */
    @Expose
    @SerializedName("accepts_online_payment")
    private int acceptsOnlinePayment;

    @Expose
    @SerializedName("show_online_payment_text")
    private int showOnlinePaymentText;

    /**
     * Unlike most flags, it is exposed as the raw int by getAcceptsLoyalty, so a reader does its
     * own comparison.
     */
    @Expose
    @SerializedName("accepts_loyalty")
    private int acceptsLoyalty;

    /**
     * Shares its name with the method hasDeliveryMode(), which Java allows because fields and
     * methods have separate names; the method returns the boolean form.
     */
    @Expose
    @SerializedName("has_delivery_mode")
    private int hasDeliveryMode;

    @Expose
    @SerializedName("has_pickup_mode")
    private int hasPickupMode;

    @Expose
    @SerializedName("average_delivery_time")
    private float avgDeliveryTime;

    @Expose
    @SerializedName("average_pickup_time")
    private float avgPickupTime;

    /**
     * The key is preferred_delivery_mode, but the accessors drop "Delivery"; it is "" when the key
     * is absent.
     */
    @Expose
    @SerializedName("preferred_delivery_mode")
    private String preferredMode = "";

    /**
     * Read only through isShowDeliveryModeScreen; there is no setter.
     */
    @Expose
    @SerializedName("show_delivery_mode_screen")
    private int showDeliveryModeScreen;

    @Expose
    @SerializedName("has_logistics")
    private int hasLogistics;

    /**
     * getIsDeliveringNow returns this raw int, not a boolean, so 1 versus any other value is the
     * reader's test.
     */
    @Expose
    @SerializedName("is_delivering_now")
    private int isDeliveringNow;

    @Expose
    @SerializedName("tax_display_string")
    private String taxDisplayString = "";

    @Expose
    @SerializedName("res_delivery_info_string")
    private String resDeliverInfoString = "";

    @Expose
    @SerializedName("menu_error_message")
    private String menuErrorMessage = "";

    @Expose
    @SerializedName("postback_params")
    private String postBackParams = "";

    /**
     * Has no initialiser, so it is null, not empty, when last_rating is missing.
     */
    @Expose
    @SerializedName("last_rating")
    private List<LastRatingClass> prevOrdersRating;

    /**
     * shouldShowEggFlag, shouldHideCuisine, shouldHidePhotoReview and shouldHideRating are exposed
     * as raw ints by their getters. The flags from is_collapsible_menu_available to
     * payment_test_flag are read as booleans that are true only at 1.
     */
    @Expose
    @SerializedName("should_show_egg_flag")
    private int shouldShowEggFlag;

    @Expose
    @SerializedName("is_collapsible_menu_available")
    private int collapsibleMenuAvailable;

    @Expose
    @SerializedName("should_hide_cuisine")
    private int shouldHideCuisine;

    @Expose
    @SerializedName("should_hide_photo_review")
    private int shouldHidePhotoReview;

    @Expose
    @SerializedName("should_hide_rating")
    private int shouldHideRating;

    /**
     * Read through getIsPinRequired, which returns a boolean despite the get prefix.
     */
    @Expose
    @SerializedName("is_pin_required")
    private int isPinRequired;

    @Expose
    @SerializedName("ivr_verification_flag")
    private int ivrVerificationFlag;

    @Expose
    @SerializedName("is_item_image_expandable")
    private int itemImageExpandable;

    @Expose
    @SerializedName("show_veg_filter")
    private int showVegFilter;

    @Expose
    @SerializedName("is_items_filter_applied")
    private int itemsFilterApplied;

    /**
     * Read through getPaymentTestFlag, which returns a boolean true only when the value is 1.
     */
    @Expose
    @SerializedName("payment_test_flag")
    private int paymentTestFlag;

    /**
     * Unlike the int flags, held as a real boolean with its own getter and setter; false when
     * absent.
     */
    @Expose
    @SerializedName("is_treats_user_subscribed")
    private boolean isTreatsUserSubscribed;

    /**
     * Same name as the method isRestaurantTreatsMember(), which turns this int into a boolean by
     * comparing with 1.
     */
    @Expose
    @SerializedName("is_restaurant_treats_member")
    private int isRestaurantTreatsMember;

    /**
     * Starts as an empty array, so a menu without item_tags gives length 0 rather than null.
     */
    @Expose
    @SerializedName("item_tags")
    private int[] itemTags = new int[0];

    /**
     * Each of these objects is null when its key is missing, as none has an initialiser.
     */
    @Expose
    @SerializedName("fake_reviews_header_banner")
    private FakeReviewsHeaderBanner fakeReviewsHeaderBanner;

    @Expose
    @SerializedName("user_selected_address")
    private UserAddress userSelectedAddress;

    @Expose
    @SerializedName("user_delivery_subzone")
    private Location3 userDeliverySubzone;

    @Expose
    @SerializedName("place")
    private PlaceInfo place;

    @Expose
    @SerializedName("payment_methods")
    private PaymentDetails paymentMethodsCollection;

    /**
     * Starts empty, so a menu whose answer lacks "menus" still iterates without a null check.
     */
    @Expose
    @SerializedName("menus")
    private ArrayList<ZMenu.Container> menuContainers = new ArrayList<>();

    /**
     * Same default as menuContainers: an empty list when reference_menus is absent.
     */
    @Expose
    @SerializedName("reference_menus")
    private ArrayList<ZMenu.Container> referenceMenuContainers = new ArrayList<>();

    @Expose
    @SerializedName("items")
    private ArrayList<ZMenuItem.Container> itemContainers = new ArrayList<>();

    @Expose
    @SerializedName("charges")
    private ArrayList<ZMenuCharge.Container> chargeContainers = new ArrayList<>();

    @Expose
    @SerializedName("taxes")
    private ArrayList<ZMenuTax.Container> taxContainers = new ArrayList<>();

    /**
     * Has no initialiser, so it is null when cart_categories is missing; the same holds for
     * delivery_subzones and followed_users below.
     */
    @Expose
    @SerializedName("cart_categories")
    private ArrayList<CartCategory.cartCategoryContainer> cartCategoriesContainers;

    @Expose
    @SerializedName("delivery_subzones")
    private ArrayList<Location3.LocationWrapper> deliverySubzoneContainers;

    @Expose
    @SerializedName("followed_users")
    private ArrayList<User.Container> followedUserContainers;

    /** The menus taken out of their containers (OrderGsonParser.setDataInZMenuInfo). */
    private ArrayList<ZMenu> menuList = new ArrayList<>();

    /** The reference menus that groups pull items from by id, out of their containers. */
    private ArrayList<ZMenu> referenceMenuList = new ArrayList<>();

    /**
     * The unwrapped items. The list starts empty and setItems replaces the reference instead of
     * merging.
     */
    private ArrayList<ZMenuItem> itemList = new ArrayList<>();

    /**
     * The unwrapped charges, empty until setCharges stores a list or entries are added through
     * getCharges.
     */
    private ArrayList<ZMenuCharge> chargeList = new ArrayList<>();

    /** May hold null entries (a tax container without its tax). */
    private ArrayList<ZMenuTax> taxList = new ArrayList<>();

    /** Category 0 (the default) first, then the server's. */
    private List<CartCategory> cartCategoryList = new ArrayList<>();

    /**
     * The unwrapped subzones, starting empty even though their container list may be null.
     */
    private ArrayList<Location3> deliverySubzoneList = new ArrayList<>();

    /**
     * The unwrapped followed users, empty by default, like the other plain lists.
     */
    private ArrayList<User> followedUserList = new ArrayList<>();

    /** The value of the last "extra" charge above zero. */
    private double extraChargeMinOrder;

    /**
     * Carries no SerializedName and stays 0 until setServiceCharge stores a value.
     */
    private double serviceCharge;

    /**
     * Like serviceCharge: 0 until setServiceTax is called.
     */
    private double serviceTax;

    public String getStatus() {
        return status;
    }

    /**
     * Stores whatever is passed, including null, which replaces the "" default.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyAffix() {
        return currencyAffix;
    }

    /**
     * Any value other than "suffix" (ignoring case), including null, makes isCurrencySuffix false.
     */
    public void setCurrencyAffix(String currencyAffix) {
        this.currencyAffix = currencyAffix;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public double getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(double deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public double getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public void setMinDeliveryAmount(double minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public double getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeAmount(double extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public ExtraDeliveryCharge getExtraDeliveryChargeBelowMin() {
        return extraDeliveryChargeBelowMin;
    }

    public void setExtraDeliveryChargeBelowMin(ExtraDeliveryCharge extraDeliveryChargeBelowMin) {
        this.extraDeliveryChargeBelowMin = extraDeliveryChargeBelowMin;
    }

    public String getAcceptanceRate() {
        return acceptanceRate;
    }

    /**
     * Accepts any text; a caller that parses it as a number gets whatever was set here.
     */
    public void setAcceptanceRate(String acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }

    public float getDeliveryRating() {
        return deliveryRating;
    }

    public void setDeliveryRating(float deliveryRating) {
        this.deliveryRating = deliveryRating;
    }

    public int getAcceptsLoyalty() {
        return acceptsLoyalty;
    }

    public void setAcceptsLoyalty(int acceptsLoyalty) {
        this.acceptsLoyalty = acceptsLoyalty;
    }

    public float getAvgDeliveryTime() {
        return avgDeliveryTime;
    }

    public void setAvgDeliveryTime(float avgDeliveryTime) {
        this.avgDeliveryTime = avgDeliveryTime;
    }

    public float getAvgPickupTime() {
        return avgPickupTime;
    }

    public void setAvgPickupTime(float avgPickupTime) {
        this.avgPickupTime = avgPickupTime;
    }

    public String getPreferredMode() {
        return preferredMode;
    }

    public void setPreferredMode(String preferredMode) {
        this.preferredMode = preferredMode;
    }

    public int getIsDeliveringNow() {
        return isDeliveringNow;
    }

    public void setIsDeliveringNow(int isDeliveringNow) {
        this.isDeliveringNow = isDeliveringNow;
    }

    public String getTaxDisplayString() {
        return taxDisplayString;
    }

    public void setTaxDisplayString(String taxDisplayString) {
        this.taxDisplayString = taxDisplayString;
    }

    public String getResDeliverInfoString() {
        return resDeliverInfoString;
    }

    public void setResDeliverInfoString(String resDeliverInfoString) {
        this.resDeliverInfoString = resDeliverInfoString;
    }

    public String getMenuErrorMessage() {
        return menuErrorMessage;
    }

    public void setMenuErrorMessage(String menuErrorMessage) {
        this.menuErrorMessage = menuErrorMessage;
    }

    public String getPostBackParams() {
        return postBackParams;
    }

    public void setPostBackParams(String postBackParams) {
        this.postBackParams = postBackParams;
    }

    public List<LastRatingClass> getPrevOrdersRating() {
        return prevOrdersRating;
    }

    public void setPrevOrdersRating(List<LastRatingClass> prevOrdersRating) {
        this.prevOrdersRating = prevOrdersRating;
    }

    public int getShouldShowEggFlag() {
        return shouldShowEggFlag;
    }

    public void setShouldShowEggFlag(int shouldShowEggFlag) {
        this.shouldShowEggFlag = shouldShowEggFlag;
    }

    public int getShouldHideCuisine() {
        return shouldHideCuisine;
    }

    public void setShouldHideCuisine(int shouldHideCuisine) {
        this.shouldHideCuisine = shouldHideCuisine;
    }

    public int getShouldHidePhotoReview() {
        return shouldHidePhotoReview;
    }

    public void setShouldHidePhotoReview(int shouldHidePhotoReview) {
        this.shouldHidePhotoReview = shouldHidePhotoReview;
    }

    public int getShouldHideRating() {
        return shouldHideRating;
    }

    public void setShouldHideRating(int shouldHideRating) {
        this.shouldHideRating = shouldHideRating;
    }

    /**
     * Returns the array itself, so writing into it changes this menu's tags.
     */
    public int[] getItemTags() {
        return itemTags;
    }

    public void setItemTags(int[] itemTags) {
        this.itemTags = itemTags;
    }

    public FakeReviewsHeaderBanner getFakeReviewsHeaderBanner() {
        return fakeReviewsHeaderBanner;
    }

    public void setFakeReviewsHeaderBanner(FakeReviewsHeaderBanner fakeReviewsHeaderBanner) {
        this.fakeReviewsHeaderBanner = fakeReviewsHeaderBanner;
    }

    public UserAddress getUserSelectedAddress() {
        return userSelectedAddress;
    }

    public void setUserSelectedAddress(UserAddress userSelectedAddress) {
        this.userSelectedAddress = userSelectedAddress;
    }

    public Location3 getUserDeliverySubzone() {
        return userDeliverySubzone;
    }

    public void setUserDeliverySubzone(Location3 userDeliverySubzone) {
        this.userDeliverySubzone = userDeliverySubzone;
    }

    public PlaceInfo getPlace() {
        return place;
    }

    public void setPlace(PlaceInfo place) {
        this.place = place;
    }

    public PaymentDetails getPaymentMethodsCollection() {
        return paymentMethodsCollection;
    }

    public void setPaymentMethodsCollection(PaymentDetails paymentMethodsCollection) {
        this.paymentMethodsCollection = paymentMethodsCollection;
    }

    /**
     * Returns the live container list, empty by default; adding to it changes this object.
     */
    public ArrayList<ZMenu.Container> getMenuContainers() {
        return menuContainers;
    }

    public void setMenuContainers(ArrayList<ZMenu.Container> menuContainers) {
        this.menuContainers = menuContainers;
    }

    public ArrayList<ZMenu.Container> getReferenceMenuContainers() {
        return referenceMenuContainers;
    }

    public void setReferenceMenuContainers(ArrayList<ZMenu.Container> referenceMenuContainers) {
        this.referenceMenuContainers = referenceMenuContainers;
    }

    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers;
    }

    public void setItemContainers(ArrayList<ZMenuItem.Container> itemContainers) {
        this.itemContainers = itemContainers;
    }

    public ArrayList<ZMenuCharge.Container> getChargeContainers() {
        return chargeContainers;
    }

    public void setChargeContainers(ArrayList<ZMenuCharge.Container> chargeContainers) {
        this.chargeContainers = chargeContainers;
    }

    public ArrayList<ZMenuTax.Container> getTaxContainers() {
        return taxContainers;
    }

    public void setTaxContainers(ArrayList<ZMenuTax.Container> taxContainers) {
        this.taxContainers = taxContainers;
    }

    /**
     * May return null, unlike the menus, items, charges and taxes container getters, so check it
     * before iterating; the same applies to the subzone and followed-user containers.
     */
    public ArrayList<CartCategory.cartCategoryContainer> getCartCategoriesContainers() {
        return cartCategoriesContainers;
    }

    public void setCartCategoriesContainers(ArrayList<CartCategory.cartCategoryContainer> cartCategoriesContainers) {
        this.cartCategoriesContainers = cartCategoriesContainers;
    }

    public ArrayList<Location3.LocationWrapper> getDeliverySubzoneContainers() {
        return deliverySubzoneContainers;
    }

    public void setDeliverySubzoneContainers(ArrayList<Location3.LocationWrapper> deliverySubzoneContainers) {
        this.deliverySubzoneContainers = deliverySubzoneContainers;
    }

    public ArrayList<User.Container> getFollowedUserContainers() {
        return followedUserContainers;
    }

    public void setFollowedUserContainers(ArrayList<User.Container> followedUserContainers) {
        this.followedUserContainers = followedUserContainers;
    }

    /**
     * Returns menuList, the unwrapped menus, not the "menus" containers; it stays empty until it
     * is filled.
     */
    public ArrayList<ZMenu> getMenus() {
        return menuList;
    }

    /**
     * Stores the given reference without copying it, so later changes to the passed list show up
     * here.
     */
    public void setMenus(ArrayList<ZMenu> menus) {
        this.menuList = menus;
    }

    public ArrayList<ZMenu> getReferenceMenus() {
        return referenceMenuList;
    }

    public void setReferenceMenus(ArrayList<ZMenu> referenceMenus) {
        this.referenceMenuList = referenceMenus;
    }

    public ArrayList<ZMenuItem> getItems() {
        return itemList;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.itemList = items;
    }

    public ArrayList<ZMenuCharge> getCharges() {
        return chargeList;
    }

    public void setCharges(ArrayList<ZMenuCharge> charges) {
        this.chargeList = charges;
    }

    public ArrayList<ZMenuTax> getTaxes() {
        return taxList;
    }

    public void setTaxes(ArrayList<ZMenuTax> taxes) {
        this.taxList = taxes;
    }

    /**
     * Typed as List rather than ArrayList, so a caller can store any List implementation through
     * setCartCategories.
     */
    public List<CartCategory> getCartCategories() {
        return cartCategoryList;
    }

    public void setCartCategories(List<CartCategory> cartCategories) {
        this.cartCategoryList = cartCategories;
    }

    public ArrayList<Location3> getDeliverySubzones() {
        return deliverySubzoneList;
    }

    public void setDeliverySubzones(ArrayList<Location3> deliverySubzones) {
        this.deliverySubzoneList = deliverySubzones;
    }

    public ArrayList<User> getFollowedUsers() {
        return followedUserList;
    }

    public void setFollowedUsers(ArrayList<User> followedUsers) {
        this.followedUserList = followedUsers;
    }

    /**
     * 0 until setExtraChargeMinOrder stores a value; nothing in this class computes it.
     */
    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }

    public double getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(double serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public double getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(double serviceTax) {
        this.serviceTax = serviceTax;
    }

    /**
     * Example: accept_below_min_order of 1 gives true; 0, 2 or a missing key (the int default of
     * 0) give false.
     */
    public boolean isAcceptBelowMinOrder() {
        return acceptBelowMinOrder == 1;
    }

    public boolean isAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges == 1;
    }

    public boolean hasOnlinePayment() {
        return acceptsOnlinePayment == 1;
    }

    /**
     * Writes 1 or 0, so a later hasOnlinePayment returns the same value even if the server had
     * sent another number.
     */
    public void setHasOnlinePayment(boolean value) {
        this.acceptsOnlinePayment = value ? 1 : 0;
    }

    public boolean isShowOnlinePaymentText() {
        return showOnlinePaymentText == 1;
    }

    public void setShowOnlinePaymentText(boolean value) {
        this.showOnlinePaymentText = value ? 1 : 0;
    }

    public boolean hasDeliveryMode() {
        return hasDeliveryMode == 1;
    }

    /**
     * Stores 1 or 0, matching the test in hasDeliveryMode; setHasPickupMode works the same way for
     * pickup.
     */
    public void setHasDeliveryMode(boolean value) {
        this.hasDeliveryMode = value ? 1 : 0;
    }

    public boolean hasPickupMode() {
        return hasPickupMode == 1;
    }

    public void setHasPickupMode(boolean value) {
        this.hasPickupMode = value ? 1 : 0;
    }

    public boolean isShowDeliveryModeScreen() {
        return showDeliveryModeScreen == 1;
    }

    /**
     * The boolean view of has_logistics, true only when the value is 1; setHasLogistics writes 1
     * or 0.
     */
    public boolean isHasLogistics() {
        return hasLogistics == 1;
    }

    public void setHasLogistics(boolean value) {
        this.hasLogistics = value ? 1 : 0;
    }

    public boolean isCollapsibleMenuAvailable() {
        return collapsibleMenuAvailable == 1;
    }

    public boolean getIsPinRequired() {
        return isPinRequired == 1;
    }

    public boolean isIvrVerificationFlag() {
        return ivrVerificationFlag == 1;
    }

    public boolean isItemImageExpandable() {
        return itemImageExpandable == 1;
    }

    public boolean isShowVegFilter() {
        return showVegFilter == 1;
    }

    public boolean isItemsFilterApplied() {
        return itemsFilterApplied == 1;
    }

    /**
     * True only at 1; there is no setter, so the value comes from the JSON alone.
     */
    public boolean getPaymentTestFlag() {
        return paymentTestFlag == 1;
    }

    public boolean isRestaurantTreatsMember() {
        return isRestaurantTreatsMember == 1;
    }

    public boolean isTreatsUserSubscribed() {
        return isTreatsUserSubscribed;
    }

    /**
     * Sets the boolean directly, with no int conversion, unlike the other flag setters.
     */
    public void setTreatsUserSubscribed(boolean treatsUserSubscribed) {
        isTreatsUserSubscribed = treatsUserSubscribed;
    }

    /** True when the currency symbol goes after the amount ("currency_affix": "suffix"). */
    public boolean isCurrencySuffix() {
        // Calling equalsIgnoreCase on the literal means a null currencyAffix (for example after
        // setCurrencyAffix(null)) returns false instead of throwing; "SUFFIX" also returns true.
        return "suffix".equalsIgnoreCase(currencyAffix);
    }

    /** The note shown when the subtotal is below min_delivery_amount and a delivery charge applies. */
    public static class ExtraDeliveryCharge implements Serializable {
        @Expose
        @SerializedName("text")
        private String text;

        /**
         * 0 when the key is absent, because it is a primitive double.
         */
        @Expose
        @SerializedName("value")
        private double value;

        /**
         * Null when the answer gives no text.
         */
        public String getText() {
            return text;
        }

        public double getValue() {
            return value;
        }
    }

    /** The rating the user gave one of their earlier orders here, shown in the menu header. */
    public static class LastRatingClass implements Serializable {
        /**
         * An int, so a fractional rating in the JSON would not fit here.
         */
        @Expose
        @SerializedName("rating")
        private int rating;

        @Expose
        @SerializedName("text")
        private String text;

        /**
         * Kept as the raw string the server sent; it is not parsed into a colour here.
         */
        @Expose
        @SerializedName("color")
        private String color;

        public int getRating() {
            return rating;
        }

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }
    }

    /** One restaurant's menu in a list answer (express meals): {"restaurant": ZMenuInfo}. */
    public static class ExpressMenuInfoContainer implements Serializable {
        /**
         * Null when the entry has no "restaurant" key.
         */
        @Expose
        @SerializedName("restaurant")
        private ZMenuInfo menuInfo;

        public ZMenuInfo getMenuInfo() {
            return menuInfo;
        }

        /**
         * Replaces the wrapped menu reference without copying it.
         */
        public void setMenuInfo(ZMenuInfo menuInfo) {
            this.menuInfo = menuInfo;
        }
    }
}
