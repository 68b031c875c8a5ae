/*
 * Rating details for one item as parsed from JSON: a numeric rating, the aggregate as text,
 * display strings and a fake-review flag. The instance initializer seeds every field except
 * timestamp, so absent keys leave "0", "" or 0 rather than null. getRatingValue turns the text
 * aggregate into a double and falls back to 0 when it can't be parsed.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.io.Serializable;

public class Rating implements Serializable {

    @Expose
    @SerializedName("rating")
    double rating;

    @Expose
    @SerializedName("aggregate_rating")
    public String aggregateRating;

    @Expose
    @SerializedName("rating_text")
    public String ratingText;

    /**
     * The only field with no default: a boxed Long that stays null when the key is missing, so
     * unboxing it needs a null check.
     */
    @Expose
    @SerializedName("timestamp")
    public Long timestamp;

    @Expose
    @SerializedName("rating_color")
    public String ratingColor;

    @Expose
    @SerializedName("votes")
    public String votes;

    @Expose
    @SerializedName("custom_rating_text")
    private String customRatingText;

    @Expose
    @SerializedName("custom_rating_text_background")
    private String customRatingTextBackground;

    @Expose
    @SerializedName("rating_tool_tip")
    private String ratingToolTip;

    @Expose
    @SerializedName("has_fake_reviews")
    public int hasFakeReviews;

    {
        rating = 0.0;
        aggregateRating = "0";
        ratingText = "";
        ratingColor = "";
        votes = "0";
        customRatingText = "";
        customRatingTextBackground = "";
        ratingToolTip = "";
        hasFakeReviews = 0;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setCustomRatingText(String customRatingText) {
        this.customRatingText = customRatingText;
    }

    public void setCustomRatingTextBackground(String customRatingTextBackground) {
        this.customRatingTextBackground = customRatingTextBackground;
    }

    public String getCustomRatingText() {
        return customRatingText;
    }

    public String getCustomRatingTextBackground() {
        return customRatingTextBackground;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public String getAggregateRating() {
        return aggregateRating;
    }

    public double getRatingValue()
    {
        try {
            // Parses the text aggregate, e.g. "4.2" gives 4.2 and the default "0" gives 0.0, while
            // a non-numeric value such as "-" throws and is handled below.
            return Double.valueOf(aggregateRating);
        }
        catch (NumberFormatException e)
        {
            // Logs the parse failure and returns 0 instead of passing the exception on, so callers
            // can't tell an unparseable aggregate from a real zero.
            CrashlyticsLogger.logException(e);
            return 0d;
        }
    }

    public String getRatingToolTip() {
        return ratingToolTip;
    }

    public void setRatingToolTip(String ratingToolTip) {
        this.ratingToolTip = ratingToolTip;
    }

    public boolean hasFakeReviews() {
        // The JSON sends an int, and only exactly 1 counts as true, so 0, 2 or -1 all give false.
        return hasFakeReviews == 1;
    }
}
