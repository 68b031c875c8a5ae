package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A location's ordering terms ("min_order_obj" of ZGeo): whether the restaurant delivers there,
 * the minimum order, whether a smaller order is taken, and the order value under which an extra
 * charge applies. Flags are 1/0.
 */
public class MinOrderObject implements Serializable {

    @Expose
    @SerializedName("restaurant_delivers")
    private int restaurantDelivers;

    @Expose
    @SerializedName("min_order")
    private double minOrder;

    @Expose
    @SerializedName("accept_below_min_order")
    private int acceptBelowMinOrder;

    @Expose
    @SerializedName("extra_charge_min_order")
    private double extraChargeMinOrder;

    public int getRestaurantDelivers() {
        return restaurantDelivers;
    }

    public void setRestaurantDelivers(int restaurantDelivers) {
        this.restaurantDelivers = restaurantDelivers;
    }

    public double getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(double minOrder) {
        this.minOrder = minOrder;
    }

    public int getAcceptBelowMinOrder() {
        return acceptBelowMinOrder;
    }

    public void setAcceptBelowMinOrder(int acceptBelowMinOrder) {
        this.acceptBelowMinOrder = acceptBelowMinOrder;
    }

    public double getExtraChargeMinOrder() {
        return extraChargeMinOrder;
    }

    public void setExtraChargeMinOrder(double extraChargeMinOrder) {
        this.extraChargeMinOrder = extraChargeMinOrder;
    }
}
