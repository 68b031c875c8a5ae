/*
 * Feed row of view type 123 for an Offer2 summary in the review section, keyed by the offer id as
 * text. Title and featured state come from the summary with empty or false fallbacks, and count
 * and subtitle from the restaurant snippet.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class ReviewSummaryItem extends FeedHeaderItem implements HeaderData2 {
    public Offer2 summary;

    public ReviewSummaryItem(Restaurant2 res, User2 user, FeedHeaderSnippet.SnippetType snippetType, Offer2 summary) {
        super(res, user, snippetType);
        this.summary = summary;
    }

    @Override
    protected int typeFor(FeedType type, FeedHeaderSnippet.SnippetType snippetType) {
        return 123;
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
    public String getKey() {
        if (summary == null) {
            return "";
        }
        // With a null summary the key is empty, so KeyedItem treats such items as equal to every
        // other item with an empty key.
        return "" + summary.getOfferId();
    }

    @Override
    public String getHeaderTitle() {
        return summary == null || summary.getShareText() == null ? "" : summary.getShareText();
    }

    public boolean isFeatured() {
        if (summary == null)
            return false;
        return summary.isShareable();
    }

    /**
     * Zero when there is no restaurant snippet.
     */
    @Override
    public int getHeaderCount() {
        return getRestaurantSnippet() == null ? 0 : getRestaurantSnippet().getSnippetType();
    }

    @Override
    public String getHeaderSubtitle() {
        return getRestaurantSnippet() == null ? "" : getRestaurantSnippet().getPhone();
    }
}
