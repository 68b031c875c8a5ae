/*
 * Gson fills this row, which has getters only, so it is read-only once parsed. Because it is
 * Serializable, it can pass between screens in a Bundle.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The early-renewal offer on an unlocked Gold page (its row: title, subtitle, action and link).
 */
public class RenewalData implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("action_text")
    private String actionText;

    /**
     * The deeplink is kept as the raw string sent, and nothing here checks or parses it.
     */
    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionText() {
        return actionText;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
