/*
 * Callbacks through which a feed loader reports a changed item, a cleared list or a newly loaded
 * page, on top of the base list events.
 */
package com.application.zomato.user.profile.feed2;

import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;

import java.util.List;

public interface FeedListener extends BaseListViewModel.ListListener {

    public void onItemChanged(Keyed keyed);
    public void onItemsCleared();
    public void onItemsLoaded(List<Keyed> list);
}
