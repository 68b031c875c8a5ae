/*
 * Holds that answer's status and its order as a ZTab; either is null when its key is missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer of order/tab.json/{tabID}: the order (tab) itself.
 */
public class TabResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("tab")
    private ZTab ztab;

    public String getStatus() {
        return status;
    }

    /**
     * Named after the field ztab, not after the JSON key "tab".
     */
    public ZTab getZtab() {
        return ztab;
    }
}
