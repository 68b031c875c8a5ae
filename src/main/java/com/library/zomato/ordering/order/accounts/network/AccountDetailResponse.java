/*
 * Holds the account-page payload that Gson fills from the JSON keys named in each @SerializedName.
 * It carries status and message, the notification and address counts, and lists of treats,
 * notifications, saved addresses and payment categories, plus a nested loyalty block.
 * AddressPaymentResponse wraps it under a "response" key. Two flags arrive as ints and are read
 * back as booleans by comparing with 1, while the subscription flag arrives as a real boolean.
 * Setters let callers build or patch an instance by hand.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.UserAddress;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;
import com.zomato.zdatakit.notifications.Notification2;

import java.util.List;

public class AccountDetailResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("notification_count")
    @Expose
    private int notificationCount;
    @SerializedName("address_count")
    @Expose
    private int addressCount;
    /**
     * Kept as the raw int from JSON. getIsTreatInCity turns it into a boolean, so only the value 1
     * counts as true.
     */
    @SerializedName("is_treats_in_city")
    @Expose
    private int isTreatInCity;
    /**
     * Package-private with no setter, so code outside this package can only read the list through
     * getTreats. It stays null when the payload lacks the key.
     */
    @SerializedName("treats")
    @Expose
    List<Treats> treats;
    @SerializedName("notifications")
    @Expose
    private List<Notification2.NotificationWrapper> notifications;
    /**
     * The explicit null matches the default. A payload without the "addresses" key leaves the
     * field null rather than an empty list, so callers must check for null.
     */
    @SerializedName("addresses")
    @Expose
    private List<UserAddress> addresses = null;
    @SerializedName("payment_methods")
    @Expose
    private List<PaymentCategory> paymentMethods = null;
    /**
     * Raw int flag, read through getShowMorePayments, which maps it to a boolean.
     */
    @SerializedName("show_more_payments")
    @Expose
    private int showMorePayments;
    @SerializedName("is_treats_user_subscribed")
    @Expose
    private boolean isTreatUserSubscribed;
    /**
     * Deserialized from the "zloyalty" object. It is null when the payload omits it.
     */
    @SerializedName("zloyalty")
    @Expose
    private Loyalty loyalty;

    /**
     * Loyalty entry data: a title, a subtitle, an icon string and a deeplink string, each with a
     * getter and setter.
     */
    public static class Loyalty {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("sub_title")
        @Expose
        private String subtitle;
        /**
         * The JSON key is "icon", while the field and its accessors use the name image.
         */
        @SerializedName("icon")
        @Expose
        private String image;
        @SerializedName("deeplink")
        @Expose
        private String deeplink;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImage() {
            return image;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setDeeplink(String deeplink) {
            this.deeplink = deeplink;
        }
    }

    public List<UserAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<UserAddress> addresses) {
        this.addresses = addresses;
    }

    public List<PaymentCategory> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentCategory> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * True only for exactly 1. A payload value of 1 gives true, while 0, 2 or -1 all give false,
     * and so does a missing key, since the int then stays 0.
     */
    public boolean getShowMorePayments() {
        return showMorePayments == 1;
    }

    /**
     * Takes the raw int, not a boolean, so pass 1 to make getShowMorePayments return true.
     */
    public void setShowMorePayments(int showMorePayments) {
        this.showMorePayments = showMorePayments;
    }

    /**
     * Same rule as getShowMorePayments: only an is_treats_in_city value of 1 yields true, and a
     * missing key yields false.
     */
    public boolean getIsTreatInCity() {
        return isTreatInCity == 1;
    }

    public void setIsTreatInCity(int isTreatInCity) {
        this.isTreatInCity = isTreatInCity;
    }

    /**
     * Unlike the two int flags, this one is a JSON boolean and is returned unchanged. It is false
     * when the key is absent.
     */
    public boolean getIsTreatUserSubscribed() {
        return isTreatUserSubscribed;
    }

    public void setIsTreatUserSubscribed(boolean isTreatUserSubscribed) {
        this.isTreatUserSubscribed = isTreatUserSubscribed;
    }

    /**
     * Has no matching setter. It may return null when no treats were sent.
     */
    public List<Treats> getTreats() {
        return treats;
    }

    public List<Notification2.NotificationWrapper> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<Notification2.NotificationWrapper> notifications) {
        this.notifications = notifications;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public int getAddressCount() {
        return addressCount;
    }

    public void setAddressCount(int addressCount) {
        this.addressCount = addressCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }
}
