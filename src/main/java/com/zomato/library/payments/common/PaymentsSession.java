/*
 * Process-wide holder of the current payment flow, created lazily by getInstance and shared by all
 * callers. attach stores the host Context, which must implement SessionHost or the cast throws
 * ClassCastException. Most getters forward to that host and return "" or 0 while no host is
 * attached, and the notify methods then do nothing. The mode and session id are stored here rather
 * than on the host.
 */
package com.zomato.library.payments.common;

import android.content.Context;

/**
 * Maintains session data for the current Payment flow
 */

public class PaymentsSession {

    int mode;
    Context context;
    private SessionHost host;
    /**
     * Stays the empty string until setSessionId is called; the container activity looks up its
     * CardFlowManager by this value.
     */
    private String sessionId = "";

    private PaymentsSession() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static PaymentsSession getInstance() {
        if (instance == null) {
            instance = new PaymentsSession();
        }
        return instance;
    }

    /**
     * Keeps only the last attached Context; attaching again replaces it, and passing null clears
     * the host, so the getters fall back to their defaults.
     */
    public void attach(Context context) {
        this.context = context;
        this.host = (SessionHost) context;
    }

    public Context getContext(){
        return this.context;
    }

    static PaymentsSession instance;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void notifyMessage(String message) {
        if (this.host != null) {
            host.onMessage(message);
        }
    }

    public void notifyContext(Context context) {
        if (this.host != null) {
            host.onContext(context);
        }
    }

    public String getOrderId() {
        return this.host != null ? host.getOrderId() : "";
    }

    public String getMerchantName() {
        return this.host != null ? host.getMerchantName(): "";
    }

    public double getAmount() {
        // Returns 0 when no host is attached, so callers cannot tell a missing host from a zero
        // amount.
        return this.host != null ? host.getAmount(): 0;
    }

    public double getTax() {
        return this.host != null ? host.getTax() : 0;
    }

    public String getCustomerPhone() {
        return this.host != null ? host.getCustomerPhone() : "";
    }

    public int getPaymentType() {
        return this.host != null ? host.getPaymentType(): 0;
    }

    public String getCustomerEmail() {
        return this.host != null ? host.getCustomerEmail() : "";
    }

    public String getCustomerName() {
        return this.host != null ? host.getCustomerName() : "";
    }

    public double getLatitude() {
        return this.host != null ? host.getLatitude() : 0;
    }

    public double getLongitude() {
        return this.host != null ? host.getLongitude() : 0;
    }

    public int getCityId() {
        return this.host != null ? host.getCityId() : 0;
    }

    public String getPlaceName() {
        return this.host != null ? host.getPlaceName() : "";
    }

    public String getPlaceId() {
        return this.host != null ? host.getPlaceId() : "";
    }

    public int getCountryId() {
        return this.host != null ? host.getCountryId() : 0;
    }

    public String getCountryName() {
        return this.host != null ? host.getCountryName() : "";
    }

    /**
     * Implement below interface for all classes which host Payments library
     */

    public interface SessionHost {
        void onMessage(String message);
        void onContext(Context context);

        String getOrderId();
        String getMerchantName();
        double getAmount();
        double getTax();
        String getCustomerPhone();
        int getPaymentType();
        String getCustomerName();
        String getCustomerEmail();
        double getLatitude();
        double getLongitude();
        int getCityId();
        String getPlaceName();
        String getPlaceId();
        int getCountryId();
        String getCountryName();
    }

}
