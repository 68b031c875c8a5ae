/*
 * Holds one menu charge mapped by Gson from JSON keys type, name, value, id and is_percentage,
 * with the percentage flag kept as an integer. Container wraps a charge under the "charge" key,
 * and both types clone as shallow field copies.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZMenuCharge implements Serializable, Cloneable {

    /**
     * Object.clone copies each field as it stands, and all of them are strings or primitives.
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

    /**
     * Matches JSON of the form {"charge": {...}}.
     */
    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName("charge")
        private ZMenuCharge charge;

        /**
         * The charge starts non-null, so getCharge returns an empty charge when the JSON lacks
         * "charge".
         */
        public Container() {
            charge = new ZMenuCharge();
        }

        public ZMenuCharge getCharge() {
            return charge;
        }

        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

            return new Object();
        }

    }

    /**
     * Defaults to "" so getType and getName return an empty string, not null, when the JSON omits
     * these keys.
     */
    @Expose
    @SerializedName("type")
    String type = "";

    @Expose
    @SerializedName("name")
    String name = "";

    @Expose
    @SerializedName("value")
    double value;

    /**
     * Has no default, so getId returns null until set.
     */
    @Expose
    @SerializedName("id")
    String id;

    @Expose
    @SerializedName("is_percentage")
    int isPercentage;

    public ZMenuCharge() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Only the exact value 1 counts as true: 0 or 2 both give false.
     */
    public boolean isPercentage() {
        return isPercentage == 1;
    }

    public void setPercentage(boolean percentage) {
        if (percentage) {
            isPercentage = 1;
        } else {
            isPercentage = 0;
        }
    }
}
