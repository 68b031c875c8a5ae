/*
 * Feed row of view type 124 for a Menu2 highlight in the review section, keyed by the highlight's
 * menu set id. Header title comes from the highlight's share text, and count and subtitle from the
 * restaurant snippet built by FeedHeaderItem; the getters fall back to empty, zero or false when
 * the highlight or snippet is null.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Menu2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class MediaItem extends FeedHeaderItem implements HeaderData2 {
    public Menu2 highlight;
    /**
     * Own visibility flag, read by the isVisible override instead of KeyedItem's.
     */
    private boolean visible = true;

    public MediaItem(Restaurant2 res, User2 user, FeedHeaderSnippet.SnippetType snippetType, Menu2 highlight) {
        super(res, user, snippetType);
        this.highlight = highlight;
    }

    @Override
    public String getKey() {
        // Without a highlight the key is empty, which KeyedItem treats as equal to any other empty
        // key.
        if (highlight == null) {
            return "";
        }
        return highlight.getMenuSetId();
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public boolean isFeatured() {
        if (highlight == null)
            return false;
        return highlight.isShareable();
    }

    @Override
    public String getHeaderTitle() {
        return highlight == null || highlight.getShareText() == null ? "" : highlight.getShareText();
    }

    @Override
    public int getHeaderCount() {
        return getRestaurantSnippet() == null ? 0 : getRestaurantSnippet().getSnippetType();
    }

    @Override
    public String getHeaderSubtitle() {
        return getRestaurantSnippet() == null ? "" : getRestaurantSnippet().getPhone();
    }

    @Override
    protected int typeFor(FeedType type, FeedHeaderSnippet.SnippetType snippetType) {
        return 124;
    }

    @Override
    protected FeedType getFeedSection() {
        return FeedType.REVIEW;
    }

    @Override
    protected boolean showsHeaderTitle() {
        return false;
    }
}
