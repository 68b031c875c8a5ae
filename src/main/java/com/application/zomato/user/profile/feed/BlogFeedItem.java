/*
 * RestaurantReviewItem built from a feed item with the restaurant-and-user header, reporting the
 * BLOG section and view type 4 whatever arguments typeFor receives.
 */
package com.application.zomato.user.profile.feed;

import com.application.zomato.model.FeedItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;

public class BlogFeedItem extends RestaurantReviewItem {
    public BlogFeedItem(FeedItem item) {
        super(item);
    }

    @Override
    protected FeedType getFeedSection() {
        return FeedType.BLOG;
    }

    @Override
    protected int typeFor(FeedType type, FeedHeaderSnippet.SnippetType snippetType) {
        return 4;
    }
}
