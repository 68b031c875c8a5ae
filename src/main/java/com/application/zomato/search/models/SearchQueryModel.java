/*
 * Holds one hero-search query block that Gson maps from JSON: display text, glyph and glyph
 * colour, position, query id and type, and its list of results. The rendered flag is local state
 * outside the JSON mapping. trackRender logs a hero-searches-render event with the source, query
 * type and id, then sets that flag so isPending returns false.
 */
package com.application.zomato.search.models;

import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.search.hero.models.HeroSearchResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchQueryModel {
    @Expose
    @SerializedName("display_glyph")
    private String displayGlyph;
    @Expose
    @SerializedName("display_glyph_color")
    private String displayGlyphColor;
    @Expose
    @SerializedName("display_text")
    private String displayText;
    @Expose
    @SerializedName("position")
    private Integer position;
    @Expose
    @SerializedName("query_id")
    private Integer queryId;
    @Expose
    @SerializedName("query_type")
    private String queryType;
    @Expose
    @SerializedName("results")
    private List<HeroSearchResult> results = null;
    /**
     * Not annotated for Gson, so it starts false on each new instance and changes only through
     * setRendered.
     */
    boolean rendered = false;

    public List<HeroSearchResult> getResults() {
        return this.results;
    }

    public String getQueryType() {
        return this.queryType;
    }

    public Integer getQueryId() {
        return this.queryId;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    public Integer getPosition() {
        return this.position;
    }

    public String getDisplayGlyph() {
        return this.displayGlyph;
    }

    public String getDisplayGlyphColor() {
        return this.displayGlyphColor;
    }

    public boolean isPending() {
        return !this.rendered;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public void trackRender(String source) {
        // String.valueOf turns a missing query id into the text "null" instead of throwing.
        JumboEventTracker.logEventWithFourParams("hero-searches-render", source, getQueryType(), String.valueOf(getQueryId()));
        setRendered(true);
    }

    /**
     * Returns 0 whatever the fields hold.
     */
    public int getViewType() {
        return 0;
    }
}
