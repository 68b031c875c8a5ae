/*
 * Card item with a title, a rating, a selection flag and a count, which later takes its name, id
 * and photo list from a Review through setRestaurant. Until setRestaurant runs, the restaurant,
 * name, restaurantId and reviews are all null. The item reports view type 121.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import android.support.annotation.NonNull;

import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.List;

public class RestaurantCardItem extends ValueItem implements NitroItem {
    private String title;
    private String query;
    private Review restaurant;
    private String name;
    private String restaurantId;
    private float rating;
    private boolean selected;
    /**
     * Count starts at 1, not 0, and changes only through setCount.
     */
    private int count = 1;
    private List<Photo> reviews;

    public RestaurantCardItem(String title, float rating) {
        this.title = title;
        this.rating = rating;
    }

    public Review getRestaurant() {
        return restaurant;
    }

    /**
     * Reads three values from the Review at call time: getReviewText into name,
     * getReviewTimeFriendly into restaurantId, and getPhotoList into reviews. Passing null throws
     * a NullPointerException at the first read.
     */
    public void setRestaurant(@NonNull Review restaurant) {
        this.restaurant = restaurant;
        this.name = restaurant.getReviewText();
        this.restaurantId = restaurant.getReviewTimeFriendly();
        reviews = restaurant.getPhotoList();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getTitle() {
        return title;
    }

    public float getRating() {
        return rating;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public List<Photo> getReviews() {
        return reviews;
    }

    @Override
    public int getType() {
        return 121;
    }
}
