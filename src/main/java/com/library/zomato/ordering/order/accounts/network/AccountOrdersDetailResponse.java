/*
 * Holds the orders part of the account data as Gson fills it: two tab lists, one for all orders
 * and one for favourite orders, their separate counts, and the status and message.
 * AccountOrdersResponse wraps it under a "response" key.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZTab;

import java.util.List;

public class AccountOrdersDetailResponse {

    /**
     * Null, not empty, when the payload lacks the key, so check before iterating.
     */
    @SerializedName("all_orders")
    @Expose
    private List<ZTab> allOrders = null;
    @SerializedName("favorite_orders")
    @Expose
    private List<ZTab> favoriteOrders = null;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A count sent by the server alongside the list. Nothing here ties it to allOrders.size(), and
     * it is 0 when the key is missing.
     */
    @SerializedName("orders_count")
    @Expose
    private int orderCount;
    /**
     * The key uses the spelling "favourite_orders_count", while the list key above is
     * "favorite_orders". Each must match the JSON exactly, or its field stays at its default.
     */
    @SerializedName("favourite_orders_count")
    @Expose
    private int favouriteOrderCount;

    public List<ZTab> getAllOrders() {
        return allOrders;
    }

    public void setAllOrders(List<ZTab> allOrders) {
        this.allOrders = allOrders;
    }

    public List<ZTab> getFavoriteOrders() {
        return favoriteOrders;
    }

    public void setFavoriteOrders(List<ZTab> favoriteOrders) {
        this.favoriteOrders = favoriteOrders;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getFavouriteOrderCount() {
        return favouriteOrderCount;
    }

    public void setFavouriteOrderCount(int favouriteOrderCount) {
        this.favouriteOrderCount = favouriteOrderCount;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
