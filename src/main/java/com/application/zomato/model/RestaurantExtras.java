/*
 * Adds restaurant-page data on top of RestaurantData: recommendation status, status cards, section
 * ordering, an editorial review, similar restaurants with their title, the user's recommendation
 * state and chef details. Chef details arrive as a list of envelopes. getChefDetails takes the
 * first one and getChefDetailsList unwraps all of them; both return null rather than an empty
 * result when the list is missing or empty.
 */
package com.application.zomato.model;

import android.support.annotation.Nullable;

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.List;

/**
 * Extra fields for restaurants
 */
public class RestaurantExtras extends RestaurantData {

    @Expose(serialize = true)
    @SerializedName("recommendation_status")
    private RecommendationStatus recommendationStatus;

    @Expose(serialize = true)
    @SerializedName("status_cards")
    private ArrayList<StatusCard> statusCards;

    /**
     * Section names as strings, in the order the server sent them.
     */
    @Expose(serialize = true)
    @SerializedName("section_ordering")
    private ArrayList<String> sectionOrdering;

    @Expose(serialize = true)
    @SerializedName("editorial_review")
    private EditorialReview editorialReview;

    /**
     * Similar restaurants have no default, so this field is null when the key is absent.
     */
    @Expose(serialize = true)
    @SerializedName("similar_restaurants")
    ArrayList<Restaurant2> similarRestaurants;

    @Expose(serialize = true)
    @SerializedName("similar_restaurants_title")
    String similarRestaurantsTitle;

    @Expose(serialize = true)
    @SerializedName("user_recommendation")
    private StateModel userRecommendation;

    @Expose(serialize = true)
    @SerializedName("chef_details")
    private List<ChefDetails.ChefDetailsEnvelope> chefDetails;

    public RecommendationStatus getRecommendationStatus() {
        return recommendationStatus;
    }

    public ArrayList<StatusCard> getStatusCards() {
        return statusCards;
    }

    public ArrayList<String> getSectionOrdering() {
        return sectionOrdering;
    }

    public EditorialReview getEditorialReview() {
        return editorialReview;
    }

    public ArrayList<Restaurant2> getSimilarRestaurants() {
        return similarRestaurants;
    }

    public String getSimilarRestaurantsTitle() {
        return similarRestaurantsTitle;
    }

    public StateModel getUserRecommendation() {
        return userRecommendation;
    }

    @Nullable
    public ChefDetails getChefDetails() {
        // Reads only the first envelope, so any further chef entries are ignored by this getter.
        return ListUtils.isNullOrEmpty(chefDetails) ? null : chefDetails.get(0).chefDetail;
    }

    /**
     * Unwraps every envelope, in order, into a list sized to the envelope count; for example, two
     * envelopes give a two-element list.
     */
    public @Nullable ArrayList<ChefDetails> getChefDetailsList() {
        if (ListUtils.isNullOrEmpty(chefDetails)) {
            return null;
        }
        ArrayList<ChefDetails> details = new ArrayList<>(chefDetails.size());

        for (ChefDetails.ChefDetailsEnvelope e : chefDetails) {
            details.add(e.getChefDetail());
        }

        return details;
    }
}
