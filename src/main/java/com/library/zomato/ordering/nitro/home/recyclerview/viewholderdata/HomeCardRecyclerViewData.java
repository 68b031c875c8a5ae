/*
 * Common type for items inside a home card's list, with the item type codes.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter;

public interface HomeCardRecyclerViewData extends BaseItemAdapter.ContentItem {

    public static final int TYPE_JOKER_MENU = 1;
    public static final int TYPE_RAIL = 2;

}
