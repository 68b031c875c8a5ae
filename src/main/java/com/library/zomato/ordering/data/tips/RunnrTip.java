/*
 * Holds tip settings read by Gson: header and body texts, a list of tip amounts with a default,
 * the currency used to display them, an image and a TipPopup with the popup's texts. Every field
 * except image has both a getter and a setter.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RunnrTip {

    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * This is a primitive int, so JSON without "default_tip_amount" leaves it at 0. Nothing here
     * checks that the default appears in tipAmount.
     */
    @SerializedName("default_tip_amount")
    @Expose
    private int defaultTipAmount;
    @SerializedName("header_sub_title")
    @Expose
    private String headerSubTitle;
    @SerializedName("header_title")
    @Expose
    private String headerTitle;
    /**
     * Also a primitive that defaults to 0 when the key is absent, although its accessors use
     * Integer.
     */
    @SerializedName("invalid_method")
    @Expose
    private int invalidMethod;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    /**
     * Read from the key "tip_image", and it has only a getter.
     */
    @SerializedName("tip_image")
    @Expose
    private String image;
    /**
     * Stays null when the JSON has no "tip_amount", so callers must check for null before
     * iterating.
     */
    @SerializedName("tip_amount")
    @Expose
    private List<Integer> tipAmount = null;
    @SerializedName("tip_popup")
    @Expose
    private TipPopup tipPopup;
    @SerializedName("title")
    @Expose
    private String title;

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public int getDefaultTipAmount() {
        return defaultTipAmount;
    }

    public void setDefaultTipAmount(int defaultTipAmount) {
        this.defaultTipAmount = defaultTipAmount;
    }

    public String getHeaderSubTitle() {
        return headerSubTitle;
    }

    public void setHeaderSubTitle(String headerSubTitle) {
        this.headerSubTitle = headerSubTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * Autoboxes the int field, so it never returns null.
     */
    public Integer getInvalidMethod() {
        return invalidMethod;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setInvalidMethod(Integer invalidMethod) {
        this.invalidMethod = invalidMethod;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<Integer> getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(List<Integer> tipAmount) {
        this.tipAmount = tipAmount;
    }

    public TipPopup getTipPopup() {
        return tipPopup;
    }

    public void setTipPopup(TipPopup tipPopup) {
        this.tipPopup = tipPopup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }
}
