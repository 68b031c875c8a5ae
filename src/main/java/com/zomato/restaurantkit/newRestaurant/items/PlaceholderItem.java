/*
 * Page header row of view type 500 whose key is always empty, so any KeyedItem with an empty key
 * equals it.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;

public class PlaceholderItem extends NitroPageHeaderItem implements Keyed {
    public PlaceholderItem(String title, String subtitle) {
        super(title, subtitle);
    }

    @Override
    public int getType() {
        return 500;
    }

    @Override
    public String getKey() {
        return "";
    }
}
