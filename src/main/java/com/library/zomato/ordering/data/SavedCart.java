/*
 * A mutable holder with no Gson annotations, filled and read through its setters and getters.
 * Nothing here checks that the restaurant, order and address belong together, so whoever saves a
 * cart sets them as one.
 */
package com.library.zomato.ordering.data;

import java.io.Serializable;

/**
 * A cart kept between visits to a restaurant's menu: the restaurant, the order, where it was to go
 * (or pickup), and when it was saved.
 */
public class SavedCart implements Serializable {

    private Restaurant restaurant;
    private Order order;
    private UserAddress userAddress;
    /**
     * pickup and userAddress are independent fields; setting pickup to true does not clear a
     * stored address.
     */
    private boolean pickup;
    /**
     * Stored as passed, with no unit conversion; 0 until setTimestamp is called.
     */
    private long timestamp;
    /**
     * False for a new cart until setDefaultTipTracked(true) is called.
     */
    private boolean defaultTipTracked;

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public boolean isPickup() {
        return pickup;
    }

    public void setPickup(boolean pickup) {
        this.pickup = pickup;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isDefaultTipTracked() {
        return defaultTipTracked;
    }

    public void setDefaultTipTracked(boolean defaultTipTracked) {
        this.defaultTipTracked = defaultTipTracked;
    }
}
