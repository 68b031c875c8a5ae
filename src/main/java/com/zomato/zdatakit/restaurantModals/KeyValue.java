package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class to hold just a pair of name and value.
 * 
 * 
 */
public class KeyValue implements Serializable {

    /**
     * There are no setters. Both fields are filled only from the "key" and "value" entries and are
     * null when missing.
     */
    @Expose @SerializedName("key")
    private String key;

    @Expose @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
    
}
