package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The user, delivery subzones and payment methods needed before ordering: {"response": OrderPrerequisites}. */
public class OrderPrerequisitesResponse implements Serializable {

    @Expose
    @SerializedName("response")
    private OrderPrerequisites orderPrerequisites;

    public OrderPrerequisites getOrderPrerequisites() {
        return orderPrerequisites;
    }
}
