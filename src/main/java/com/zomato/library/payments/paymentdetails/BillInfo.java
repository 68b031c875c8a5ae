package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One line of an order's bill: its type (subtotal, total_cost, a discount, a tax...), title and
 * amount, as a number and as text.
 */
public class BillInfo implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("display_amount")
    private String displayAmount;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public double getAmount() {
        return amount;
    }

    public String getDisplayAmount() {
        return displayAmount;
    }
}
