package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The order tab's "review first" experiment bucket ("review_first_exp_bucket"): the hard review
 * prompt is shown only when the server puts the order in the bucket.
 */
public class HardPromptOneData implements Serializable {

    @Expose
    @SerializedName("is_enabled")
    int isEnabled;

    public boolean isReady() {
        return isEnabled == 1;
    }
}
