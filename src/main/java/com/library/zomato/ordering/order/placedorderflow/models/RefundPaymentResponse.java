package com.library.zomato.ordering.order.placedorderflow.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a refund request for an order (CrystalNetworkService.makeCallToRefund,
 * payments/refund.json): {"response": {"status", "message", "title", "subtitle",
 * "refund_amount", "refund_status_text"}}. The tracking screen shows title and subtitle on its
 * refund card (CrystalRefundData).
 */
public class RefundPaymentResponse implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class RefundPaymentResponseContainer implements Serializable {
        @Expose
        @SerializedName("response")
        private RefundPaymentResponse responseModel;

        public RefundPaymentResponse getResponseModel() {
            return responseModel;
        }
    }

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("refund_amount")
    private double refundAmount;

    @Expose
    @SerializedName("refund_status_text")
    private String refundStatusText;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundStatusText() {
        return refundStatusText;
    }
}
