/*
 * Gson model holding restaurant and menu deeplinks with their link texts; every field defaults to
 * "" and has no getter, so only same-package code reads them.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuLinks implements Serializable {

    @Expose
    @SerializedName("deeplink_restaurant_menu_url_android")
    String deeplinkRestaurantMenuUrlAndroid="";
    @Expose
    @SerializedName("deeplink_restaurant_url")
    String deeplinkRestaurantUrl="";
    @Expose
    @SerializedName("link_default_text")
    String linkDefaultText="";
    @Expose
    @SerializedName("link_menu_text")
    String linkMenuText="";


}
