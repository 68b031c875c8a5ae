/*
 * Holds one party in a feed activity, filled by Gson from JSON: a type string plus whichever of
 * user, restaurant, review, photo, subzone or rating the response carried, with absent keys left
 * null. ActivityParties wraps up to three such items under the actor, object and subject keys.
 * FeedItem reads these wrappers to build its subject, actor and object lists. After parsing, only
 * subzone and a wrapper's object have setters.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

public class ActivityItem implements Serializable {
    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("user")
    @Expose
    UserProfile user;

    @SerializedName("restaurant")
    @Expose
    RestaurantData restaurant;

    @SerializedName("review")
    @Expose
    Review review;

    @SerializedName("photo")
    @Expose
    Photo photo;

    @SerializedName("subzone")
    @Expose
    ReviewData subzone;

    @SerializedName("rate")
    @Expose
    Rating rate;

    public String getType() {
        return this.type;
    }

    public UserProfile getUser() {
        return this.user;
    }

    public ReviewData getSubzone(){
        return this.subzone;
    }

    public void setSubzone(ReviewData subzone) {
        this.subzone = subzone;
    }

    public Rating getRate(){
        return this.rate;
    }


    public RestaurantData getRestaurant() {
        return this.restaurant;
    }

    public Review getReview() {
        return this.review;
    }

    public Photo getPhoto() {
        return this.photo;
    }

    public static class ActivityParties implements Serializable {
        @SerializedName("actor")
        @Expose
        ActivityItem actor;
        @SerializedName("object")
        @Expose
        ActivityItem object;
        @SerializedName("subject")
        @Expose
        ActivityItem subject;


        public ActivityItem getActor() {
            return this.actor;
        }

        public ActivityItem getObject() {
            return this.object;
        }

        public ActivityItem getSubject() {
            return this.subject;
        }

        /**
         * Used by FeedItem.setObjects to wrap plain items, so wrappers made this way have a null
         * actor and a null subject.
         */
        public void setObject(ActivityItem item) {
            object = item;
        }
    }
}
