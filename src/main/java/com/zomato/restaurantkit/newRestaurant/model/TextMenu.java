/*
 * Gson-mapped text menu with an id, a name and wrapped categories. getCategories unwraps them to
 * MenuCategory, whose getDishes gives the dishes, so callers walk menu, category, dish.
 * TextMenuWrapper maps the "text_menu" key.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TextMenu implements Serializable {

    @SerializedName("text_menu_id")
    @Expose
    int textMenuId = 0;

    @SerializedName("name")
    @Expose
    String menuName = "";

    @SerializedName("text_menu_categories")
    @Expose
    ArrayList<MenuCategory.MenuCategoryWrapper> textMenuCategories = new ArrayList<>();

    public static class TextMenuWrapper implements Serializable{

        @SerializedName("text_menu")
        @Expose
        TextMenu textMenu;

        public TextMenu getTextMenu() {
            return textMenu;
        }
    }

    public String getMenuName() {
        return menuName;
    }

    /**
     * Builds a new list in source order; a wrapper lacking a category adds null.
     */
    public ArrayList<MenuCategory> getCategories() {
        ArrayList<MenuCategory> menuCategoryList = new ArrayList<>();
        for(MenuCategory.MenuCategoryWrapper menuCatWrapper : textMenuCategories) {
            menuCategoryList.add(menuCatWrapper.getTextMenuCategory());
        }
        return menuCategoryList;
    }

}
