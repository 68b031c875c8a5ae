/*
 * Recommendation2 declares no fields, so it holds no data of its own. RecommendationEnvelope
 * unwraps one from a "recommendation" key and returns null when the key is absent.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Recommendation2 implements Serializable {


    public static class RecommendationEnvelope implements Serializable {
        @SerializedName("recommendation")
        @Expose
        Recommendation2 recommendation;

        public Recommendation2 getRecommendation () {
            return this.recommendation;
        }
    }

}
