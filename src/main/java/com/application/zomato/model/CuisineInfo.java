/*
 * Gson model carrying only a cuisine's integer id, which reads 0 when the key is absent.
 * CuisineEnvelope unwraps it from a "cuisine" key.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CuisineInfo implements Serializable {
    @SerializedName("id")
    @Expose
    int id;

    public int getId() {
        return id;
    }

    public CuisineInfo() {
    }

    public static class CuisineEnvelope implements Serializable {
        @SerializedName("cuisine")
        @Expose
        CuisineInfo cuisine;

        public CuisineInfo getCuisine() {
            return cuisine;
        }
    }
}
