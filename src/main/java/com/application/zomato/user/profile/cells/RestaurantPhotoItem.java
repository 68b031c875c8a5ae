/*
 * Photo feed row fixed to the restaurant-only header with its title shown, built from a feed item,
 * from a photo list, or from one photo.
 */
package com.application.zomato.user.profile.cells;

import com.application.zomato.model.FeedItem;
import com.application.zomato.user.profile.feed.PhotoFeedItem;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

public class RestaurantPhotoItem extends PhotoFeedItem {
    public RestaurantPhotoItem(FeedItem item) {
        super(item, FeedHeaderSnippet.SnippetType.RESTAURANT_ONLY);
    }

    public RestaurantPhotoItem(ArrayList<Photo> data) {
        super(data, FeedHeaderSnippet.SnippetType.RESTAURANT_ONLY);
    }

    /**
     * The single photo is wrapped into a one-element list; a null photo gives an empty list, so
     * the row ends up with no photos, a null restaurant and user, and timestamp 0.
     */
    public RestaurantPhotoItem(Photo item) {
        this(wrappInList(item));
    }

    private static ArrayList<Photo> wrappInList(Photo item) {
        ArrayList<Photo> list = new ArrayList<>();
        if (item == null) {
            return list;
        }
        list.add(item);
        return list;
    }

    @Override
    protected boolean showsHeaderTitle() {
        return true;
    }
}
