/*
 * Home list entry holding a title, a subtitle, a list of restaurants and an expanded flag,
 * reported as view type 111. It has no setters, so its values are only read through the getters.
 */
package com.application.zomato.nitro.home.element.impl;

import com.application.zomato.model.RestaurantData;
import com.application.zomato.nitro.home.element.base.HomeElement;

import java.util.List;

public class TitledItemList implements HomeElement {
    private String title;
    private String subtitle;
    private List<RestaurantData> items;
    private boolean expanded;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<RestaurantData> getItems() {
        return items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int getType() {
        return 111;
    }
}
