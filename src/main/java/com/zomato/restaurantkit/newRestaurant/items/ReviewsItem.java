/*
 * List item pairing a section title with a list of PairViewModel rows, reported with view type
 * 109.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.restaurantkit.newRestaurant.viewmodel.PairViewModel;

import java.util.List;

public class ReviewsItem extends ValueItem implements NitroItem {

    private String title;
    private List<PairViewModel> reviews;

    /**
     * Both values are kept as passed, with no null check, and the list is held by reference.
     */
    public ReviewsItem(String title, List<PairViewModel> reviews) {
        this.title = title;
        this.reviews = reviews;
    }

    public String getTitle() {
        return title;
    }

    public List<PairViewModel> getReviews() {
        return reviews;
    }

    @Override
    public int getType() {
        return 109;
    }
}
