/*
 * Gson model holding one integer from the "nxj" field, defaulting to 0 when the field is absent.
 */
package com.zomato.commons.keyexchange;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SequenceInfo {
    @Expose
    @SerializedName("nxj")
    int sequence = 0;

    public int getSequence() {
        return sequence;
    }
}
