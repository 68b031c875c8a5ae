/*
 * Models a named group of order items as it arrives in JSON. The "items" key is parsed into
 * itemContainers. Order.setItemsFromItemContainersInOrderGroup later unwraps them, reversed, into
 * items. Container wraps a group under the "group" key, matching the JSON nesting that Order reads
 * from. The string fields start as empty strings, so they are non-null unless the JSON sets them
 * to null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderGroup implements Serializable, Cloneable {

    @Expose
    @SerializedName("id")
    public String id = "";

    @Expose
    @SerializedName("name")
    public String name = "";

    @Expose
    @SerializedName("label")
    public String label = "";

    /**
     * Raw containers from JSON. items stays empty until Order converts these containers.
     */
    @Expose
    @SerializedName("items")
    ArrayList<OrderItem.Container> itemContainers = new ArrayList<>();

    ArrayList<OrderItem> items = new ArrayList<>();

    @Expose
    @SerializedName("group_metadata")
    public String group_metadata = "";

    /**
     * Copies every field with super.clone, then swaps items for a ZUtil.deepCopy result.
     * itemContainers remains shared with the source group.
     */
    @Override
    public Object clone() {
        try {
            final OrderGroup orderGroup = (OrderGroup) super.clone();
            orderGroup.setItems(ZUtil.deepCopy(orderGroup.getItems()));
            return orderGroup;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }
        return new Object();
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

    public String getLabel() {
        return label;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<OrderItem> items) {
        this.items = items;
    }

    public ArrayList<OrderItem.Container> getItemContainers() {
        return itemContainers;
    }

    public void setItemContainers(ArrayList<OrderItem.Container> itemContainers) {
        this.itemContainers = itemContainers;
    }

    public String getGroup_metadata() {
        return group_metadata;
    }

    public void setGroup_metadata(String group_metadata) {
        this.group_metadata = group_metadata;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Wrapper whose only field maps the JSON "group" object.
     */
    public static class Container implements Serializable, Cloneable{

        @Expose
        @SerializedName("group")
        OrderGroup orderGroup;

        /**
         * Shallow copy, so the copy refers to the same OrderGroup instance.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                CrashlyticsLogger.logException(e);
            }
            return new Object();
        }

        public OrderGroup getOrderGroup() {
            return orderGroup;
        }

        public void setOrderGroup(OrderGroup orderGroup) {
            this.orderGroup = orderGroup;
        }
    }
}
