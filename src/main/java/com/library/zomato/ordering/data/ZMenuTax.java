/*
 * Holds one menu tax as Gson reads it: an id, a name, a type string, an amount, and a 0/1 flag
 * telling whether the amount is a percentage. Container matches the object that wraps each entry,
 * and clone gives a shallow field-by-field duplicate that callers can change through the setters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tax of a restaurant's menu ("taxes": [{"tax": ...}]). MenuSingleton copies each into an
 * OrderItem of the order's taxes; "service_charge" and "service_tax" types also set the menu's
 * own fields (OrderGsonParser). Shaped like ZMenuCharge.
 */
public class ZMenuTax implements Serializable, Cloneable {

    /** The server's {"tax": ...} wrapper. */
    public static class Container implements Serializable, Cloneable {
        @Expose
        @SerializedName("tax")
        private ZMenuTax tax;

        public ZMenuTax getTax() {
            return tax;
        }

        public void setTax(ZMenuTax tax) {
            this.tax = tax;
        }
    }

    @Expose
    @SerializedName("id")
    private String taxId;

    /**
     * Starts as an empty string, so a key missing from the JSON leaves the name non-null; taxId
     * has no such default and stays null.
     */
    @Expose
    @SerializedName("name")
    private String taxName = "";

    @Expose
    @SerializedName("type")
    private String taxType = "";

    @Expose
    @SerializedName("value")
    private double taxValue;

    /**
     * Kept as the server's int; isPercentage reads only 1 as true, so 0, 2 or a missing key (0 by
     * default) all mean a plain amount.
     */
    @Expose
    @SerializedName("is_percentage")
    private int isPercentage;

    @Override
    public Object clone() {
        try {
            // Object.clone copies each field, so the copy shares the same String instances; the
            // catch returns a blank tax with default fields instead.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return new ZMenuTax();
        }
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public double getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(double taxValue) {
        this.taxValue = taxValue;
    }

    public boolean isPercentage() {
        return isPercentage == 1;
    }

    public void setPercentage(boolean percentage) {
        isPercentage = percentage ? 1 : 0;
    }
}
