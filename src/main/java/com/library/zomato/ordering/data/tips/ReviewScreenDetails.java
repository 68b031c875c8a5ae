/*
 * Holds the title, subtitle and savings text of a review screen, each a TitleText that Gson reads
 * from "title", "subtitle" and "savings_text". savingsText has a getter but no setter, so after
 * parsing this class never changes it.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;

public class ReviewScreenDetails implements Serializable{
    @Expose
    @SerializedName("title")
    private TitleText title;
    @Expose
    @SerializedName("subtitle")
    private TitleText subtitle;
    @Expose
    @SerializedName("savings_text")
    private TitleText savingsText;

    public TitleText getTitle() {
        return title;
    }

    public void setTitle(TitleText title) {
        this.title = title;
    }

    public TitleText getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(TitleText subtitle) {
        this.subtitle = subtitle;
    }

    public TitleText getSavingsText() {
        return savingsText;
    }

}
