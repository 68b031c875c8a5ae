/*
 * Gson-mapped text-menu category with an id, a name and wrapped dishes. MenuCategoryWrapper maps
 * the "text_menu_category" key that TextMenu lists.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuCategory implements Serializable{

    @SerializedName("category_id")
    @Expose
    int categoryId = 0;

    @SerializedName("name")
    @Expose
    String categoryName = "";

    @SerializedName("dishes")
    @Expose
    ArrayList<Dish.DishWrapper> dishes = new ArrayList<>();

    public static class MenuCategoryWrapper implements Serializable{

        @SerializedName("text_menu_category")
        @Expose
        MenuCategory textMenuCategory;

        public MenuCategory getTextMenuCategory() {
            return textMenuCategory;
        }
    }

    /**
     * Returns a new list each call; a wrapper without a dish adds null in its place.
     */
    public ArrayList<Dish> getDishes() {
        ArrayList<Dish> dishList = new ArrayList<>();
        for(Dish.DishWrapper dishWrapper : dishes) {
            dishList.add(dishWrapper.getDish());
        }
        return dishList;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
