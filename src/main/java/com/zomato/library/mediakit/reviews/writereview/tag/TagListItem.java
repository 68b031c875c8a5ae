/*
 * Marks items that the user tag list can show.
 */
package com.zomato.library.mediakit.reviews.writereview.tag;

import com.zomato.ui.android.mvvm.view.ListItem;

public interface TagListItem extends ListItem { }
