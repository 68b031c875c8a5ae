package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of hygiene_rating/{res_id}: the restaurant's hygiene data, null when it has none.
 */
public class HygieneRatingResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("hygiene_data")
    private HygieneRatingData hygieneData;

    public String getStatus() {
        return status;
    }

    public HygieneRatingData getHygieneData() {
        return hygieneData;
    }
}
