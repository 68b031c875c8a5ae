/*
 * Top-level Gson model for a restaurant's hygiene page. It nests the rating block, a description,
 * details, a list of rating index entries, an experience section and a compact restaurant object
 * under their JSON keys. Beyond plain accessors, it reads the restaurant's name and locality and
 * falls back to an empty string when the restaurant object is absent.
 */
package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.List;

public class HygieneRatingData implements Serializable {

    @SerializedName("res_id")
    @Expose
    private String resId;


    @SerializedName("hygiene_rating")
    @Expose
    private HygieneRating hygieneRating;

    @SerializedName("hygiene_description")
    @Expose
    private HygieneDescription hygieneDescription;


    @SerializedName("details")
    @Expose
    private Details details;

    /**
     * This list starts as null and stays null when the key is missing, not an empty list, so check
     * for null before iterating.
     */
    @SerializedName("rating_index")
    @Expose
    private List<RatingIndex> ratingIndex = null;

    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    @SerializedName("experience")
    @Expose
    private Experience experience;

    /**
     * There is no setter, so only deserialization fills this field.
     */
    @SerializedName("restaurant")
    @Expose
    private Restaurant2 restaurantCompact;


    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public HygieneRating getHygieneRating() {
        return hygieneRating;
    }

    public void setHygieneRating(HygieneRating hygieneRating) {
        this.hygieneRating = hygieneRating;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public HygieneDescription getHygieneDescription() {
        return hygieneDescription;
    }

    public void setHygieneDescription(HygieneDescription hygieneDescription) {
        this.hygieneDescription = hygieneDescription;
    }

    public List<RatingIndex> getRatingIndex() {
        return ratingIndex;
    }

    public void setRatingIndex(List<RatingIndex> ratingIndex) {
        this.ratingIndex = ratingIndex;
    }

    public Experience getExperience() {
        return experience;
    }

    public void setExperience(Experience experience) {
        this.experience = experience;
    }

    public Restaurant2 getRestaurantCompact() {
        return restaurantCompact;
    }

    /**
     * Gives the restaurant's name, or "" when no restaurant object was deserialized. With a
     * restaurant present, whatever its getter returns is passed through unchanged.
     */
    public String getName()
    {
        if(restaurantCompact!=null) {
            return restaurantCompact.getName();
        }else
        {
            return "";
        }
    }

    /**
     * This follows the same fallback as getName, giving the restaurant's verbose locality or ""
     * when the restaurant object is absent.
     */
    public String getLocationVerbose()
    {
        if(restaurantCompact!=null) {
            return restaurantCompact.getLocalityVerbose();
        }else
        {
            return "";
        }
    }
}
