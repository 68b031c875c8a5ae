/*
 * Holds the PhotoSection list read from the menu_classified JSON key, plus a TextMenu list that
 * has no JSON mapping and is filled only through setMenuItems.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuClassified implements Serializable {

    /**
     * Starts as an empty list, so getMenuClassified returns non-null when the key is absent,
     * unless setMenuClassified(null) is called.
     */
    @Expose
    @SerializedName("menu_classified")
    ArrayList<PhotoSection> menuClassified = new ArrayList();

    private ArrayList<TextMenu> menuItems = new ArrayList();

    public MenuClassified() {
    }

    public ArrayList<PhotoSection> getMenuClassified() {
        return menuClassified;
    }

    public void setMenuClassified(ArrayList<PhotoSection> menuClassified) {
        this.menuClassified = menuClassified;
    }

    public void setMenuItems(ArrayList<TextMenu> menuItems) {
        this.menuItems = menuItems;
    }
}
