/*
 * Gson model for one ad section: a position and the list of AdTile entries parsed from
 * ad_category_section_tiles.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AdCategorySection implements Serializable {

    /**
     * Stays -1 when the JSON has no position key.
     */
    @Expose(serialize = true)
    @SerializedName("position")
    int position = -1;

    @Expose(serialize = true)
    @SerializedName("ad_category_section_tiles")
    ArrayList<AdTile> adCategorySectionTiles = new ArrayList<>();


    /**
     * Returns the stored list itself, so a caller's changes show in this section.
     */
    public ArrayList<AdTile> getTiles() {
        return adCategorySectionTiles;
    }
}
