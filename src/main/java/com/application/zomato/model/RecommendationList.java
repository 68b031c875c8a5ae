/*
 * Gson and Serializable wrapper for the "recommendations" array. The list has no initializer, so
 * getRecommendations returns null when the key is absent.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RecommendationList implements Serializable {

    @SerializedName("recommendations")
    @Expose
    ArrayList<Recommendation2.RecommendationEnvelope> recommendations;

    public ArrayList<Recommendation2.RecommendationEnvelope> getRecommendations() {
        return recommendations;
    }

}
