/*
 * Supplies row holders for the daily menu lists, choosing a holder by item type. Type 117 gets a
 * daily menu item holder and type 118 gets a section header holder.
 */
package com.application.zomato.activities.dailytextmenu;

import android.view.ViewGroup;

import com.zomato.restaurantkit.newRestaurant.items.NitroItem;
import com.zomato.restaurantkit.newRestaurant.menu.holder.DailyMenuSectionHolder;
import com.zomato.restaurantkit.newRestaurant.menu.holder.MenuSectionHeaderHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.MenuSectionHeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class DailyMenuAdapter extends ItemAdapter<NitroItem>
{
    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup viewGroup, int type)
    {
        // For any type other than the two cases, no holder is created and null is returned.
        ItemViewHolder holder = null;
        switch (type)
        {
            // daily menu item
            case 117 :
                 holder = createItemViewHolder(viewGroup);
                break;
            // daily menu section heading
            case 118:
                holder = createSectionViewHolder(viewGroup);
                break;
        }
        return holder;
    }
    private DailyMenuSectionHolder createItemViewHolder(ViewGroup parent)
    {
        // Every holder gets its own new view model, so rows never share view state.
        return DailyMenuSectionHolder.create(parent,new ReviewSummaryViewModel());
    }

    private ItemViewHolder createSectionViewHolder(ViewGroup parent)
    {
        return MenuSectionHeaderHolder.create(parent,new MenuSectionHeaderViewModel());
    }
}
