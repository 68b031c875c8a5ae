/*
 * Keyed overlay entry; every instance returns the same constant key, so any two placeholders share
 * one key.
 */
package com.application.zomato.user.profile.feed;

import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class PlaceholderFeedItem extends NitroOverlayData implements Keyed {
    public PlaceholderFeedItem() {
        super(1015);
        setSizeType(2);
    }

    @Override
    public String getKey() {
        return "-123";
    }
}
