/*
 * Holds one ledger entry's title and subtitle as TitleText values parsed by Gson.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;

public class Transaction implements Serializable {

    @Expose
    @SerializedName("subtitle")
    private TitleText subtitle;
    @Expose
    @SerializedName("title")
    private TitleText title;

    /**
     * Replaces a null title with a TitleText built from empty text and "#173143" and stores it, so
     * later calls return that same object and never null.
     */
    public TitleText getTitle() {
        if (title == null) {
            title = new TitleText("", "#173143");
        }
        return title;
    }

    public void setTitle(TitleText title) {
        this.title = title;
    }

    public TitleText getSubtitle() {
        if (subtitle == null) {
            subtitle = new TitleText("", "#173143");
        }
        return subtitle;
    }

    public void setSubtitle(TitleText subtitle) {
        this.subtitle = subtitle;
    }

}
