/*
 * View model for one restaurant row: the adapter gives it the bound item and a click listener, and
 * a click forwards that item's RestaurantData to the listener.
 */
package com.application.zomato.chooserestaurant;

import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class RestaurantItemViewModel extends BaseViewModel {

    private RestaurantItem item;
    private ChooseRestaurantAdapter.ItemClickListener listener;

    @Override
    public void setItem(Object item) {
        bindItem((RestaurantItem) item);
    }

    public void bindItem(RestaurantItem item) {
        this.item = item;
        notifyChange();
    }

    public RestaurantItem getItem() {
        return item;
    }

    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(item.getRestaurant());
        }
    }

    public void setListener(ChooseRestaurantAdapter.ItemClickListener listener) {
        this.listener = listener;
    }
}
