/*
 * Gson-mapped daily menu whose dishes arrive wrapped, one object per "dish" key. getDishes unwraps
 * them into a plain list. DailyMenuWrapper maps the outer "daily_menu" key.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DailyMenu implements Serializable {

    @SerializedName("daily_menu_id")
    @Expose
    int dailyMenuId = 0;

    @SerializedName("start_date")
    @Expose
    String startDate = "";

    @SerializedName("end_date")
    @Expose
    String endDate = "";

    @SerializedName("name")
    @Expose
    String name = "";

    @SerializedName("description")
    @Expose
    String description = "";

    @SerializedName("cost")
    @Expose
    String cost = "";

    @SerializedName("dishes")
    @Expose
    ArrayList<Dish.DishWrapper> dishes = new ArrayList<>();

    public String getStartDate() {
        return startDate;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new list on each call, in source order. A wrapper with no dish contributes a null
     * entry.
     */
    public ArrayList<Dish> getDishes() {
        ArrayList<Dish> dishList = new ArrayList<>();
        for(Dish.DishWrapper dishWrapper : dishes) {
            dishList.add(dishWrapper.getDish());
        }
        return dishList;
    }

    public static class DailyMenuWrapper implements Serializable{

        @SerializedName("daily_menu")
        @Expose
        DailyMenu dailyMenu;

        public DailyMenu getDailyMenu() {
            return dailyMenu;
        }
    }
}
