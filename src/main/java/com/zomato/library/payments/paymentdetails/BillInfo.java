package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One line of an order's bill: its type (subtotal, total_cost, a discount, a tax...), title and
 * amount, as a number and as text, and the colours the cart shows its title and amount in.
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

    @Expose
    @SerializedName("display_cost_color")
    private String displayCostColor;

    @Expose
    @SerializedName("title_color")
    private String titleColor;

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

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDisplayAmount(String displayAmount) {
        this.displayAmount = displayAmount;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
