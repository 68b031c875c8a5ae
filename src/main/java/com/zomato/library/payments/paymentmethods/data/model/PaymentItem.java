/*
 * Plain Gson model for one bank account row: id, title, subtitle, image url and visibility each
 * come from the reply key named above the field and are read back through getters, with no
 * setters. BankAccountDetails carries one under "payment_item"; a key the reply lacks leaves its
 * field null, or 0 for id and visibility.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A row the payment methods list shows for the user's bank account (refunds go there).
 */
public class PaymentItem implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("visibility")
    private int visibility;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getVisibility() {
        return visibility;
    }
}
