/*
 * Gson-mapped dish with id, name, price, description and highlight flag. DishWrapper matches the
 * nested {"dish": ...} form used in daily menus and menu categories.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dish implements Serializable{

    @SerializedName("dish_id")
    @Expose
    int dishId = 0;

    @SerializedName("name")
    @Expose
    String name = "";

    @SerializedName("price")
    @Expose
    String price = "";

    @SerializedName("description")
    @Expose
    String description = "";

    /**
     * Mapped from JSON but read by no getter in this class.
     */
    @SerializedName("highlight")
    @Expose
    boolean highlight = false;

    public static class DishWrapper implements Serializable{

        @SerializedName("dish")
        @Expose
        Dish dish;

        public Dish getDish() {
            return dish;
        }
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
