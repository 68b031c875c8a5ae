/*
 * Holds one menu as Gson maps it, with its categories in two forms: categoryContainers, read from
 * the "categories" key, and a separate unmapped categories list that is null until setCategories
 * is called. clone hands that list to ZUtil.deepCopy for the copy. The nested Container wraps one
 * menu under a "menu" key and clones shallowly.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class ZMenu implements Serializable, Cloneable {


    @Expose
    @SerializedName("id")
    String id = "";

    @Expose
    @SerializedName("description")
    String description;
    @Expose
    @SerializedName("is_expanded")
    private int isExpanded;
    @Expose
    @SerializedName("name")
    String name = "";


    @Expose
    @SerializedName("categories")
    ArrayList<ZMenuCategory.Container> categoryContainers = new ArrayList<>();

    @Expose
    @SerializedName("cart_category_id")
    int cartCategoryId;

    /**
     * Has no JSON annotation and no initializer, so getCategories returns null until setCategories
     * fills it.
     */
    ArrayList<ZMenuCategory> categories;


    /**
     * super.clone copies each field by reference, and only categories is replaced, with the result
     * of ZUtil.deepCopy. So categoryContainers stays the same list object in both menus. On
     * CloneNotSupportedException the error is logged and a plain Object is returned.
     */
    @Override
    public Object clone() {

        try {
            ZMenu x = (ZMenu) super.clone();
            x.setCategories(ZUtil.deepCopy(x.getCategories()));  return x;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
            return new Object();
        }
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ZMenuCategory.Container> getCategoryContainers() {
        return categoryContainers;
    }

    public void setCategoryContainers(ArrayList<ZMenuCategory.Container> categoryContainers) {
        this.categoryContainers = categoryContainers;
    }


    public ArrayList<ZMenuCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<ZMenuCategory> categories) {
        this.categories = categories;
    }

    public int getCartCategoryId() {
        return cartCategoryId;
    }

    public void setCartCategoryId(int cartCategoryId) {
        this.cartCategoryId = cartCategoryId;
    }

    public void setIsExpanded(int isExpanded) {
        this.isExpanded = isExpanded;
    }

    /**
     * Only a stored 1 from "is_expanded" reads as true; setIsExpanded takes the raw int.
     */
    public boolean isExpanded() {
       return isExpanded == 1;
    }

    public static class Container implements Serializable, Cloneable {

        @Expose
        @SerializedName("menu")
        private ZMenu menu = new ZMenu();

        /**
         * Shallow: the cloned Container holds the same ZMenu instance as this one.
         */
        @Override
        public Object clone() {
            try
            {
                return (Container) super.clone();
            }
            catch(CloneNotSupportedException cnse)
            {
                cnse.printStackTrace(System.err);
                return new Object();
            }
        }

        public ZMenu getMenu() {
            return menu;
        }

        public void setMenu(ZMenu menu) {
            this.menu = menu;
        }
    }

}
