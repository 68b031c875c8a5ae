/*
 * Groups order items under a cart category, with the category's id, name and delivery menu ids
 * parsed by Gson. In JSON the menu ids are objects wrapped in deliveryMenuIdContainer, but code
 * receives and passes them as plain Integer lists, converted on each get and set.
 * containsOrderItem and removeOrderItem look up items in the category's list by item id. For
 * containsOrderItem, MenuSingleton decides when a customizable item also needs matching
 * customizations. clone copies the category together with its items.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class CartCategory implements Serializable, Cloneable {

    @Expose
    @SerializedName("cart_category_id")
    private int categoryId = 0;

    @Expose
    @SerializedName("cart_category_name")
    private String categoryName = "";

    /**
     * Has no Gson annotations and starts as an empty list. It is filled through setOrderItems and
     * replaced with a fresh list in a clone.
     */
    private ArrayList<OrderItem> orderItems = new ArrayList<>();

    @Expose
    @SerializedName("delivery_menu_ids")
    private ArrayList<deliveryMenuIdContainer> menuIds = new ArrayList<>();

    /**
     * Envelope that reads a category from the "cart_category" key. It starts holding an empty
     * CartCategory.
     */
    public static class cartCategoryContainer implements Serializable {
        @Expose
        @SerializedName("cart_category")
        CartCategory cartCategory = new CartCategory();

        public CartCategory getCartCategory() {
            return cartCategory;
        }

        public void setCartCategory(CartCategory cartCategory) {
            this.cartCategory = cartCategory;
        }
    }

    public static class deliveryMenuIdContainer implements Serializable, Cloneable{

        @Expose
        @SerializedName("delivery_menu_id")
        int menuId = 0;

        /**
         * The class holds only an int field, so the shallow copy from Object.clone is a complete
         * copy.
         */
        @Override
        public Object clone(){
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            return new Object();
        }

        public int getMenuId() {
            return menuId;
        }

        public void setMenuId(int menuId) {
            this.menuId = menuId;
        }
    }


    // Deep copy: each non-null order item is cloned into a new list
    @Override
    public Object clone() {
        try {
            // super.clone is shallow, so at this point the copy still shares the original's
            // orderItems and menuIds lists. Only orderItems is swapped out below, so menuIds stays
            // shared between the two objects.
            CartCategory category = (CartCategory)super.clone();
            ArrayList<OrderItem> list = new ArrayList<>();
            for(OrderItem item: category.getOrderItems()) {
                if(item != null) {
                    list.add((OrderItem)item.clone());
                }
            }
            category.setOrderItems(list);
            return category;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }

        return new Object();
    }

    public ArrayList<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(ArrayList<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Builds a new list on each call, so adding to or removing from the result does not change the
     * stored ids. For stored ids 12 and 40 it returns [12, 40].
     */
    public ArrayList<Integer> getMenuIds() {
        ArrayList<Integer> intList = new ArrayList<>();
        for(deliveryMenuIdContainer idContainer : menuIds) {
            intList.add(idContainer.getMenuId());
        }
        return intList;
    }

    /**
     * Replaces the stored list rather than appending to it. Each int is wrapped in a new container
     * so the ids keep their delivery_menu_id object form.
     */
    public void setMenuIds(ArrayList<Integer> menuIds) {
        this.menuIds = new ArrayList<>();
        for(int id: menuIds) {
            deliveryMenuIdContainer deliveryMenuId = new deliveryMenuIdContainer();
            deliveryMenuId.setMenuId(id);
            this.menuIds.add(deliveryMenuId);
        }
    }

    public boolean containsOrderItem(OrderItem orderItem) {
        if(getOrderItems() != null && getOrderItems().size() > 0) {
            for(OrderItem item : getOrderItems()) {
                // Items match by item id string. The customizable check is made on the argument,
                // not on the stored item.
                if(item != null && item.getItem_id().equals(orderItem.getItem_id())) {
                    if(!MenuSingleton.isItemCustomizable(orderItem)){
                        return true;
                    } else {
                        // Customizable items match only when their customizations are the same
                        if(MenuSingleton.getInstance().areTwoOrderItemsSame(item,orderItem)){
                            return true;
                        }
                    }

                }
            }
        }
        // Reached for a null or empty list, or when nothing matched. A customizable item with the
        // same id but different customizations does not stop the loop, so a later entry can still
        // match.
        return false;
    }

    public void removeOrderItem(String orderItemId) {
        for(OrderItem item: getOrderItems()) {
            if(item != null && item.getItem_id().equals(orderItemId)) {
                // Only the first item with that id is removed, whatever its customizations. The
                // break also ends the for-each right after the list is modified, which could
                // otherwise throw ConcurrentModificationException on the next step.
                getOrderItems().remove(item);
                break;
            }
        }
    }
}
