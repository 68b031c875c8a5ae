/*
 * Gson model for a promo response; the list under the "data" key stays null when that key is
 * absent.
 */
package com.library.zomato.ordering.newpromos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Vouchers {

    @SerializedName("data")
    @Expose
    private List<PromoData> data = null;

    public List<PromoData> getData() {
        return data;
    }

    public void setData(List<PromoData> data) {
        this.data = data;
    }
}
