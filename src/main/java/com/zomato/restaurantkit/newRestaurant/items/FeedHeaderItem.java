/*
 * Abstract feed row that builds a FeedHeaderSnippet header from a restaurant and a user at
 * construction, then derives its view type from that header. Subclasses choose the feed section
 * and the header title flag, and map the stored feed and snippet types to a view type through
 * typeFor.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedType;
import com.zomato.ui.android.snippets.feed.FeedTypeView;
import com.zomato.zdatakit.restaurant.Rating;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public abstract class FeedHeaderItem extends KeyedItem {
    public FeedHeaderSnippet.SnippetData header;

    /**
     * getFeedSection and showsHeaderTitle run here, before any subclass constructor body, so their
     * overrides must not read subclass fields; the overrides shown return constants.
     */
    public FeedHeaderItem(Restaurant2 res, User2 user, FeedHeaderSnippet.SnippetType snippetType) {
        header = buildHeader(res, user, snippetType, getFeedSection(), showsHeaderTitle());
    }

    private static FeedHeaderSnippet.SnippetData buildHeader(Restaurant2 res, User2 user, FeedHeaderSnippet.SnippetType snippetType, FeedType feedSection, boolean showHeader) {
        FeedHeaderSnippet.SnippetData data = new FeedHeaderSnippet.SnippetData();
        data.type = snippetType;
        data.feedType = new FeedTypeView.FeedTypeData(feedSection);

        // The restaurant snippet is shown closed, without a rating, capped at four items and
        // padded from the top by the between-padding dimension.
        data.restaurant = RestaurantSnippetData.fromRestaurant(res);
        data.restaurant.setOpen(false);
        data.restaurant.setRating((Rating) null);
        data.restaurant.setMaxItems(4);
        data.restaurant.setTopPadding(ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));

        data.user = UserSnippetData.fromUser(user);

        data.followed = showHeader;

        return data;
    }

    protected abstract int typeFor(FeedType feedSection, FeedHeaderSnippet.SnippetType snippetType);

    protected abstract FeedType getFeedSection();

    /**
     * Final so every subclass's type comes from typeFor with the feed and snippet types stored in
     * header, not from its own fields.
     */
    @Override
    public final int getType() {
        return typeFor(header.feedType.getData(), header.type);
    }

    public RestaurantSnippetData getRestaurantSnippet() {
        return header == null ? null : header.restaurant;
    }

    public UserSnippetData getUserSnippet() {
        return header == null ? null : header.user;
    }

    protected boolean showsHeaderTitle() {
        return false;
    }
} // end FeedHeaderItem
