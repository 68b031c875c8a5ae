/*
 * Shared bookmark icon glyphs and labels for binding. They are read from string resources once,
 * when the interface is initialised, so they keep the strings of that moment.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;

public interface BookmarkConstants extends Observable {
    String BOOKMARK_FILLED_ICON = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_filled_thick);
    String BOOKMARK_ICON = ResourceUtils.getString(R.string.iconfont_navbar_bookmark_thick);
    String BOOKMARK_LABEL = ResourceUtils.getString(R.string.bookmark_restaurant_page);
    String BOOKMARKED_LABEL = ResourceUtils.getString(R.string.bookmarked_restaurant_page);
}
