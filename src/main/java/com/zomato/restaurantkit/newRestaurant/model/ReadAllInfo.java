/*
 * Gson-mapped "read all" prompt text plus an untyped user list, with no accessors in this class.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadAllInfo implements Serializable {

    @SerializedName("read_all_text")
    @Expose
    String readAllText = "";

    @SerializedName("users")
    @Expose
    ArrayList<Object> users = new ArrayList<>();
}
