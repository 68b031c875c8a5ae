/*
 * Gson model of a score card; every field defaults to 0 or "" so absent keys don't read as null,
 * and only score and title have getters.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreCard implements Serializable{
    /**
     * Float score returned as is by getScore.
     */
    @Expose
    @SerializedName("score")
    float score =0.0f;
    @Expose
    @SerializedName("title")
    String title="";
    @Expose
    @SerializedName("tag_title")
    String tagTitle="";
    @Expose
    @SerializedName("type")
    String type="";
    @Expose
    @SerializedName("size")
    String size="";
    @Expose
    @SerializedName("description")
    String description="";
    @Expose
    @SerializedName("score_color")
    private String scoreColor="";
    public float getScore()
    {
        return this.score;
    }
    public String getTitle()
    {
        return this.title;
    }
}
