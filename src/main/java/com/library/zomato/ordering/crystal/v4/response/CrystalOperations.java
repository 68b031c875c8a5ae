package com.library.zomato.ordering.crystal.v4.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the sections of a tracked order's response. The server sets operation to 1 on a section
 * that should replace what is stored; any other value leaves the stored row as it is.
 */
public class CrystalOperations {

    @Expose
    @SerializedName("operation")
    private Integer operation;

    public Integer getOperation() {
        return operation;
    }

    public void setOperation(Integer operation) {
        this.operation = operation;
    }
}
