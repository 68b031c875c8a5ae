/*
 * Restaurant-only review row that keeps the REVIEW section but reports view type 4, the same value
 * BlogFeedItem uses, instead of the parent's 0, and shows the header title.
 */
package com.application.zomato.user.profile.cells;

import com.application.zomato.model.FeedItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurantModals.Review;

public class RestaurantRatingItem extends RestaurantReviewOnlyItem {
    @Override
    protected FeedType getFeedSection() {
        return FeedType.REVIEW;
    }

    public RestaurantRatingItem(Review item) {
        super(item);
    }

    public RestaurantRatingItem(FeedItem item) {
        super(item);
    }

    /**
     * Both arguments are ignored, so every instance yields 4.
     */
    @Override
    protected int typeFor(FeedType feed, FeedHeaderSnippet.SnippetType headerType) {
        return 4;
    }

    @Override
    protected boolean showsHeaderTitle() {
        return true;
    }
}
