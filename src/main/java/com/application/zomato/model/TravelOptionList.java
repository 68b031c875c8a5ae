/*
 * Serializable ordered list of DirectionsRequest options, created empty and grown through addItem.
 * getItems hands out the live list, so callers' changes show up here.
 */
package com.application.zomato.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TravelOptionList implements Serializable {
    ArrayList<DirectionsRequest> items;

    public TravelOptionList() {
        items = new ArrayList<>();
    }

    public ArrayList<DirectionsRequest> getItems() {
        return this.items;
    }

    public void addItem(DirectionsRequest item) {
        items.add(item);
    }
}
