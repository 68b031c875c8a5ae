/*
 * Holds one string, read by Gson from the "reference_item" JSON key, and exposes it only through a
 * getter with no setter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferenceMenuItem implements Serializable {
    
    @Expose
    @SerializedName("reference_item")
    String referenceMenuItemId;
    
    
    public String getReferenceMenuItemId() {
        return referenceMenuItemId;
    }

}
