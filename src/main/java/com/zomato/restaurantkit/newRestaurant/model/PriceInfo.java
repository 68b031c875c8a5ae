package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;

/**
 * Gson-mapped buffet price read from "buffet_detail". Its detail is stored as HTML and handed out
 * as plain text to both direct callers and BuffetItem callers.
 */
public class PriceInfo implements Serializable, com.zomato.restaurantkit.newRestaurant.items.BuffetItem {

    @SerializedName("price")
    @Expose
    String price = "";

    @SerializedName("taxes_extra_flag")
    @Expose
    int taxesExtraFlag = 0;

    @SerializedName("detail")
    @Expose
    String detail = "";

    public String getPrice() {
        return price;
    }

    /**
     * Any nonzero flag means taxes are extra; for example, 2 is true here but false in
     * PriceDetail.
     */
    public boolean isTaxesExtra() {
        return taxesExtraFlag != 0;
    }

    public static class BuffetWrapper implements Serializable{

        @SerializedName("buffet_detail")
        @Expose
        PriceInfo buffetDetail;

        public PriceInfo getBuffetDetail(){
            return buffetDetail;
        }
    }

    public String getDetail() {
        return StringUtils.htmlToText(detail);
    }

    @Override
    public String getDetails() {
        // Delegates so BuffetItem callers also get the HTML-stripped text rather than the raw
        // field.
        return getDetail();
    }
}
