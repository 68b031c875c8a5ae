package com.zomato.library.mediakit.photos.photos.items;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * List Row
 *
 * Represents a row in the Picker
 *
 */
public interface ListRow extends ListItem {

}
