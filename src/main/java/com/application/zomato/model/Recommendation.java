/*
 * Empty Gson model whose RecommendationResponse envelope reads a Recommendation from the
 * recommendation key; the getter returns null if the key is absent.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recommendation implements Serializable {

    public static class RecommendationResponse implements Serializable {
        @Expose
        @SerializedName("recommendation")
        Recommendation recommendation;

        public Recommendation getRecommendation() {
            return recommendation;
        }
    }
}
