/*
 * Review feed row that always uses the restaurant-only header, reports the BEEN_HERE section
 * instead of REVIEW, and shows its header title; construction and highlighting come from
 * ReviewFeedItem.
 */
package com.application.zomato.user.profile.cells;

import com.application.zomato.model.FeedItem;
import com.application.zomato.user.profile.feed.ReviewFeedItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;

public class BeenHereReviewItem extends ReviewFeedItem {
    public BeenHereReviewItem(FeedItem item, int ownerId) {
        super(item, ownerId, FeedHeaderSnippet.SnippetType.RESTAURANT_ONLY);
    }

    @Override
    protected FeedType getFeedSection() {
        return FeedType.BEEN_HERE;
    }

    @Override
    protected boolean showsHeaderTitle() {
        return true;
    }
}
