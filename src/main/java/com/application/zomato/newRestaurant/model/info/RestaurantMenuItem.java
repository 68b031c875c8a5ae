/*
 * Review summary item built from a restaurant and an offer, passing null as the second argument
 * and the NONE feed header type to the parent.
 */
package com.application.zomato.newRestaurant.model.info;

import com.zomato.restaurantkit.newRestaurant.items.ReviewSummaryItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class RestaurantMenuItem extends ReviewSummaryItem {

    public RestaurantMenuItem(Restaurant2 data, Offer2 info) {
        super(data, null, FeedHeaderSnippet.SnippetType.NONE, info);
    }
}
