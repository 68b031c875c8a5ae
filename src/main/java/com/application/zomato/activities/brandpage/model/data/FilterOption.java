/*
 * Gson model of one filter or sort option, also Serializable. SortItem reads its type to pick a
 * row type. The is_applied value is stored as an Integer and exposed as a boolean.
 */
package com.application.zomato.activities.brandpage.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterOption implements Serializable {
    @Expose
    @SerializedName("glyph")
    private String glyph;
    @Expose
    @SerializedName("display_title")
    private String displayTitle;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("value")
    private String value;
    /**
     * Starts at 0, so a missing key reads as not applied. isApplied treats any nonzero value as
     * applied, for example 2 gives true.
     */
    @Expose
    @SerializedName("is_applied")
    private Integer applied = 0;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("short_title")
    private String shortTitle;
    private String hint;

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public boolean isApplied() {
        return applied != 0;
    }

    /**
     * Always writes 1 or 0, so isApplied returns exactly the value that was set.
     */
    public void setApplied(boolean applied) {
        if (applied)
            this.applied = 1;
        else
            this.applied = 0;
    }

    public void setGlyph(String glyph) {
        this.glyph = glyph;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
