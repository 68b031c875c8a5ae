/*
 * Feed row for a review or rating activity, built from a FeedItem: the header takes its first
 * subject's restaurant and its first actor's user, the group id serves as both body and key, and
 * the friendly time becomes the subtitle. typeFor always reports 2.
 */
package com.application.zomato.user.profile.feed;

import com.application.zomato.model.FeedItem;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.items.FeedHeaderItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurant.Rating;

public class ReviewFeedItem extends FeedHeaderItem {
    public String body;
    public String subtitle;
    public Rating rate;
    public boolean highlighted = false;

    @Override
    protected FeedType getFeedSection() {
        return FeedType.REVIEW;
    }

    @Override
    protected int typeFor(FeedType type, FeedHeaderSnippet.SnippetType headerType) {
        return 2;
    }

    protected ReviewFeedItem(FeedItem item, int ownerId, FeedHeaderSnippet.SnippetType headerType) {
        super(item != null && !ListUtils.isNullOrEmpty(item.getSubjects()) ? item.getSubjects().get(0).getRestaurant() : null,
                item != null && !ListUtils.isNullOrEmpty(item.getActors()) ? item.getActors().get(0).getUser(): null,
                headerType);
        this.body = item.getGroupId();
        this.subtitle = item.getFriendlyTime();
        // Runs after super so the header snippets are set. Example: ownerId 42, header user 42 and
        // a restaurant without the viewer's review give true; if the restaurant has the viewer's
        // review, or the user id differs, it is false.
        this.highlighted = getUserSnippet() != null && getUserSnippet().getUserId() == ownerId && !isOwnedByViewer();
        // Only a "RATE" action carries a rating, taken from the first object when there is one;
        // any other action leaves rate null.
        if (item.getAction().equals("RATE")) {
            this.rate = !ListUtils.isNullOrEmpty(item.getObjects()) && item.getObjects().get(0) != null ? item.getObjects().get(0).getRate() : null;
        } else {
            this.rate = null;
        }
    }

    private boolean isOwnedByViewer() {
        return getRestaurantSnippet() != null && getRestaurantSnippet().isHasMyReview();
    }

    public ReviewFeedItem(FeedItem fedItem, int ownerId) {
        this(fedItem, ownerId, FeedHeaderSnippet.SnippetType.RESTAURANT_USER);
    }

    @Override
    public String getKey() {
        return body;
    }
}
