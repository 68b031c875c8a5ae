/*
 * Binds one ActionItem2 to a list row: the target's icon code, description and title become the
 * row's title, tagline and footer, and taps go to the ItemListener given at construction. setData
 * or setItem stores the item and calls notifyChange so bound views refresh.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.restaurantkit.newRestaurant.RestaurantUtils;
import com.zomato.restaurantkit.newRestaurant.items.ActionItem2;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ItemViewModel extends BaseViewModel {

    public interface ItemListener {
        void onItemClick(ActionItem2 item);
        void onItemViewClick(View view, ActionItem2 item);
    }

    ActionItem2 item;
    ItemListener listener;

    @Override
    public void setItem(Object object) {
        setData((ActionItem2) object);
    }

    public ItemViewModel(ItemListener listener) {
        this.listener = listener;
    }

    public void setData(ActionItem2 item) {
        this.item = item;
        notifyChange();
    }

    public String getTitle() {
        // When the item or its target is null, an empty string is passed to parseIconCode.
        return RestaurantUtils.parseIconCode(item != null && item.getTarget() != null ? item.getTarget().getIcon() : "");
    }

    public String getTagline() {
        return item != null && item.getTarget() != null ? item.getTarget().getDescription() : "";
    }

    public String getFooter() {
        return item != null && item.getTarget() != null ? item.getTarget().getTitle() : "";
    }


    public void onItemClick() {
        if (listener == null) return;
        // Passes the stored item, which is null if no data has been set yet.
        listener.onItemClick(item);
    }

    public void onViewClick(View view) {
        if (listener == null) return;
        listener.onItemViewClick(view, item);
    }
}
