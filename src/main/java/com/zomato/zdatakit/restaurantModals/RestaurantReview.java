/*
 * Gson model of a review item with restaurant name, template text and rating; ReviewWrapper
 * unwraps one element that nests it under "object". String fields default to "" and numbers to 0.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;

public class RestaurantReview implements Serializable{
    @Expose
    @SerializedName("id")
    String id="";
    @Expose
    @SerializedName("name")
    String name="";
    @Expose
    @SerializedName("type")
    String type="";
    @Expose
    @SerializedName("thumb")
    String thumb="";
    @Expose
    @SerializedName("template_text")
    String templateText="";
    @Expose
    @SerializedName("rating")
    double rating=0.0;
    @Expose
    @SerializedName("rating_color")
    String ratingColor="";
    @Expose
    @SerializedName("review_id")
    int reviewId=0;

    public double getRating()
    {
        return this.rating;
    }

    /**
     * Returns the name passed through StringUtils.htmlToText on every call instead of the raw JSON
     * value; getTemplateText does the same.
     */
    public String getName()
    {
        return StringUtils.htmlToText(this.name);
    }
    public String getTemplateText()
    {
        return StringUtils.htmlToText(this.templateText);
    }



    public static class ReviewWrapper implements Serializable {
        @Expose
        @SerializedName("object")
        RestaurantReview review;

        public RestaurantReview getReview()
        {
            return this.review;
        }
    }
}
