/*
 * Holds one restaurant discount parsed from JSON: id, name, type, numeric value and a percentage
 * flag, with empty or zero defaults. Only the name has a getter, and clone produces a shallow
 * field copy.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model to hold discount details of a restaurant
 *
 * 
 */
public class Discount implements Serializable, Cloneable {

    @Expose @SerializedName("id")       
    private String id = "";

    @Expose @SerializedName("name")     
    private String name = "";

    @Expose @SerializedName("type")     
    private String type = "";

    @Expose @SerializedName("value")     
    private double value = 0;

    @Expose @SerializedName("is_percentage")     
    private int isPercentage = 0;

    /**
     * The class implements Cloneable, so super.clone succeeds and returns a field-by-field copy;
     * the catch branch does not run here.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return new Object();
    }

    public String getName(){
        return name;
    }
}
