/*
 * Gson fills these five independent strings from the keys on the fields. Nothing here relates the
 * buttons to one another or checks that any text is present.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The texts of a Gold unlock page's buttons and its host line.
 */
public class UnlockButtonData implements Serializable {

    @Expose
    @SerializedName("primary_text")
    private String primaryText;

    @Expose
    @SerializedName("secondary_text")
    private String secondaryText;

    @Expose
    @SerializedName("tertiary_text")
    private String tertiaryText;

    @Expose
    @SerializedName("quaternary_text")
    private String quaternaryText;

    @Expose
    @SerializedName("host_text")
    private String hostText;

    /**
     * Each getter returns the field as Gson set it, or null when its key was absent from the JSON.
     */
    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getTertiaryText() {
        return tertiaryText;
    }

    public String getQuaternaryText() {
        return quaternaryText;
    }

    public String getHostText() {
        return hostText;
    }
}
