package com.application.zomato.red.gold;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.zomato.library.payments.paymentdetails.BillInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The checkout of a Gold purchase (membership or event tickets): the heading its summary shows; a
 * priced cart's bill rows and total; the server's message when it refuses the cart.
 */
public class CheckoutResponse implements Serializable {

    @SerializedName("heading")
    @Expose
    private String heading;

    @SerializedName("bill_info")
    @Expose
    private List<BillInfo> billInfo;

    @SerializedName("total_amount")
    @Expose
    private double totalAmount;

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public String getHeading() {
        return heading;
    }

    public List<BillInfo> getBillInfo() {
        return billInfo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public static class CheckoutResponseWrapper implements Serializable {

        @SerializedName("response")
        @Expose
        private CheckoutResponse response;

        public CheckoutResponse getResponse() {
            return response;
        }
    }
}
