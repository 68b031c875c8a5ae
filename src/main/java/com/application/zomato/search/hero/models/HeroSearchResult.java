package com.application.zomato.search.hero.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One tag of a hero search query (SearchQueryModel.results): the text shown, its colour, and the
 * deep link a tap opens, with the result's type and id for tracking.
 */
public class HeroSearchResult implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("text_color")
    private String textColor;
    @Expose
    @SerializedName("result_type")
    private String resultType;
    @Expose
    @SerializedName("result_id")
    private String resultId;
    @Expose
    @SerializedName("uri")
    private String uri;

    public String getText() {
        return this.text;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public String getResultType() {
        return this.resultType;
    }

    public String getResultId() {
        return this.resultId;
    }

    public String getUri() {
        return this.uri;
    }
}
