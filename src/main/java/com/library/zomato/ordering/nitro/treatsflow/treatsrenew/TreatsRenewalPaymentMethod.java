package com.library.zomato.ordering.nitro.treatsflow.treatsrenew;

/**
 * The payment method that renews a Treats subscription: its image, its name, and the id and
 * type of the method.
 */
public class TreatsRenewalPaymentMethod {
    private final String url;
    private final String title;
    private final int paymentId;
    private final String paymentType;

    public TreatsRenewalPaymentMethod(String url, String title, int paymentId, String paymentType) {
        this.url = url;
        this.title = title;
        this.paymentId = paymentId;
        this.paymentType = paymentType;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
