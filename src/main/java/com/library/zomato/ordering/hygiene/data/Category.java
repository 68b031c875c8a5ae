/*
 * Plain data holder for a titled, rated entry, filled by Gson from snake_case JSON keys through
 * @SerializedName, or built directly with the three-argument constructor. The getters and setters
 * only copy fields and never check or convert a value. Being Serializable, it carries only String
 * and int fields.
 */
package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    /**
     * An absent key leaves the int at 0, so a missing flag looks the same as an explicit 0.
     */
    @SerializedName("active_flag")
    @Expose
    private int activeFlag;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("rating")
    @Expose
    private int rating;

    /**
     * Colour values stay as raw strings, and nothing here parses or validates them.
     */
    @SerializedName("rating_color_text")
    @Expose
    private String ratingColorText;

    @SerializedName("rating_background_color_text")
    @Expose
    private String ratingBackgroundColorText;

    /**
     * This field is filled from the rating_image key even though it is named rightImage.
     */
    @SerializedName("rating_image")
    @Expose
    private String rightImage;

    @SerializedName("rating_text")
    @Expose
    private String ratingText;

    @SerializedName("date_of_rating")
    @Expose
    private String dateOfRating;

    @SerializedName("description")
    @Expose
    private String description;

    private String leftImage;

    /**
     * Gson can use this no-argument constructor, and every field starts as null or 0 until
     * deserialization or the setters fill it.
     */
    public Category()
    {

    }

    /**
     * Builds an entry with no rating data: the rating stays 0, and the colour, image, text and
     * date strings stay null.
     */
    public Category(String title, String description, String leftImage) {
        this.title = title;
        this.description = description;
        this.leftImage = leftImage;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getRatingColorText() {
        return ratingColorText;
    }

    public void setRatingColorText(String ratingColorText) {
        this.ratingColorText = ratingColorText;
    }

    public String getRatingBackgroundColorText() {
        return ratingBackgroundColorText;
    }

    public void setRatingBackgroundColorText(String ratingBackgroundColorText) {
        this.ratingBackgroundColorText = ratingBackgroundColorText;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public String getDateOfRating() {
        return dateOfRating;
    }

    public void setDateOfRating(String dateOfRating) {
        this.dateOfRating = dateOfRating;
    }

    public int getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

}
