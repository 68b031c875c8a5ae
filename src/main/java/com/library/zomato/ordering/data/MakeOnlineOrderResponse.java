/*
 * Holds the server's reply to placing an online order, parsed by Gson, together with client-side
 * fields that the payment flow fills in later. Exposed fields map to JSON keys and most start from
 * non-null defaults, so an absent key leaves an empty string or a fresh object rather than null;
 * the 0/1 integer flags are read back as booleans by their getters. The object also travels
 * through Java serialization, where readObject rebuilds the one transient field, and Container
 * wraps it under the response key.
 */
package com.library.zomato.ordering.data;

import android.os.Bundle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentmethods.model.data.BankTransferOption;
import com.zomato.zdatakit.location.ExternalLink;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class MakeOnlineOrderResponse implements Serializable {

    // The id computed before bundleParams became transient, so the class keeps its serial form.
    private static final long serialVersionUID = 5107655474737512173L;

    @Expose
    @SerializedName("status")
    String status = "";

    @Expose
    @SerializedName("tab")
    ZTab tab = new ZTab();

    @Expose
    @SerializedName("order")
    Order order = new Order();

    @Expose
    @SerializedName("code")
    int code = 0;

    @Expose
    @SerializedName("message")
    String message = "";

    @Expose
    @SerializedName("app_should_dismiss")
    int appShouldDismiss = 0;

    @Expose
    @SerializedName("time_to_dismiss")
    int timeToDismiss = 0;

    @Expose
    @SerializedName("checkout_url")
    String checkoutUrl = "";

    @Expose
    @SerializedName("response_url")
    String responseUrl = "";

    @Expose
    @SerializedName("track_id")
    String trackId = "";

    boolean wasPaymentSuccessful = false;
    /**
     * android.os.Bundle does not implement Serializable, so this field is transient and default
     * Java serialization skips it, leaving it null on read.
     */
    transient Bundle bundleParams = new Bundle();

    /**
     * Runs during Java deserialization: defaultReadObject restores every non-transient field, then
     * an empty Bundle replaces the null left in the transient field, so getBundleParams returns an
     * empty Bundle after a round trip and whatever the old one held is lost.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        bundleParams = new Bundle();
    }

    @Expose
    @SerializedName("slots")
    private ArrayList<PreOrderSlot.Container> preOrderSlotContainers = new ArrayList<>();
    /**
     * Not bound to any JSON key and never derived from preOrderSlotContainers in this class; it
     * stays empty until setPreOrderSlots replaces it.
     */
    private ArrayList<PreOrderSlot> preOrderSlots = new ArrayList<>();

    @Expose
    @SerializedName("event_id")
    private int eventId = 0;

    @Expose
    @SerializedName("auth_type_otp")
    private int authTypeOtp;

    @Expose
    @SerializedName("otp_message")
    private String otpMessage;

    @Expose
    @SerializedName("flow_type")
    private String flowType;

    @Expose
    @SerializedName("intent")
    private ExternalLink intent;

    @Expose
    @SerializedName("dortarix_browser_support")
    private int supportDortarixBrowser;
    @Expose
    @SerializedName("bank_transfer")
    private BankTransferOption bankTransferOption;

    String paymentMethodType = "";
    String walletType = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ZTab getTab() {
        return tab;
    }

    public void setTab(ZTab tab) {
        this.tab = tab;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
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

    public boolean isAppShouldDismiss() {
        return appShouldDismiss == 1;
    }

    /**
     * Writes 1 or 0 so that isAppShouldDismiss returns the same boolean that was set.
     */
    public void setAppShouldDismiss(boolean appShouldDismiss) {
        if(appShouldDismiss) {
            this.appShouldDismiss = 1;
        } else {
            this.appShouldDismiss = 0;
        }
    }

    public int getTimeToDismiss() {
        return timeToDismiss;
    }

    public void setTimeToDismiss(int timeToDismiss) {
        this.timeToDismiss = timeToDismiss;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public void setCheckoutUrl(String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public void setResponseUrl(String responseUrl) {
       this.responseUrl = responseUrl;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public boolean isWasPaymentSuccessful() {
        return wasPaymentSuccessful;
    }

    public void setWasPaymentSuccessful(boolean wasPaymentSuccessful) {
        this.wasPaymentSuccessful = wasPaymentSuccessful;
    }

    public Bundle getBundleParams() {
        return bundleParams;
    }

    public void setBundleParams(Bundle bundleParams) {
        this.bundleParams = bundleParams;
    }

    public ArrayList<PreOrderSlot.Container> getPreOrderSlotContainers() {
        return preOrderSlotContainers;
    }

    public ArrayList<PreOrderSlot> getPreOrderSlots() {
        return preOrderSlots;
    }

    public void setPreOrderSlots(ArrayList<PreOrderSlot> preOrderSlots) {
        this.preOrderSlots = preOrderSlots;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isAuthTypeOtp() {
        return authTypeOtp == 1;
    }

    /**
     * Takes the raw int while isAuthTypeOtp tests == 1, so only 1 turns OTP auth on; passing 2
     * makes the getter return false.
     */
    public void setAuthTypeOtp(int authTypeOtp) {
        this.authTypeOtp = authTypeOtp;
    }

    public String getOtpMessage() {
        return otpMessage;
    }

    public void setOtpMessage(String otpMessage) {
        this.otpMessage = otpMessage;
    }

    public String getFlowType() {
        return flowType;
    }

    public ExternalLink getIntent() {
        return intent;
    }

    public BankTransferOption getBankTransferOption() {
        return bankTransferOption;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getWalletType() {
        return walletType;
    }

    /**
     * Same 0/1 rule as the other flags; this class has no setter for it, so it keeps the parsed
     * value.
     */
    public boolean getSupportDortarixBrowser() {
        return supportDortarixBrowser == 1;
    }

    /**
     * Wraps the order response under the response key, as in a JSON envelope of the form
     * {"response": {...}}; the field starts as a fresh instance, so getMakeOnlineOrderResponse is
     * non-null when that key is absent.
     */
    public static class Container implements Serializable, Cloneable {

        @Expose
        @SerializedName("response")
        MakeOnlineOrderResponse makeOnlineOrderResponse = new MakeOnlineOrderResponse();

        public Container() {

        }

        public MakeOnlineOrderResponse getMakeOnlineOrderResponse() {
            return makeOnlineOrderResponse;
        }

        /**
         * Replaces the wrapped MakeOnlineOrderResponse; it is the only setter for that field.
         */
        public void setCart(MakeOnlineOrderResponse makeOnlineOrderResponse) {
            this.makeOnlineOrderResponse = makeOnlineOrderResponse;
        }
    }
}
