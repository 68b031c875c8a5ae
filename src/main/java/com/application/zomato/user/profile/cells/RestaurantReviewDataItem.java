/*
 * ReviewFeedItem with the header fixed to restaurant-only and its title shown; userId is passed on
 * as the owner id that decides highlighting.
 */
package com.application.zomato.user.profile.cells;

import com.application.zomato.model.FeedItem;
import com.application.zomato.user.profile.feed.ReviewFeedItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class RestaurantReviewDataItem extends ReviewFeedItem {
    public RestaurantReviewDataItem(FeedItem item, int userId) {
        super(item, userId, FeedHeaderSnippet.SnippetType.RESTAURANT_ONLY);
    }

    @Override
    protected boolean showsHeaderTitle() {
        return true;
    }
}
