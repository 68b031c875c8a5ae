/*
 * Home list entry carrying one RestaurantData and reporting view type 112, which differs from the
 * other home element types here.
 */
package com.application.zomato.nitro.home.element.impl;

import com.application.zomato.model.RestaurantData;
import com.application.zomato.nitro.home.element.base.HomeElement;

public class SingleItemElement implements HomeElement {
    private RestaurantData item;

    public RestaurantData getItem() {
        return item;
    }

    @Override
    public int getType() {
        return 112;
    }
}
