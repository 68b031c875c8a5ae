/*
 * Holds the raw parsed fields beside two derived ones. has_more as a string and the wrapped
 * restaurants come from JSON, while hasMore and list are filled through their setters after
 * parsing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Restaurants that take the loyalty programme: {"response": {"has_more", "restaurants":
 * [{"restaurant": Restaurant}]}}. OrderGsonParser unwraps the containers into the list.
 */
public class LoyaltyRestaurantsList implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class LoyaltyRestaurantsListContainer implements Serializable {
        @Expose
        @SerializedName("response")
        private LoyaltyRestaurantsList loyaltyRestaurantsList;

        public LoyaltyRestaurantsList getLoyaltyRestaurantsList() {
            return loyaltyRestaurantsList;
        }
    }

    @Expose
    @SerializedName("has_more")
    private String hasMoreString;

    /**
     * This is null when the answer lacks "restaurants". Each Container must be unwrapped to reach
     * its Restaurant.
     */
    @Expose
    @SerializedName("restaurants")
    private ArrayList<Restaurant.Container> resContainers;

    /**
     * Stays false until setHasMore is called, even if hasMoreString says otherwise.
     */
    private boolean hasMore;
    /**
     * Empty by default, so getList never returns null unless setList(null) is called. It is not
     * filled from resContainers automatically.
     */
    private ArrayList<Restaurant> list = new ArrayList<>();

    public String getHasMoreString() {
        return hasMoreString;
    }

    public ArrayList<Restaurant.Container> getResContainers() {
        return resContainers;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public ArrayList<Restaurant> getList() {
        return list;
    }

    public void setList(ArrayList<Restaurant> list) {
        this.list = list;
    }
}
