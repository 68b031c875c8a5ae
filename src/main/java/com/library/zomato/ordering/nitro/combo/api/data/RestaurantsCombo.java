/*
 * Models one restaurant's ordering details as Gson reads them from JSON: status, order minimums
 * and charges, payment and delivery options, display flags and menus. Flag-like fields such as
 * has_delivery_mode are ints, and isTreatsUserSubscribed is the only boolean, so callers compare
 * numbers rather than test truth. Every field except deliverySubzoneContainers has a getter and
 * setter that return or replace the stored reference directly. Subzone data has two fields:
 * deliverySubzoneContainers is bound to delivery_subzones, while deliverySubzones has accessors
 * but no annotations.
 */
package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZMenu;
import com.zomato.zdatakit.restaurantModals.AgeLimitData;
import com.zomato.zdatakit.restaurantModals.Discount;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.util.ArrayList;
import java.util.List;

public class RestaurantsCombo {

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * All int fields accept only whole JSON numbers or numeric strings. A min_order of 12.5 makes
     * Gson throw instead of rounding, and a missing key gives 0.
     */
    @SerializedName("min_order")
    @Expose
    private int minOrder;

    /**
     * accept_below_min_order, min_order and min_delivery_amount are only stored here. For example,
     * a 150 order against a min_order of 200 is not rejected by this class.
     */
    @SerializedName("accept_below_min_order")
    @Expose
    private int acceptBelowMinOrder;

    @SerializedName("current_commission")
    @Expose
    private int currentCommission;

    /**
     * Kept as text, so any numeric use needs parsing. A missing key gives null, not 0.
     */
    @SerializedName("acceptance_rate")
    @Expose
    private String acceptanceRate;

    @SerializedName("delivery_charge")
    @Expose
    private int deliveryCharge;

    @SerializedName("city_id")
    @Expose
    private int cityId;

    @SerializedName("restaurant")
    @Expose
    private Restaurant restaurant;

    /**
     * Flags like this one hold whatever integer the server sends. Nothing limits them to 0 or 1.
     */
    @SerializedName("accepts_online_payment")
    @Expose
    private int acceptsOnlinePayment;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("currency_affix")
    @Expose
    private String currencyAffix;

    @SerializedName("accepts_loyalty")
    @Expose
    private int acceptsLoyalty;

    @SerializedName("has_delivery_mode")
    @Expose
    private int hasDeliveryMode;

    @SerializedName("average_delivery_time")
    @Expose
    private int averageDeliveryTime;

    @SerializedName("has_pickup_mode")
    @Expose
    private int hasPickupMode;

    @SerializedName("preferred_delivery_mode")
    @Expose
    private String preferredDeliveryMode;

    @SerializedName("show_delivery_mode_screen")
    @Expose
    private int showDeliveryModeScreen;

    @SerializedName("has_logistics")
    @Expose
    private int hasLogistics;

    @SerializedName("logistics_partner_id")
    @Expose
    private int logisticsPartnerId;

    /**
     * Stored as ready-made text; it is not computed here from any tax amount.
     */
    @SerializedName("tax_display_string")
    @Expose
    private String taxDisplayString;

    /**
     * Gson builds each element as a ZMenu from the list's generic type. The list is null, not
     * empty, when menus is absent.
     */
    @SerializedName("menus")
    @Expose
    private List<ZMenu> menus = null;

    /**
     * Elements have no declared type, so Gson builds generic values: [4.5, {"a":1}] becomes a
     * Double 4.5 and a map with key "a".
     */
    @SerializedName("last_rating")
    @Expose
    private List<Object> lastRating = null;

    @SerializedName("should_show_egg_flag")
    @Expose
    private int shouldShowEggFlag;

    @SerializedName("is_collapsible_menu_available")
    @Expose
    private int isCollapsibleMenuAvailable;

    @SerializedName("res_delivery_info_string")
    @Expose
    private String resDeliveryInfoString;

    /**
     * Kept as a string; it is not turned into a colour value here.
     */
    @SerializedName("average_delivery_time_text_color")
    @Expose
    private String averageDeliveryTimeTextColor;

    @SerializedName("should_hide_cuisine")
    @Expose
    private int shouldHideCuisine;

    @SerializedName("should_hide_photo_review")
    @Expose
    private int shouldHidePhotoReview;

    @SerializedName("should_hide_rating")
    @Expose
    private int shouldHideRating;

    @SerializedName("was_user_treats_subscribed")
    @Expose
    private int wasUserTreatsSubscribed;

    @SerializedName("is_runnr")
    @Expose
    private int isRunnr;

    @SerializedName("is_pin_required")
    @Expose
    private int isPinRequired;

    @SerializedName("min_delivery_amount")
    @Expose
    private int minDeliveryAmount;

    @SerializedName("extra_delivery_charge_amount")
    @Expose
    private int extraDeliveryChargeAmount;

    /**
     * A structured Discount that sits beside the plain int extra_delivery_charge_amount. The two
     * are read separately, and nothing here keeps them consistent.
     */
    @SerializedName("extra_delivery_charge")
    @Expose
    private Discount extraDeliveryCharge;

    @SerializedName("always_apply_delivery_charges")
    @Expose
    private int alwaysApplyDeliveryCharges;

    @SerializedName("show_online_payment_text")
    @Expose
    private int showOnlinePaymentText;

    /**
     * Null when the response carries no age_limit_data object.
     */
    @SerializedName("age_limit_data")
    @Expose
    private AgeLimitData ageLimitData;

    @SerializedName("ivr_verification_flag")
    @Expose
    private int ivrVerificationFlag;

    /**
     * The only boolean among the flags, so the JSON must give true or false, and a 0 or 1 number
     * fails the parse. Its getter is named isIsTreatsUserSubscribed.
     */
    @SerializedName("is_treats_user_subscribed")
    @Expose
    private boolean isTreatsUserSubscribed;

    @SerializedName("is_restaurant_treats_member")
    @Expose
    private int isRestaurantTreatsMember;

    /**
     * Package-private with no accessors in this class. Gson fills it from delivery_subzones as
     * LocationWrapper items, so only code in this package reads it directly.
     */
    @SerializedName("delivery_subzones")
    @Expose
    ArrayList<Location3.LocationWrapper> deliverySubzoneContainers;

    /**
     * Untyped in the same way as last_rating: elements arrive as Gson's generic maps, lists,
     * strings, numbers or booleans.
     */
    @SerializedName("reference_menus")
    @Expose
    private List<Object> referenceMenus = null;

    /**
     * Has no SerializedName or Expose. A Gson set to require Expose leaves it null, while a
     * default Gson matches it to a key spelled deliverySubzones. Otherwise only
     * setDeliverySubzones sets it.
     */
    ArrayList<Location3> deliverySubzones;

    /**
     * Returns the live list; changes made through it alter this object's menus.
     */
    public List<ZMenu> getMenus() {
        return menus;
    }

    public void setMenus(List<ZMenu> menus) {
        this.menus = menus;
    }

    /**
     * Returns the Location3 list, not the wrapper list read from delivery_subzones. It is null
     * until setDeliverySubzones runs, unless Gson matched the field name.
     */
    public ArrayList<Location3> getDeliverySubzones() {
        return deliverySubzones;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through this object.
     */
    public void setDeliverySubzones(ArrayList<Location3> deliverySubzones) {
        this.deliverySubzones = deliverySubzones;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(int minOrder) {
        this.minOrder = minOrder;
    }

    public int getAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    public void setAcceptBelowMinOrder(int acceptBelowMinOrder) {
        this.acceptBelowMinOrder = acceptBelowMinOrder;
    }

    public int getCurrentCommission() {
        return currentCommission;
    }

    public void setCurrentCommission(int currentCommission) {
        this.currentCommission = currentCommission;
    }

    public String getAcceptanceRate() {
        return acceptanceRate;
    }

    public void setAcceptanceRate(String acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }

    public int getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(int deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public int getAcceptsOnlinePayment() {
        return acceptsOnlinePayment;
    }

    public void setAcceptsOnlinePayment(int acceptsOnlinePayment) {
        this.acceptsOnlinePayment = acceptsOnlinePayment;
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

    public void setCurrencyAffix(String currencyAffix) {
        this.currencyAffix = currencyAffix;
    }

    public int getAcceptsLoyalty() {
        return acceptsLoyalty;
    }

    public void setAcceptsLoyalty(int acceptsLoyalty) {
        this.acceptsLoyalty = acceptsLoyalty;
    }

    public int getHasDeliveryMode() {
        return hasDeliveryMode;
    }

    public void setHasDeliveryMode(int hasDeliveryMode) {
        this.hasDeliveryMode = hasDeliveryMode;
    }

    public int getAverageDeliveryTime() {
        return averageDeliveryTime;
    }

    public void setAverageDeliveryTime(int averageDeliveryTime) {
        this.averageDeliveryTime = averageDeliveryTime;
    }

    public int getHasPickupMode() {
        return hasPickupMode;
    }

    public void setHasPickupMode(int hasPickupMode) {
        this.hasPickupMode = hasPickupMode;
    }

    public String getPreferredDeliveryMode() {
        return preferredDeliveryMode;
    }

    public void setPreferredDeliveryMode(String preferredDeliveryMode) {
        this.preferredDeliveryMode = preferredDeliveryMode;
    }

    public int getShowDeliveryModeScreen() {
        return showDeliveryModeScreen;
    }

    public void setShowDeliveryModeScreen(int showDeliveryModeScreen) {
        this.showDeliveryModeScreen = showDeliveryModeScreen;
    }

    public int getHasLogistics() {
        return hasLogistics;
    }

    public void setHasLogistics(int hasLogistics) {
        this.hasLogistics = hasLogistics;
    }

    public int getLogisticsPartnerId() {
        return logisticsPartnerId;
    }

    public void setLogisticsPartnerId(int logisticsPartnerId) {
        this.logisticsPartnerId = logisticsPartnerId;
    }

    public String getTaxDisplayString() {
        return taxDisplayString;
    }

    public void setTaxDisplayString(String taxDisplayString) {
        this.taxDisplayString = taxDisplayString;
    }

    public List<Object> getLastRating() {
        return lastRating;
    }

    public void setLastRating(List<Object> lastRating) {
        this.lastRating = lastRating;
    }

    public int getShouldShowEggFlag() {
        return shouldShowEggFlag;
    }

    public void setShouldShowEggFlag(int shouldShowEggFlag) {
        this.shouldShowEggFlag = shouldShowEggFlag;
    }

    public int getIsCollapsibleMenuAvailable() {
        return isCollapsibleMenuAvailable;
    }

    public void setIsCollapsibleMenuAvailable(int isCollapsibleMenuAvailable) {
        this.isCollapsibleMenuAvailable = isCollapsibleMenuAvailable;
    }

    public String getResDeliveryInfoString() {
        return resDeliveryInfoString;
    }

    public void setResDeliveryInfoString(String resDeliveryInfoString) {
        this.resDeliveryInfoString = resDeliveryInfoString;
    }

    public String getAverageDeliveryTimeTextColor() {
        return averageDeliveryTimeTextColor;
    }

    public void setAverageDeliveryTimeTextColor(String averageDeliveryTimeTextColor) {
        this.averageDeliveryTimeTextColor = averageDeliveryTimeTextColor;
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

    public int getWasUserTreatsSubscribed() {
        return wasUserTreatsSubscribed;
    }

    public void setWasUserTreatsSubscribed(int wasUserTreatsSubscribed) {
        this.wasUserTreatsSubscribed = wasUserTreatsSubscribed;
    }

    public int getIsRunnr() {
        return isRunnr;
    }

    public void setIsRunnr(int isRunnr) {
        this.isRunnr = isRunnr;
    }

    public int getIsPinRequired() {
        return isPinRequired;
    }

    public void setIsPinRequired(int isPinRequired) {
        this.isPinRequired = isPinRequired;
    }

    public int getMinDeliveryAmount() {
        return minDeliveryAmount;
    }

    public void setMinDeliveryAmount(int minDeliveryAmount) {
        this.minDeliveryAmount = minDeliveryAmount;
    }

    public int getExtraDeliveryChargeAmount() {
        return extraDeliveryChargeAmount;
    }

    public void setExtraDeliveryChargeAmount(int extraDeliveryChargeAmount) {
        this.extraDeliveryChargeAmount = extraDeliveryChargeAmount;
    }

    public Discount getExtraDeliveryCharge() {
        return extraDeliveryCharge;
    }

    public void setExtraDeliveryCharge(Discount extraDeliveryCharge) {
        this.extraDeliveryCharge = extraDeliveryCharge;
    }

    public int getAlwaysApplyDeliveryCharges() {
        return alwaysApplyDeliveryCharges;
    }

    public void setAlwaysApplyDeliveryCharges(int alwaysApplyDeliveryCharges) {
        this.alwaysApplyDeliveryCharges = alwaysApplyDeliveryCharges;
    }

    public int getShowOnlinePaymentText() {
        return showOnlinePaymentText;
    }

    public void setShowOnlinePaymentText(int showOnlinePaymentText) {
        this.showOnlinePaymentText = showOnlinePaymentText;
    }

    public AgeLimitData getAgeLimitData() {
        return ageLimitData;
    }

    public void setAgeLimitData(AgeLimitData ageLimitData) {
        this.ageLimitData = ageLimitData;
    }

    public int getIvrVerificationFlag() {
        return ivrVerificationFlag;
    }

    public void setIvrVerificationFlag(int ivrVerificationFlag) {
        this.ivrVerificationFlag = ivrVerificationFlag;
    }

    public boolean isIsTreatsUserSubscribed() {
        return isTreatsUserSubscribed;
    }

    public void setIsTreatsUserSubscribed(boolean isTreatsUserSubscribed) {
        this.isTreatsUserSubscribed = isTreatsUserSubscribed;
    }

    public int getIsRestaurantTreatsMember() {
        return isRestaurantTreatsMember;
    }

    public void setIsRestaurantTreatsMember(int isRestaurantTreatsMember) {
        this.isRestaurantTreatsMember = isRestaurantTreatsMember;
    }

    /**
     * Returns the untyped list as parsed, so callers must cast each element to the generic type
     * Gson chose.
     */
    public List<Object> getReferenceMenus() {
        return referenceMenus;
    }

    public void setReferenceMenus(List<Object> referenceMenus) {
        this.referenceMenus = referenceMenus;
    }

}
