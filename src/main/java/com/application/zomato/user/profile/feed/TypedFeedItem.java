/*
 * Row reporting type 3, built from the subzone of a feed item's first object and from its primary
 * user, and keyed on that subzone's unique id.
 */
package com.application.zomato.user.profile.feed;

import com.application.zomato.model.ActivityItem;
import com.application.zomato.model.FeedItem;
import com.zomato.restaurantkit.newRestaurant.items.KeyedItem;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurant.User2;

public class TypedFeedItem extends KeyedItem {
    public ReviewData restaurantInfo;
    public User2 owner;

    /**
     * feedItem needs at least one object; an empty object list makes get(0) throw.
     */
    public TypedFeedItem(FeedItem feedItem) {
        ActivityItem objectItem = feedItem.getObjects().get(0);
        restaurantInfo = objectItem.getSubzone();
        owner = feedItem.getPrimaryUser();
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public String getKey() {
        // A missing subzone yields the empty key.
        if (restaurantInfo == null) {
            return "";
        }

        return restaurantInfo.getUniqueId();
    }
}
