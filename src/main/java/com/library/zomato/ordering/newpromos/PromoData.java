package com.library.zomato.ordering.newpromos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the promos list: a voucher and whether it can be applied to the current cart.
 */
public class PromoData implements Serializable {

    @SerializedName("voucher")
    @Expose
    private Voucher voucher;

    @SerializedName("is_valid")
    @Expose
    private int isValid;

    public Voucher getVoucher() {
        return voucher;
    }

    public boolean isValid() {
        return isValid == 1;
    }
}
