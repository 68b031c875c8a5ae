/*
 * Marks items for a cards list and defines integer view-type codes for a card item and an image
 * item.
 */
package com.library.zomato.ordering.crystal.v4.recyclerview;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter;

public interface CardsRecyclerViewData extends BaseItemAdapter.ContentItem {

    int TYPE_CARD = 1;
    int TYPE_IMAGE = 2;
}
