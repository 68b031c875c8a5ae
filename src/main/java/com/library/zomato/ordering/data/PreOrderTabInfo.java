package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An order placed for later ("preorder" of a tab): whether it is one, and its slot text. */
public class PreOrderTabInfo implements Serializable {

    @Expose
    @SerializedName("is_preorder")
    private int isPreOrder;

    @Expose
    @SerializedName("slot_text")
    private String slotText;

    @Expose
    @SerializedName("delivery_time")
    private long deliveryTime;

    public boolean isPreOrder() {
        return isPreOrder == 1;
    }

    public String getSlotText() {
        return slotText;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }
}
