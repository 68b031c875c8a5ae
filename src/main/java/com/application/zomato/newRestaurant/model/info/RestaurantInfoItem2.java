/*
 * Review item built from a restaurant and an event, passing null as the second argument and the
 * NONE feed header type to the parent.
 */
package com.application.zomato.newRestaurant.model.info;

import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class RestaurantInfoItem2 extends ReviewItem {

    public RestaurantInfoItem2(Restaurant2 data, Event info) {
        super(data, null, FeedHeaderSnippet.SnippetType.NONE, info);
    }

}
