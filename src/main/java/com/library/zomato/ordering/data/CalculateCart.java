/*
 * Models the result of a cart calculation parsed by Gson, whose payload sits under a "response"
 * key inside Container. It gathers the priced order, the applied promo, a status code and message,
 * payment method details, unavailable items, offers, recommendations, tip and loyalty data. The
 * order, promo, code and message have initializers, so a default object already holds an empty
 * Order and PromoCoupon. Most other references stay null until they are parsed or set. Int flags
 * such as the cash and promo ones are exposed as booleans that are true only for 1.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalculateCart implements Serializable {

    /**
     * Envelope for the JSON reply. It starts with a fresh CalculateCart, and setCart lets code
     * swap in a different result.
     */
    public static class Container implements Serializable{

        @Expose
        @SerializedName("response")
        CalculateCart cart = new CalculateCart();

        public CalculateCart getCart() {
            return cart;
        }

        public void setCart(CalculateCart cart) {
            this.cart = cart;
        }
    }

    @Expose
    @SerializedName("order")
    Order order = new Order();

    /**
     * Suggested items from the reply. Like extras below, this list has no initializer, so both
     * lists are null when their keys are absent.
     */
    @Expose
    @SerializedName("suggested_items")
    private List<ZMenuItem> suggestedItems;

    @Expose
    @SerializedName("extras")
    private List<CalculateCartExtra> extras;
    @Expose
    @SerializedName("promo")
    PromoCoupon voucher = new PromoCoupon();

    /**
     * Numeric result code, 0 when the reply has no "code" key. Status and message are kept
     * separately as strings.
     */
    @Expose
    @SerializedName("code")
    int code = 0;

    @Expose
    @SerializedName("status")
    String status;

    @Expose
    @SerializedName("message")
    String message = "";

    @Expose
    @SerializedName("is_cash_disabled_with_plan")
    private int isCashDisabledWithPlan = 0;

    @Expose
    @SerializedName("cash_disabled_bottom_text_with_plan")
    private String cashDisabledBottomTextWithPlan = "";

    /**
     * Payment options parsed from the reply. getPaymentMethodsDetails hands back this same
     * instance.
     */
    @Expose
    @SerializedName("payment_methods_details")
    PaymentMethodsDetails paymentMethodsDetails;

    @Expose
    @SerializedName("payment_info_data")
    String paymentInfoData;

    @Expose
    @SerializedName("special_instructions")
    SpecialInstructions specialInstructions;

    @Expose
    @SerializedName("promo_code_details")
    PromoCodeDetails promoCodeDetails;

    /**
     * Has no initializer, so an absent key gives 0 and getShouldShowPromo returns false. Only the
     * value 1 turns the promo field on.
     */
    @Expose
    @SerializedName("should_show_promo_field")
    int shouldShowPromo;

    public boolean getShouldShowPromo() {
        return shouldShowPromo == 1;
    }

    public List<ZMenuItem> getSuggestedItems() {
        return suggestedItems;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    @Expose
    @SerializedName("link_payment_method")
    private LinkPaymentMethod linkPaymentMethod;

    /**
     * Carries no Gson annotations and defaults to an empty string. It holds text supplied through
     * setOrderJson rather than a value parsed from a named key.
     */
    private String orderJson = "";

    @Expose
    @SerializedName("offers")
    private ArrayList<ZOffer.Container> vendorOfferContainers;

    @Expose
    @SerializedName("items_not_available")
    private List<NonAvailableOrderItem.Container> itemsNotAvailable;

    /**
     * Kept as a raw int and returned unchanged by getShowOrderCancel, unlike the boolean-mapped
     * flags. cancelOrderTime below has no initializer and reads 0 when absent.
     */
    @Expose
    @SerializedName("show_order_cancel")
    private int showOrderCancel = 0;

    @Expose
    @SerializedName("cancel_order_time")
    private int cancelOrderTime;

    @Expose
    @SerializedName("postback_params")
    private String postbackParams;

    @Expose
    @SerializedName("recommendations")
    private CartRecommendation recommendations;

    @Expose
    @SerializedName("expected_delivery_time")
    private String expectedDeliveryTime;

    @Expose
    @SerializedName("runnr_tip")
    private RunnrTip runnrTip;

    @Expose
    @SerializedName("zloyalty_ledger")
    private ZLoyaltyLedger zLoyaltyLedger;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public PromoCoupon getVoucher() {
        return voucher;
    }

    public void setVoucher(PromoCoupon voucher) {
        this.voucher = voucher;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so edits through it change this cart. It is null when the
     * reply has no "offers" key.
     */
    public ArrayList<ZOffer.Container> getVendorOfferContainers() {
        return vendorOfferContainers;
    }

    public void setVendorOfferContainers(ArrayList<ZOffer.Container> containers) {
        this.vendorOfferContainers = containers;
    }

    public boolean isCashDisabledWithPlan() {
        return isCashDisabledWithPlan == 1;
    }

    /**
     * Stores 1 for true and 0 for false, the encoding that isCashDisabledWithPlan tests.
     */
    public void setIsCashDisabledWithPlan(boolean isCashDisabled) {
        if(isCashDisabled) {
            this.isCashDisabledWithPlan = 1;
        } else {
            this.isCashDisabledWithPlan = 0;
        }
    }

    public String getCashDisabledBottomTextWithPlan() {
        return cashDisabledBottomTextWithPlan;
    }

    public void setCashDisabledBottomTextWithPlan(String cashDisabledBottomTextWithPlan) {
        this.cashDisabledBottomTextWithPlan = cashDisabledBottomTextWithPlan;
    }

    public String getOrderJson() {
        return orderJson;
    }

    public void setOrderJson(String json) {
        this.orderJson = json;
    }

    public List<CalculateCartExtra> getExtras() {
        return extras;
    }

    /**
     * Null rather than empty when the key is absent, since the field has no initializer.
     */
    public List<NonAvailableOrderItem.Container> getItemsNotAvailable() {
        return itemsNotAvailable;
    }

    public void setItemsNotAvailable(List<NonAvailableOrderItem.Container> itemsNotAvailable) {
        this.itemsNotAvailable = itemsNotAvailable;
    }

    public int getShowOrderCancel() {
        return showOrderCancel;
    }

    public int getCancelOrderTime() {
        return cancelOrderTime;
    }

    public String getPostbackParams() {
        return postbackParams;
    }

    public void setPostbackParams(String postbackParams) {
        this.postbackParams = postbackParams;
    }

    public CartRecommendation getRecommendations() {
        return recommendations;
    }

    public String getExpectedDeliveryTime() {
        return expectedDeliveryTime;
    }

    public RunnrTip getRunnrTip() {
        return runnrTip;
    }

    public ZLoyaltyLedger getzLoyaltyLedger() {
        return zLoyaltyLedger;
    }

    public String getPaymentInfoData() {
        return paymentInfoData;
    }

    public void setPaymentInfoData(String paymentInfoData) {
        this.paymentInfoData = paymentInfoData;
    }

    public SpecialInstructions getSpecialInstructions() {
        return specialInstructions;
    }

    public void setSpecialInstructions(SpecialInstructions specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public PromoCodeDetails getPromoCodeDetails() {
        return promoCodeDetails;
    }

    public void setPromoCodeDetails(PromoCodeDetails promoCodeDetails) {
        this.promoCodeDetails = promoCodeDetails;
    }

    public LinkPaymentMethod getLinkPaymentMethod() {
        return linkPaymentMethod;
    }
}
