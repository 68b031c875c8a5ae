/*
 * Maps the order-tracking response. The status text is exposed as a boolean, and the delivery
 * person's name, phone and coordinates are carried alongside it. The nested container reads the
 * payload under the response key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A response data model class for the tracking API
 */
public class OrderTrackingResponse implements Serializable {
    /**
     * Starts as failed, so isStatus is false when the payload omits status.
     */
    @Expose
    @SerializedName("status")
    private String status = "failed";

    @Expose
    @SerializedName("message")
    private String message = "";

    public boolean isStatus() {
        // The comparison ignores case: SUCCESS or Success give true, and any other text gives
        // false. status must be non-null, because toLowerCase is called on it.
        if(status.toLowerCase().equals("success")) {
            return true;
        } else {
            return false;
        }
    }

    public void setStatus(boolean status) {
        // Writes back only the two strings that isStatus tells apart, so setStatus(true) followed
        // by isStatus() returns true.
        if(status) {
            this.status = "success";
        } else {
            this.status = "failed";
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Not exposed, and not derived from isOrderTrackableString. Setting either field leaves the
     * other unchanged, so code that needs the boolean must set it itself.
     */
    private boolean isOrderTrackable = false;

    @Expose
    @SerializedName("is_order_trackable")
    String isOrderTrackableString;

    public boolean isOrderTrackable() {
        return isOrderTrackable;
    }

    public void setOrderTrackable(boolean orderTrackable) {
        this.isOrderTrackable = orderTrackable;
    }

    public String getIsOrderTrackableString() {
        return isOrderTrackableString;
    }

    public void setIsOrderTrackableString(String isOrderTrackableString) {
        this.isOrderTrackableString = isOrderTrackableString;
    }

    /**
     * Both coordinates start at 0d and stay there when the payload omits them.
     */
    @Expose
    @SerializedName("delivery_boy_latitude")
    private double deliveryBoyLatitude = 0d;

    public double getDeliveryBoyLatitude() {
        return deliveryBoyLatitude;
    }

    public void setDeliveryBoyLatitude(double deliveryBoyLatitude) {
        this.deliveryBoyLatitude = deliveryBoyLatitude;
    }

    @Expose
    @SerializedName("delivery_boy_longitude")
    private double deliveryBoyLongitude = 0d;

    public double getDeliveryBoyLongitude() {
        return deliveryBoyLongitude;
    }

    public void setDeliveryBoyLongitude(double deliveryBoyLongitude) {
        this.deliveryBoyLongitude = deliveryBoyLongitude;
    }

    @Expose
    @SerializedName("delivery_boy_name")
    private String deliveryBoyName = "";

    public String getDeliveryBoyName() {
        return deliveryBoyName;
    }

    public void setDeliveryBoyName(String deliveryBoyName) {
        this.deliveryBoyName = deliveryBoyName;
    }

    @Expose
    @SerializedName("delivery_boy_phone")
    private String deliveryBoyPhone = "";

    public String getDeliveryBoyPhone() {
        return deliveryBoyPhone;
    }

    public void setDeliveryBoyPhone(String deliveryBoyPhone) {
        this.deliveryBoyPhone = deliveryBoyPhone;
    }

    /**
     * A Container class for the overall response
     */
    public static class OrderTrackingResponseContainer implements Serializable {
        /**
         * Starts as a new OrderTrackingResponse, so getResponse gives a failed status rather than
         * null when the payload omits response.
         */
        @Expose
        @SerializedName("response")
        OrderTrackingResponse response = new OrderTrackingResponse();

        public OrderTrackingResponse getResponse() {
            return response;
        }

        public void setResponse(OrderTrackingResponse response) {
            this.response = response;
        }
    }

}
