package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the ordering home's result list ("result"): its type ("restaurant", "cuisines",
 * "brands", "previously_ordered", "bank_offers", "tags", "piggy_header") and its data.
 */
public class NewOrderHomeData implements Serializable {

    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("data")
    private Data data;

    public String getType() {
        return type;
    }

    public Data getData() {
        return data;
    }
}
