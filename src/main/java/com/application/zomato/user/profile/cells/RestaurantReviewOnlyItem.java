/*
 * RestaurantReviewItem whose header is fixed to restaurant-only and shows its title, built either
 * from a feed item or directly from a Review.
 */
package com.application.zomato.user.profile.cells;

import com.application.zomato.model.FeedItem;
import com.application.zomato.user.profile.feed.RestaurantReviewItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Review;

public class RestaurantReviewOnlyItem extends RestaurantReviewItem {
    public RestaurantReviewOnlyItem(FeedItem item) {
        super(item, FeedHeaderSnippet.SnippetType.RESTAURANT_ONLY);
    }

    /**
     * The restaurant and user for the header are read from the Review itself.
     */
    public RestaurantReviewOnlyItem(Review item) {
        super(item, FeedHeaderSnippet.SnippetType.RESTAURANT_ONLY);
    }

    @Override
    protected boolean showsHeaderTitle() {
        return true;
    }
}
