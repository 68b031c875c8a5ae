package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cart item the restaurant can no longer serve, as the cart answer lists it
 * ("items_not_available": [{"item": OrderItem fields}]). The cart and menu find the matching
 * item by getId(), the item's item_id.
 */
public class NonAvailableOrderItem extends OrderItem implements Serializable {

    /** The server's {"item": ...} wrapper. */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("item")
        private NonAvailableOrderItem item;

        public NonAvailableOrderItem getItem() {
            return item;
        }

        public void setItem(NonAvailableOrderItem item) {
            this.item = item;
        }
    }

    /** The menu item id (item_id) of the unavailable item. */
    public String getId() {
        return getItem_id();
    }
}
