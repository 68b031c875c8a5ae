/*
 * Keyed wrapper pairing a user profile with a count; its type 100 and key "100" are constants, so
 * every instance reports the same type and key.
 */
package com.application.zomato.user.profile.feed;

import com.application.zomato.model.UserProfile;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;

public class TypedDataHolder implements Keyed {
    private UserProfile dataItem;
    private int count;

    public TypedDataHolder(UserProfile item, int count) {
        this.dataItem = item;
        this.count = count;
    }

    @Override
    public int getType() {
        return 100;
    }

    @Override
    public String getKey() {
        return "100";
    }

    public UserProfile getDataItem() {
        return dataItem;
    }

    public int getCount() {
        return count;
    }
}
