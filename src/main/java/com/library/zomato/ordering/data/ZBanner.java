/*
 * Extends the payments Banner with a menu item, a third line of text from "sub_sub_title" and a
 * restaurant, all mapped by Gson. The nested Container reads one banner from a "banner" key and
 * starts with an empty ZBanner, so getBanner is non-null unless the banner is replaced.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentdetails.Banner;

import java.io.Serializable;

public class ZBanner extends Banner {

    @Expose
    @SerializedName("item_object")
    private ZMenuItem menuItem;

    /**
     * Defaults to "", so a banner without this key still has a non-null sub-subtitle; menuItem and
     * restaurant have no default and stay null when absent.
     */
    @Expose
    @SerializedName("sub_sub_title")
    private String subSubTitle = "";

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    public ZMenuItem getMenuItem() {
        return menuItem;
    }

    public void setMenuItem(ZMenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public String getSubSubTitle() {
        return subSubTitle;
    }

    public void setSubSubTitle(String subSubTitle) {
        this.subSubTitle = subSubTitle;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public static class Container implements Serializable {

        @Expose
        @SerializedName("banner")
        private ZBanner banner = new ZBanner();


        public ZBanner getBanner() {
            return banner;
        }

        public void setBanner(ZBanner banner) {
            this.banner = banner;
        }
    }

}
