/*
 * Top-level Gson model for ReviewsService.getReviews. The reviews object leads through
 * ReviewSectionsResponse to each ReviewSectionResponse and its Review list, alongside a restaurant
 * object.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;

public class ReviewsResponse implements Serializable {
    @SerializedName("reviews")
    @Expose
    ReviewSectionsResponse reviews;

    @SerializedName("restaurant")
    @Expose
    private Restaurant2 restaurant;

    public ReviewSectionsResponse getReviews() {
        return reviews;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }
}
