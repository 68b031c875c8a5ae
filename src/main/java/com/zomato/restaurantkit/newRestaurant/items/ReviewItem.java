/*
 * Feed row of view type 122 for an Event review in the review section, keyed by the event id and
 * collapsible through an expanded flag that starts false. Header title comes from the review's
 * share text, while count and subtitle come from the restaurant snippet that FeedHeaderItem
 * builds.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class ReviewItem extends FeedHeaderItem implements HeaderData2 {
    private boolean expanded;
    public Event review;

    public ReviewItem(Restaurant2 res, User2 user, FeedHeaderSnippet.SnippetType snippetType, Event review) {
        super(res, user, snippetType);

        // Set after super returns, so the constructor's calls into getFeedSection and
        // showsHeaderTitle cannot see review.
        this.expanded = false;
        this.review = review;
    }

    @Override
    protected FeedType getFeedSection() {
        return FeedType.REVIEW;
    }

    @Override
    protected boolean showsHeaderTitle() {
        return false;
    }

    @Override
    protected int typeFor(FeedType type, FeedHeaderSnippet.SnippetType snippetType) {
        return 122;
    }

    @Override
    public String getKey() {
        if (review == null) {
            return "";
        }
        // The empty-string prefix turns the event id into text; a null review gives an empty key
        // that equals other empty keys.
        return "" + review.getEventId();
    }

    public boolean isFeatured() {
        if (review == null)
            return  false;
        return review.isShareable();
    }

    @Override
    public String getHeaderTitle() {
        return review == null || review.getShareText() == null ? "" : review.getShareText();
    }

    @Override
    public int getHeaderCount() {
        return getRestaurantSnippet() == null ? 0 : getRestaurantSnippet().getSnippetType();
    }

    @Override
    public String getHeaderSubtitle() {
        return getRestaurantSnippet() == null ? "" : getRestaurantSnippet().getPhone();
    }

    public void setExpanded(boolean expand) {
        expanded = expand;
    }

    public boolean isExpanded() {
        return expanded;
    }
} // end ReviewItem
