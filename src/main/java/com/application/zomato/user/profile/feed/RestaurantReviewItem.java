/*
 * Feed row wrapping a single Review together with the restaurant and user for its header.
 * Constructors that take a FeedItem read the restaurant from its first subject, the user from its
 * first actor and the review from its first object, each falling back to null when that list is
 * empty, and store the group id as the title. The row reports the REVIEW section and view type 0
 * and is keyed on the review id.
 */
package com.application.zomato.user.profile.feed;

import com.application.zomato.model.FeedItem;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.FeedHeaderItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

public class RestaurantReviewItem extends FeedHeaderItem {
    public String title = "";

    /**
     * This holds the Review itself, and getKey keys on its id.
     */
    public Review restaurant;

    @Override
    protected FeedType getFeedSection() {
        return FeedType.REVIEW;
    }

    @Override
    protected int typeFor(FeedType feed, FeedHeaderSnippet.SnippetType headerType) {
        return 0;
    }

    protected RestaurantReviewItem(Restaurant2 restaurant, User2 user, Review review, FeedHeaderSnippet.SnippetType headerType) {
        super(restaurant, user, headerType);
        this.restaurant = review;
    }

    protected RestaurantReviewItem(FeedItem item, FeedHeaderSnippet.SnippetType headerType) {
        this(item != null && !ListUtils.isNullOrEmpty(item.getSubjects()) ? item.getSubjects().get(0).getRestaurant() : null,
                item != null && !ListUtils.isNullOrEmpty(item.getActors()) ? item.getActors().get(0).getUser(): null,
                item != null && !ListUtils.isNullOrEmpty(item.getObjects()) ? item.getObjects().get(0).getReview() : null,
                headerType);

        this.title = item.getGroupId();
    }

    /**
     * Restaurant and user are read from the review, so item must not be null.
     */
    public RestaurantReviewItem(Review item, FeedHeaderSnippet.SnippetType headerType) {
        this(item.getRestaurant(), item.getUser(), item, headerType);
    }

    public RestaurantReviewItem(FeedItem item) {
        this(item, FeedHeaderSnippet.SnippetType.RESTAURANT_USER);
    }

    /**
     * With no review the key is the empty string.
     */
    @Override
    public String getKey() {
        if (restaurant == null) {
            return "";
        }
        return restaurant.getId();
    }
}
