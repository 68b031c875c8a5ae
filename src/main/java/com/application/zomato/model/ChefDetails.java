/*
 * Gson model for a chef's name and description, read through getters only. ChefDetailsEnvelope
 * matches a response that nests the object under a "chef_detail" key. Its getChefDetail returns
 * null when that key is missing.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChefDetails implements Serializable {
    @SerializedName("chef_name")
    @Expose
    private String chefName;

    @SerializedName("chef_description")
    @Expose
    private String chefDescription;

    public String getChefName() {
        return chefName;
    }

    public String getChefDescription() {
        return chefDescription;
    }

    public static class ChefDetailsEnvelope implements Serializable {
        @SerializedName("chef_detail")
        @Expose
        ChefDetails chefDetail;

        public ChefDetails getChefDetail() {
            return chefDetail;
        }
    }
}
