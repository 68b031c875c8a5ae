/*
 * Parses the partner-restaurant tiles section into a heading, a subheading, an optional image and
 * a list of DeeplinkRestaurant tiles.
 */
package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gold partner restaurants shown as tiles (section_type "restaurants").
 */
class RestaurantSection : Sections() {

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("subheading")
    val subheading: String? = null

    /**
     * Read from the JSON key "restaurants" even though the field is named tilesData; null when
     * that key is absent.
     */
    @Expose
    @SerializedName("restaurants")
    val tilesData: ArrayList<DeeplinkRestaurant>? = null
}
