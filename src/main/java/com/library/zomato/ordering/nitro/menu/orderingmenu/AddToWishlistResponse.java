/*
 * A Gson-mapped, Serializable wishlist reply carrying a status, a message and a Restaurant. The
 * inner Container type reads it from under a response key.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;

import java.io.Serializable;

public class AddToWishlistResponse implements Serializable {

    /**
     * Fields start as empty strings and an empty Restaurant, so the getters return these defaults
     * rather than null when the JSON omits a key. Container's response field starts the same way.
     */
    @SerializedName("status")
    @Expose
    String status = "";

    @SerializedName("message")
    @Expose
    String message = "";

    @SerializedName("restaurant")
    @Expose
    Restaurant restaurant = new Restaurant();


    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public static class Container implements Serializable
    {
        @SerializedName("response")
        @Expose
        AddToWishlistResponse response = new AddToWishlistResponse();

        public AddToWishlistResponse getResponse()
        {
            return response;
        }
    }
}
