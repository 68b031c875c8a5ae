/*
 * Holds one menu category as Gson maps it. The JSON "items" key fills itemContainers, while items
 * is a separate unmapped list that starts empty and is set through setItems. The "reference_items"
 * key fills referenceMenuItems. clone gives the copy the result of ZUtil.deepCopy on items. The
 * nested Container wraps one category under a "category" key and clones shallowly.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.utils.ZUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class ZMenuCategory implements Serializable, Cloneable {


    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("name")
    String name = "";


    @Expose
    @SerializedName("items")
    ArrayList<ZMenuItem.Container> itemContainers = new ArrayList<>();
    ArrayList<ZMenuItem> items = new ArrayList<>();
    /**
     * Not mapped from JSON; stays 0 unless setCategoryRank is called.
     */
    private int categoryRank;

    /**
     * Only items is replaced in the copy, so itemContainers and referenceMenuItems stay the same
     * list objects as in this category. On CloneNotSupportedException the stack trace goes to
     * System.err and a plain Object is returned.
     */
    @Override
    public Object clone() {
        try {
            ZMenuCategory x = (ZMenuCategory) super.clone();

            x.setItems(ZUtil.deepCopy(x.getItems()));
            return x;
        } catch (CloneNotSupportedException cnse) {
            cnse.printStackTrace(System.err);
            return new Object();
        }
    }


    @Expose
    @SerializedName("reference_items")
    ArrayList<ReferenceMenuItem> referenceMenuItems = new ArrayList<>();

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

    public ArrayList<ZMenuItem.Container> getItemContainers() {
        return itemContainers;
    }

    public ArrayList<ZMenuItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ZMenuItem> items) {
        this.items = items;
    }

    public ArrayList<ReferenceMenuItem> getReferenceMenuItems() {
        return referenceMenuItems;
    }

    public int getCategoryRank() {
        return categoryRank;
    }

    public void setCategoryRank(int categoryRank) {
        this.categoryRank = categoryRank;
    }

    public static class Container implements Serializable, Cloneable {

        @Expose
        @SerializedName("category")
        private ZMenuCategory menuCategory = new ZMenuCategory();

        /**
         * Shallow: the copy holds the same ZMenuCategory instance as this Container.
         */
        @Override
        public Object clone() {
            try {
                return (Container) super.clone();
            } catch (CloneNotSupportedException cnse) {
                cnse.printStackTrace(System.err);
                return new Object();
            }
        }

        public ZMenuCategory getMenuCategory() {
            return menuCategory;
        }

        public void setMenuCategory(ZMenuCategory menuCategory) {
            this.menuCategory = menuCategory;
        }
    }
}
