/*
 * Holds one order tab as Gson decodes it from JSON. Each field is tied to its JSON key by
 * @SerializedName and marked with @Expose, and Serializable lets the object go through Java
 * serialization. Most members are plain getters and setters. Several convert between the wire form
 * and Java types: integer flags are read as booleans, numeric values are kept as text, and the
 * currency position is kept as a word. The review prompt getters copy this tab's rating and
 * restaurant into their nested objects each time they are read. Container wraps a tab that arrives
 * under a "tab" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.crystal.data.TabGooglePath;
import com.library.zomato.ordering.crystal.data.runnr.Rider;
import com.library.zomato.ordering.crystal.network.data.Cards;
import com.library.zomato.ordering.crystal.repository.CrystalData;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.zomato.library.payments.referral.ReferralInfo;
import com.zomato.library.payments.wallets.Wallet;

import java.io.Serializable;
import java.util.List;

public class ZTab implements Serializable {
    /**
     * Field initializers like this one take effect because Gson builds the object through the
     * implicit no-argument constructor. A key missing from the JSON therefore leaves the default
     * value in place rather than null.
     */
    @Expose
    @SerializedName("hash_id")
    public String id = "";

    @Expose
    @SerializedName("vendor_id")
    public String vendorOrderID = "";

    /**
     * Starts as an empty Restaurant rather than null, so readers can dereference it when the
     * payload has no "restaurant" key. setRestaurant can still store null here. The review prompt
     * getters hand this same reference to their nested objects.
     */
    @Expose
    @SerializedName("restaurant")
    public Restaurant restaurant = new Restaurant();

    /**
     * Like restaurant, this starts as an empty object so a missing "creator" key does not leave a
     * null.
     */
    @Expose
    @SerializedName("creator")
    public User creator = new User();

    @Expose
    @SerializedName("bill_number")
    public String billNumber = "";

    /**
     * Starts as an empty Order, so getOrder returns a usable object when the key is absent.
     */
    @Expose
    @SerializedName("order")
    public Order order = new Order();

    @Expose
    @SerializedName("currency")
    public String currency = "";

    @Expose
    @SerializedName("delivery_address")
    public String deliveryAddressString = "";

    /**
     * Holds the structured address, while deliveryAddressString above keeps the address as a
     * single text from "delivery_address". The two are filled independently and are not kept in
     * step.
     */
    @Expose
    @SerializedName("delivery_address_obj")
    public UserAddress userAddress = new UserAddress();

    @Expose
    @SerializedName("delivery_label")
    public String deliveryLabel = "";

    @Expose
    @SerializedName("delivery_message")
    public String deliveryMessage = "";

    /**
     * Kept as text and parsed on each getTotalCost call. Gson's String handling also accepts a
     * JSON number here and stores its digits. The "0" default lets getTotalCost parse a value when
     * the key is absent.
     */
    @Expose
    @SerializedName("total_cost")
    public String totalCost = "0";

    /**
     * Raw status code, 0 when the key is absent. This class compares it to nothing and attaches no
     * meaning to particular values.
     */
    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("delivery_status")
    public int deliveryStatus;
    @Expose
    @SerializedName("delivery_time_text")
    String deliveryTimeText = "";

    @Expose
    @SerializedName("city_id")
    public int cityId;

    /**
     * Has no default, so it stays null until the JSON or setResTableId supplies a value.
     * getResTableId parses this text, so a null or non-numeric value makes that getter throw.
     */
    @Expose
    @SerializedName("res_table_id")
    public String resTableId;

    @Expose
    @SerializedName("created_by")
    public int createdBy;

    @Expose
    @SerializedName("created_at")
    public long createdTimestamp;

    @Expose
    @SerializedName("covers")
    public int covers;

    @Expose
    @SerializedName("payment_status")
    public int paymentStatus;

    @Expose
    @SerializedName("is_favorite")
    public int isFavorite;

    /**
     * Package-private like a few other fields. Outside code reaches it through isUserPhoneVerified
     * and setUserPhoneVerified.
     */
    @Expose
    @SerializedName("is_phone_verified")
    boolean isUserPhoneVerified;

    /**
     * Only the exact word "suffix" makes isCurrencySuffix true. The setter writes either "suffix"
     * or "prefix".
     */
    @Expose
    @SerializedName("currency_affix")
    public String currencyAffix;

    @Expose
    @SerializedName("payment_method")
    public String paymentMethod;

    /**
     * Defaults to 1 rather than 0, so a payload without this key makes getIsPaymentRefunded report
     * 1.
     */
    @Expose
    @SerializedName("is_payment_refunded")
    private int isPaymentRefunded = 1;

    @Expose
    @SerializedName("zomato_credits_used_amount")
    private double zomatoCreditsUsedAmount = 0;

    @Expose
    @SerializedName("was_third_party_wallet_used")
    private boolean wasThirdPartyWalletUsed = false;

    /**
     * The JSON key is "payment_text" even though the field and its getter say delivery text.
     * Renaming the field leaves the mapping intact, but changing the key string breaks decoding.
     */
    @Expose
    @SerializedName("payment_text")
    public String deliveryText;

    /**
     * Same key as the tag field of RiderPlaceHolder below. The two live in different JSON objects,
     * so they do not collide.
     */
    @Expose
    @SerializedName("status_text")
    public String statusText;

    @Expose
    @SerializedName("user_phone")
    String userPhone = "";

    @Expose
    @SerializedName("dish_string")
    String dishString = "";

    @Expose
    @SerializedName("refund_original_payment_mode_string")
    private String refundOriginalPaymentModeString = "";

    @Expose
    @SerializedName("created_at_str")
    private String createdTimestampStr = "";


    /**
     * Stored as an int because that is how it arrives. setDeliveryBoyDelivered takes a boolean and
     * writes 1 or 0, while the getter returns the raw int.
     */
    @Expose
    @SerializedName("delivery_boy_delivered")
    private int deliveryBoyDelivered;

    /**
     * Only the value 1 counts as trackable in isOrderTrackable. 0, a missing key, or any other
     * number reads as not trackable.
     */
    @Expose
    @SerializedName("is_order_trackable")
    private int isOrderTrackable = 0;

    /**
     * Both coordinates read 0 when the payload omits them. By value alone that cannot be told
     * apart from a real position at 0,0.
     */
    @Expose
    @SerializedName("delivery_boy_latitude")
    private double deliveryBoyLatitude = 0;

    @Expose
    @SerializedName("delivery_boy_longitude")
    private double deliveryBoyLongitude = 0;

    @Expose
    @SerializedName("delivery_boy_name")
    private String deliveryBoyName = "";
    @Expose
    @SerializedName("delivery_boy_phone")
    private String deliveryBoyPhone = "";

    /**
     * The numeric rate comes with two display companions below, a ready-made text and its color.
     * None of the three is computed from the others here.
     */
    @Expose
    @SerializedName("acceptance_rate")
    private float acceptanceRate = 0;

    @Expose
    @SerializedName("refund_amount")
    public double refundAmount = 0;

    @Expose
    @SerializedName("acceptance_rate_string")
    private String acceptanceRateString = "";

    @Expose
    @SerializedName("acceptance_rate_string_color")
    private String acceptanceRateStringColor = "";

    @Expose
    @SerializedName("refund_status_text")
    private String refundStatusText = "";

    /**
     * 0 when the key is absent. No unit conversion happens in this class, so it keeps whatever
     * unit the server sends.
     */
    @Expose
    @SerializedName("delivery_time")
    public long deliveryTimestamp = 0;

    /**
     * Non-null by default, like restaurant, so getPreOrderTabInfo returns an object even when
     * "preorder" is missing.
     */
    @Expose
    @SerializedName("preorder")
    private PreOrderTabInfo preOrderTabInfo = new PreOrderTabInfo();

    @Expose
    @SerializedName("delivery_mode")
    public String deliveryMode = "";

    @Expose
    @SerializedName("should_show_referral")
    private boolean shouldShowReferral;

    @Expose
    @SerializedName("referral_data")
    private ReferralInfo referralData;

    /**
     * Decoded from "crystal_please_review_food". getReviewHeading returns it unchanged.
     */
    @Expose
    @SerializedName("crystal_please_review_food")
    private String reviewHeading;

    @Expose
    @SerializedName("crystal_not_delivered_text")
    private String crystalNotDeliveredText = "";

    @Expose
    @SerializedName("crystal_delivered_late_title")
    private String crystalDeliveredLateTitle = "";

    @Expose
    @SerializedName("crystal_delivered_late_subtitle")
    private String crystalDeliveredLateSubtitle = "";

    @Expose
    @SerializedName("tip_details")
    private RunnrTip tip;

    @Expose
    @SerializedName("is_plan_purchased")
    private boolean isPlanPurchased = false;

    @Expose
    @SerializedName("treat_dish_display_text")
    private String treatDishDisplayText = "";

    @Expose
    @SerializedName("treats_subscription_url")
    private String treatsSubscriptionUrl = "";

    @Expose
    @SerializedName("crystal")
    private CrystalData crystalData;

    @Expose
    @SerializedName("order_summary_string")
    private String orderSummaryString;

    @Expose
    @SerializedName("payment_refund_string")
    private String paymentRefundString;

    @Expose
    @SerializedName("payment_refund_sub_string")
    private String paymentRefundSubString;

    /**
     * Integer flag. getShouldShowCrystal reports true only for exactly 1, and the setter takes the
     * raw int.
     */
    @Expose
    @SerializedName("should_show_crystal")
    private int shouldShowCrystal;

    /**
     * Returned as the raw int by getIsRunnr, with no conversion to boolean.
     */
    @Expose
    @SerializedName("is_runnr")
    private int isRunnr;

    @Expose
    @SerializedName("wallet")
    private Wallet wallet;

    @Expose
    @SerializedName("rider_details")
    private Rider rider;

    /**
     * Decoded from "delivered_map_text", which differs from the field name. Keep the key string
     * when renaming.
     */
    @Expose
    @SerializedName("delivered_map_text")
    private String arrivedStateMapString;
    
    @Expose
    @SerializedName("rider_placeholder_object")
    private RiderPlaceHolder riderPlaceHolder;

    @Expose
    @SerializedName("crystal_delivery_feedback_title")
    private String crystalDeliveryFeedbackTitle;

    @Expose
    @SerializedName("crystal_delivery_feedback_image")
    private String crystalDeliveryFeedbackImage;

    @Expose
    @SerializedName("crystal_delivery_subtext")
    private String crystalDeliverySubtext;

    @Expose
    @SerializedName("is_active_order")
    private boolean activeOrder;

    @Expose
    @SerializedName("restaurant_call_object")
    private RestaurantCallObject restaurantCallObject;

    @Expose
    @SerializedName("crystal_review_image")
    private String crystalReviewImage;

    /**
     * The three prompt buckets are mapped out of order. This field takes
     * "review_third_exp_bucket", hardPromptOneData takes the first bucket, and enterReviewViewData
     * takes the second.
     */
    @Expose
    @SerializedName("review_third_exp_bucket")
    private ReviewPromptData reviewPromptData;

    @Expose
    @SerializedName("review_first_exp_bucket")
    private HardPromptOneData hardPromptOneData;

    @Expose
    @SerializedName("review_second_exp_bucket")
    private EnterReviewViewData enterReviewViewData;

    @Expose
    @SerializedName("crystal_review_info")
    private String crystalReviewInfo;

    @Expose
    @SerializedName("cards")
    Cards cardOffers;

    @Expose
    @SerializedName("loyalty_object")
    private LoyaltyObject loyaltyObject;

    /**
     * The "given" flags and the responses are separate fields. Setting a response does not mark it
     * as given, and the reverse is also true. The plain response is an int while the late response
     * is a boolean.
     */
    @Expose
    @SerializedName("user_order_delivered_response_given")
    private boolean wasUserOrderDeliveredResponseGiven;

    @Expose
    @SerializedName("user_order_delivered_response")
    private int wasUserOrderDeliveredResponse;

    @Expose
    @SerializedName("user_order_delivered_late_response_given")
    private boolean wasUserOrderDeliveredLateResponseGiven;

    @Expose
    @SerializedName("user_order_delivered_late_response")
    private boolean wasUserOrderDeliveredLateResponse;

    @Expose
    @SerializedName("show_reorder_button")
    private boolean showReorderButton;

    /**
     * Has no default, so getSimilarRestaurants returns null when the key is absent. Callers must
     * handle both null and an empty list.
     */
    @SerializedName("similar_res_list")
    @Expose
    private List<Restaurant> similarRestaurants;

    private boolean showContactZomato;

    /**
     * Decoded from "rating" and 0 when absent. getEnterReviewViewData and getReviewPromptData push
     * this value into their nested objects.
     */
    @Expose
    @SerializedName("rating")
    private float yourDeliveryRating;

    @Expose
    @SerializedName("tab_google_path")
    TabGooglePath tabGooglePath;

    @Expose
    @SerializedName("zloyalty_ledger")
    private ZLoyaltyLedger zLoyaltyLedger;

    @Expose
    @SerializedName("chat_support")
    private ChatSupport chatSupport;

    public RunnrTip getTip() {
        return tip;
    }

    public Rider getRider() {
        return rider;
    }

    public String getCrystalDeliveryFeedbackImage() {
        return crystalDeliveryFeedbackImage;
    }

    public String getCrystalReviewImage() {
        return crystalReviewImage;
    }

    public RiderPlaceHolder getRiderPlaceHolder() {
        return riderPlaceHolder;
    }

    public RestaurantCallObject getRestaurantCallObject() {
        return restaurantCallObject;
    }

    public void setRestaurantCallObject(RestaurantCallObject restaurantCallObject) {
        this.restaurantCallObject = restaurantCallObject;
    }

    /**
     * Returns a field declared further down. Declaration order has no effect on this in Java.
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * A separate key from "currency" and "currency_affix". Nothing here derives one from another.
     */
    @Expose
    @SerializedName("currency_code")
    private String currencyCode;

    public String getPaymentMethod() { return paymentMethod; }

    public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }

    public String getRefundStatusText() {
        return refundStatusText;
    }

    public void setRefundStatusText(String refundStatusText) {
        this.refundStatusText = refundStatusText;
    }


    /**
     * The response and its "given" flag are independent setters. Code recording an answer must
     * call both to keep them consistent.
     */
    public boolean isWasUserOrderDeliveredLateResponse() {
        return wasUserOrderDeliveredLateResponse;
    }

    public void setWasUserOrderDeliveredLateResponse(boolean wasUserOrderDeliveredLateResponse) {
        this.wasUserOrderDeliveredLateResponse = wasUserOrderDeliveredLateResponse;
    }


    public boolean isWasUserOrderDeliveredLateResponseGiven() {
        return wasUserOrderDeliveredLateResponseGiven;
    }

    public void setWasUserOrderDeliveredLateResponseGiven(boolean wasUserOrderDeliveredLateResponseGiven) {
        this.wasUserOrderDeliveredLateResponseGiven = wasUserOrderDeliveredLateResponseGiven;
    }


    /**
     * Unlike the late-response counterpart this is an int, so callers compare numbers rather than
     * test a boolean.
     */
    public int getWasUserOrderDeliveredResponse() {
        return wasUserOrderDeliveredResponse;
    }

    public void setWasUserOrderDeliveredResponse(int wasUserOrderDeliveredResponse) {
        this.wasUserOrderDeliveredResponse = wasUserOrderDeliveredResponse;
    }

    public boolean isWasUserOrderDeliveredResponseGiven() {
        return wasUserOrderDeliveredResponseGiven;
    }

    public void setWasUserOrderDeliveredResponseGiven(boolean wasUserOrderDeliveredResponseGiven) {
        this.wasUserOrderDeliveredResponseGiven = wasUserOrderDeliveredResponseGiven;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    public List<Restaurant> getSimilarRestaurants() {
        return similarRestaurants;
    }

    public void setSimilarRestaurants(List<Restaurant> similarRestaurants) {
        this.similarRestaurants = similarRestaurants;
    }

    public PreOrderTabInfo getPreOrderTabInfo() {
        return preOrderTabInfo;
    }

    public void setPreOrderTabInfo(PreOrderTabInfo preOrderTabInfo) {
        this.preOrderTabInfo = preOrderTabInfo;
    }

    public boolean getWasThirdPartyWalletUsed() {
        return wasThirdPartyWalletUsed;
    }

    public void setWasThirdPartyWalletUsed(boolean wasThirdPartyWalletUsed) {
        this.wasThirdPartyWalletUsed = wasThirdPartyWalletUsed;
    }

    public double getZomatoCreditsUsedAmount() {
        return zomatoCreditsUsedAmount;
    }

    public void setZomatoCreditsUsedAmount(double zomatoCreditsUsedAmount) {
        this.zomatoCreditsUsedAmount = zomatoCreditsUsedAmount;
    }

    public int getIsPaymentRefunded() {
        return isPaymentRefunded;
    }

    public void setIsPaymentRefunded(int isPaymentRefunded) {
        this.isPaymentRefunded = isPaymentRefunded;
    }

    public String getRefundOriginalPaymentModeString() {
        return refundOriginalPaymentModeString;
    }

    public void setRefundOriginalPaymentModeString(String refundOriginalPaymentModeString) {
        this.refundOriginalPaymentModeString = refundOriginalPaymentModeString;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getDeliveryTimeText() {
        return deliveryTimeText;
    }

    public void setDeliveryTimeText(String deliveryTimeText) {
        this.deliveryTimeText = deliveryTimeText;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDishString() {
        return dishString;
    }

    public void setDishString(String dishString) {
        this.dishString = dishString;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVendorOrderID() {
        return vendorOrderID;
    }

    public void setVendorOrderID(String vendorOrderID) {
        this.vendorOrderID = vendorOrderID;
    }

    /**
     * Parses the stored text on every call. "0" gives 0.0 and "249.5" gives 249.5. A null value
     * throws NullPointerException, and an empty or non-numeric text throws NumberFormatException.
     */
    public double getTotalCost() {
        return Double.parseDouble(totalCost);
    }

    /**
     * Stores the double's text form, so 250 becomes "250.0" rather than "250". getTotalCost reads
     * it back to the same value.
     */
    public void setTotalCost(double cost) {
        totalCost = String.valueOf(cost);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * Parses the text through Integer.valueOf and unboxes it, so "12" gives 12. A null or
     * non-numeric value such as "A5" throws NumberFormatException. The field is null unless the
     * payload or setResTableId filled it.
     */
    public int getResTableId() {
        return Integer.valueOf(resTableId);
    }

    /**
     * Stores the number as text so the field keeps the same type Gson fills, for example 7 becomes
     * "7".
     */
    public void setResTableId(int tableId) {
        this.resTableId = String.valueOf(tableId);
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public User getCreator() {
        return creator;
    }

    public void setCreator(User creator) {
        this.creator = creator;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public int getCovers() {
        return covers;
    }

    public void setCovers(int covers) {
        this.covers = covers;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeliveryAddressString() {
        return deliveryAddressString;
    }

    public void setDeliveryAddressString(String deliveryAddressString) {
        this.deliveryAddressString = deliveryAddressString;
    }

    public long getDeliveryTimestamp() {
        return deliveryTimestamp;
    }

    public void setDeliveryTimestamp(long deliveryTimestamp) {
        this.deliveryTimestamp = deliveryTimestamp;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * True only when the stored int is exactly 1. A payload value of 2 or -1 reads as false.
     */
    public boolean isFavorite() {
        return isFavorite == 1;
    }

    /**
     * Normalises the boolean to the 1 or 0 encoding that isFavorite tests.
     */
    public void setFavorite(boolean favorite) {
        if (favorite) {
            this.isFavorite = 1;
        } else {
            this.isFavorite = 0;
        }
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDeliveryMessage() {
        return deliveryMessage;
    }

    public void setDeliveryMessage(String deliveryMessage) {
        this.deliveryMessage = deliveryMessage;
    }

    public String getDeliveryLabel() {
        return deliveryLabel;
    }

    public void setDeliveryLabel(String deliveryLabel) {
        this.deliveryLabel = deliveryLabel;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Returns userPhoneCountryId, which is declared further down and is 0 when "phone_country_id"
     * is absent.
     */
    public int getUserPhoneCountryId() {
        return userPhoneCountryId;
    }

    public void setUserPhoneCountryId(int userPhoneCountryId) {
        this.userPhoneCountryId = userPhoneCountryId;
    }

    public boolean isUserPhoneVerified() {
        return isUserPhoneVerified;
    }

    public void setUserPhoneVerified(boolean userPhoneVerified) {
        isUserPhoneVerified = userPhoneVerified;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * The null check comes first, so a payload without "currency_affix" reads as false rather than
     * throwing. Any word other than "suffix", including "prefix" or an unknown value, also gives
     * false.
     */
    public boolean isCurrencySuffix() {
        return currencyAffix != null && currencyAffix.equals("suffix");
    }

    /**
     * Writes "prefix" for false. Once called, the field cannot go back to null through this
     * setter.
     */
    public void setIsCurrencySuffix(boolean isCurrencySuffix) {
        if (isCurrencySuffix) {
            this.currencyAffix = "suffix";
        } else {
            this.currencyAffix = "prefix";
        }
    }

    public float getYourDeliveryRating() {
        return yourDeliveryRating;
    }

    public void setYourDeliveryRating(float yourDeliveryRating) {
        this.yourDeliveryRating = yourDeliveryRating;
    }

    public String getDeliveryText() {
        return deliveryText;
    }

    public void setDeliveryText(String deliveryText) {
        this.deliveryText = deliveryText;
    }

    public boolean isShowContactZomato() {
        return showContactZomato;
    }

    public void setShowContactZomato(boolean showContactZomato) {
        this.showContactZomato = showContactZomato;
    }

    public String getCreatedTimestampStr() {
        return createdTimestampStr;
    }

    public void setCreatedTimestampStr(String createdTimestampStr) {
        this.createdTimestampStr = createdTimestampStr;
    }


    /**
     * Evaluates the three checks in order and stops at the first true one. The result depends on
     * the isReady answers of the nested prompt objects, so it can change if those objects change.
     */
    public boolean hasRunningExperiment() {
        return isHardPromptOne() || isHardPromptTwo() || isSoftPromptOne();
    }

    private boolean isHardPromptOne;
    private boolean isHardPromptTwo;
    private boolean isSoftPromptOne;

    /**
     * The null check guards against a payload without "review_first_exp_bucket". In that case this
     * returns false without calling isReady.
     */
    public boolean isHardPromptOne() {
        return hardPromptOneData != null && hardPromptOneData.isReady();
    }

    /**
     * Same pattern for "review_second_exp_bucket": a missing object means false.
     */
    public boolean isHardPromptTwo() {
        return enterReviewViewData != null && enterReviewViewData.isReady();
    }

    /**
     * Same pattern for "review_third_exp_bucket".
     */
    public boolean isSoftPromptOne() {
        return reviewPromptData != null && reviewPromptData.isReady();
    }

    /**
     * Unlike the other two prompt getters, this returns the object as stored, without copying the
     * rating or restaurant into it.
     */
    public HardPromptOneData getHardPromptOneData() {
        return hardPromptOneData;
    }

    /**
     * Reading this mutates the nested object: it receives the current restaurant on every call and
     * the tab's rating when that is non-zero. Calling it after setYourDeliveryRating or
     * setRestaurant picks up the new values.
     */
    public EnterReviewViewData getEnterReviewViewData() {
        if (enterReviewViewData != null) {
            // Skips a rating of 0, the value when "rating" is absent, so a rating already held by
            // the nested object is not overwritten. For example, 4.0 is copied, but 0 leaves the
            // object's own rating unchanged.
            if (yourDeliveryRating != 0) {
                enterReviewViewData.setRating(yourDeliveryRating);
            }

            // Passes the tab's own Restaurant reference, not a copy, so later changes to that
            // object are visible through the prompt data as well.
            enterReviewViewData.setRestaurantCompact(restaurant);
        }
        return enterReviewViewData;
    }

    /**
     * Unlike getEnterReviewViewData, this copies the rating even when it is 0, so a missing
     * "rating" key resets the nested object's rating to 0 on each read.
     */
    public ReviewPromptData getReviewPromptData() {
        if (reviewPromptData != null) {
            reviewPromptData.setRestaurantRating(yourDeliveryRating);
            reviewPromptData.setRestaurantCompact(restaurant);
        }
        return reviewPromptData;
    }

    public boolean isShowReorderButton() {
        return showReorderButton;
    }

    public void setShowReorderButton(boolean showReorderButton) {
        this.showReorderButton = showReorderButton;
    }

    /**
     * Only 1 means trackable. The default of 0 and any other value read as false.
     */
    public boolean isOrderTrackable() {
        return isOrderTrackable == 1;
    }

    /**
     * Takes the raw int rather than a boolean, so a caller must pass 1 to make isOrderTrackable
     * report true.
     */
    public void setOrderTrackable(int orderTrackable) {
        isOrderTrackable = orderTrackable;
    }

    public double getDeliveryBoyLatitude() {
        return deliveryBoyLatitude;
    }

    public void setDeliveryBoyLatitude(double deliveryBoyLatitude) {
        this.deliveryBoyLatitude = deliveryBoyLatitude;
    }

    public double getDeliveryBoyLongitude() {
        return deliveryBoyLongitude;
    }

    public void setDeliveryBoyLongitude(double deliveryBoyLongitude) {
        this.deliveryBoyLongitude = deliveryBoyLongitude;
    }

    public String getDeliveryBoyName() {
        return deliveryBoyName;
    }

    public void setDeliveryBoyName(String deliveryBoyName) {
        this.deliveryBoyName = deliveryBoyName;
    }

    public String getDeliveryBoyPhone() {
        return deliveryBoyPhone;
    }

    public void setDeliveryBoyPhone(String deliveryBoyPhone) {
        this.deliveryBoyPhone = deliveryBoyPhone;
    }

    public float getAcceptanceRate() {
        return acceptanceRate;
    }

    public void setAcceptanceRate(float acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }

    public String getAcceptanceRateStringColor() {
        return acceptanceRateStringColor;
    }

    public void setAcceptanceRateStringColor(String acceptanceRateStringColor) {
        this.acceptanceRateStringColor = acceptanceRateStringColor;
    }

    public String getAcceptanceRateString() {
        return acceptanceRateString;
    }

    public void setAcceptanceRateString(String acceptanceRateString) {
        this.acceptanceRateString = acceptanceRateString;
    }

    public boolean isShouldShowReferral() {
        return shouldShowReferral;
    }

    public void setShouldShowReferral(boolean shouldShowReferral) {
        this.shouldShowReferral = shouldShowReferral;
    }

    public ReferralInfo getReferralData() {
        return referralData;
    }

    public void setReferralData(ReferralInfo referralData) {
        this.referralData = referralData;
    }

    public String getCrystalNotDeliveredText() {
        return crystalNotDeliveredText;
    }

    public String getCrystalDeliveredLateTitle() {
        return crystalDeliveredLateTitle;
    }

    public String getCrystalDeliveredLateSubtitle() {
        return crystalDeliveredLateSubtitle;
    }

    public boolean isPlanPurchased() {
        return isPlanPurchased;
    }

    public void setPlanPurchased(boolean planPurchased) {
        isPlanPurchased = planPurchased;
    }

    public String getTreatDishDisplayText() {
        return treatDishDisplayText;
    }

    public void setTreatDishDisplayText(String treatDishDisplayText) {
        this.treatDishDisplayText = treatDishDisplayText;
    }

    public String getTreatsSubscriptionUrl() {
        return treatsSubscriptionUrl;
    }

    public void setTreatsSubscriptionUrl(String treatsSubscriptionUrl) {
        this.treatsSubscriptionUrl = treatsSubscriptionUrl;
    }

    public CrystalData getCrystalData() {
        return crystalData;
    }

    public void setCrystalData(CrystalData crystalData) {
        this.crystalData = crystalData;
    }

    public String getOrderSummaryString() {
        return orderSummaryString;
    }

    public void setOrderSummaryString(String orderSummaryString) {
        this.orderSummaryString = orderSummaryString;
    }

    public String getPaymentRefundString() {
        return paymentRefundString;
    }

    public void setPaymentRefundString(String paymentRefundString) {
        this.paymentRefundString = paymentRefundString;
    }

    public String getPaymentRefundSubString() {
        return paymentRefundSubString;
    }

    public void setPaymentRefundSubString(String paymentRefundSubString) {
        this.paymentRefundSubString = paymentRefundSubString;
    }

    /**
     * Converts the integer flag: exactly 1 gives true, and 0 (also the value when
     * "should_show_crystal" is absent) gives false.
     */
    public boolean getShouldShowCrystal() {
        return shouldShowCrystal == 1;
    }

    public void setShouldShowCrystal(int shouldShowCrystal) {
        this.shouldShowCrystal = shouldShowCrystal;
    }

    public int getIsRunnr() {
        return isRunnr;
    }

    public void setIsRunnr(int isRunnr) {
        this.isRunnr = isRunnr;
    }

    /**
     * Returns the stored int. A value from the payload other than 0 or 1 passes through unchanged.
     */
    public int getDeliveryBoyDelivered() {
        return deliveryBoyDelivered;
    }

    /**
     * Encodes the boolean as 1 or 0, the same form the JSON uses.
     */
    public void setDeliveryBoyDelivered(boolean deliveryBoyDelivered) {
        this.deliveryBoyDelivered = deliveryBoyDelivered ? 1 : 0;
    }

    public boolean isActiveOrder() {
        return activeOrder;
    }

    public void setActiveOrder(boolean activeOrder) {
        this.activeOrder = activeOrder;
    }

    public Cards getCardOffers() {
        return cardOffers;
    }

    public LoyaltyObject getLoyaltyObject() {
        return loyaltyObject;
    }

    public String getCrystalReviewInfo() {
        return crystalReviewInfo;
    }

    public String getCrystalDeliveryFeedbackTitle() {
        return crystalDeliveryFeedbackTitle;
    }

    public String getCrystalDeliverySubtext() {
        return crystalDeliverySubtext;
    }

    public String getReviewHeading() {
        return reviewHeading;
    }
    /**
     * Reads shouldAskDeliveryBoyRating, declared further down. It is 0 when the key is absent,
     * which gives false.
     */
    public boolean getShouldAskDeliveryBoyRating() {
        return shouldAskDeliveryBoyRating == 1;
    }

    public TabGooglePath getTabGooglePath() {
        return tabGooglePath;
    }


    public String getArrivedStateMapString() {
        return arrivedStateMapString;
    }

    public void setArrivedStateMapString(String arrivedStateMapString) {
        this.arrivedStateMapString = arrivedStateMapString;
    }

    /**
     * Same encoding as the delivery-boy rating flag: exactly 1 gives true, and absent or any other
     * value gives false.
     */
    public boolean getShouldAskFoodRating() {
        return shouldAskFoodRating == 1;
    }

    /**
     * Package-private and read through getUserPhoneCountryId and setUserPhoneCountryId.
     */
    @Expose
    @SerializedName("phone_country_id")
    int userPhoneCountryId;


    @Expose
    @SerializedName("should_ask_food_rating")
    private int shouldAskFoodRating;

    @Expose
    @SerializedName("should_ask_delivery_boy_rating")
    private int shouldAskDeliveryBoyRating;

    /**
     * The getter keeps the lowercase z of the field name, so the expected bean name
     * "getZLoyaltyLedger" does not exist.
     */
    public ZLoyaltyLedger getzLoyaltyLedger() {
        return zLoyaltyLedger;
    }

    /**
     * Returns null when "chat_support" is absent, since the field has no default.
     */
    public ChatSupport getChatSupport() {
        return chatSupport;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing ZTab. Java serialization
     * writes that enclosing tab along with it. Its four strings have no defaults and stay null
     * when their keys are missing.
     */
    public class RiderPlaceHolder implements Serializable {
        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("image")
        @Expose
        private String image;

        /**
         * Decoded from "status_text", which differs from the field name tag. getTag and setTag use
         * the field name.
         */
        @SerializedName("status_text")
        @Expose
        private String tag;

        @SerializedName("phone")
        @Expose
        private String phoneNumber;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

    }

    /**
     * Wraps the tab for a payload shaped as {"tab": {...}}. Decode into Container and call getZtab
     * to reach the tab.
     */
    public static class Container implements Serializable {

        /**
         * Starts as an empty ZTab, so getZtab returns an object with all the ZTab defaults when
         * the "tab" key is missing.
         */
        @Expose
        @SerializedName("tab")
        private ZTab ztab = new ZTab();

        public ZTab getZtab() {
            return ztab;
        }

        public void setZtab(ZTab ztab) {
            this.ztab = ztab;
        }
    }

    /**
     * A static nested class, so Gson and Java serialization can build it without an enclosing tab.
     * Its three strings have no defaults and stay null when their keys are absent.
     */
    public static class ChatSupport implements Serializable {
        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("subtitle")
        private String subtitle;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
