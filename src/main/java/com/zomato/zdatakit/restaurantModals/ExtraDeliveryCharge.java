package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The extra delivery charge of a location: its text and amount. Location3.clone copies it.
 */
public class ExtraDeliveryCharge implements Serializable, Cloneable {
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("value")
    private double value;

    public String getText() {
        return text;
    }

    public double getValue() {
        return value;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
