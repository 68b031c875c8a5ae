/*
 * Backs one photo row on the expert page. setItem stores the photo list item and refreshes the
 * bindings, the getters expose the photos and their total count to the layout, and the click
 * listener forwards taps on a photo to the ItemChangeListener given at construction.
 */
package com.application.zomato.user.expertDetail.viewmodel;

import android.view.View;

import com.application.zomato.user.expertDetail.items.ExpertDetailListItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.List;

public class ExpertCardViewModel extends BaseViewModel {
    ItemChangeListener restaurantData;
    ExpertDetailListItem item;

    @Override
    public void setItem(Object data) {
        setItemData((ExpertDetailListItem) data);
    }

    public ExpertCardViewModel(ItemChangeListener restaurantData) {
        this.restaurantData = restaurantData;
    }

    public void setItemData(ExpertDetailListItem item) {
        this.item = item;
        // notifyChange makes the bound views re-read every getter after the item changes.
        this.notifyChange();
    }

    ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            // With no listener, clicks are dropped.
            if (restaurantData == null)
                return;
            // Passes the tapped position together with the whole item so that the receiver can
            // reach the photo list and its count.
            restaurantData.onItemChanged(position, item);
        }
    };

    /**
     * Returns the item's photo list, or null before any item is set.
     */
    public List<Photo> getReviews() {
        if (item == null)
            return null;

        return item.items;
    }

    public int getCount() {
        if (item == null)
            return 0;

        return item.count;
    }

    public ItemClickListener getListener() {
        return itemListener;
    }
}
