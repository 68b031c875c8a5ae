/*
 * Holds one voucher as Gson reads it from the exposed fields named in each SerializedName, with
 * getters only and no setters. Serializable so it can travel inside PromoData.
 */
package com.library.zomato.ordering.newpromos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One promo offered for an order: its title and subtitle, image, code, the apply and know-more
 * labels, and the terms shown under know-more.
 */
public class Voucher implements Serializable {

    /**
     * PromoActivity tracks an apply click with this id.
     */
    @SerializedName("offer_id")
    @Expose
    private int offerId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("sub_title")
    @Expose
    private String subTitle;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * The code PromoActivity hands back to the cart as "promocode" when the voucher is applied.
     */
    @SerializedName("voucher_code")
    @Expose
    private String voucherCode;

    @SerializedName("apply_text")
    @Expose
    private String applyText;

    @SerializedName("know_more_text")
    @Expose
    private String knowMoreText;

    /**
     * Each entry is one line of the know-more dialog.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms;

    public int getOfferId() {
        return offerId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImage() {
        return image;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getApplyText() {
        return applyText;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public List<String> getTerms() {
        return terms;
    }
}
