/*
 * Media item built from a restaurant and a menu object, passing null as the second argument and
 * the NONE feed header type to the parent.
 */
package com.application.zomato.newRestaurant.model.info;

import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Menu2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public class RestaurantPhotoItem extends MediaItem {

    public RestaurantPhotoItem(Restaurant2 res, Menu2 photo) {
        super(res, null, FeedHeaderSnippet.SnippetType.NONE, photo);
    }

}
