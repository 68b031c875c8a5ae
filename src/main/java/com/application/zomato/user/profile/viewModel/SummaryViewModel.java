/*
 * Shows one ListCountItem as a count and a selected state, giving 0 and false while nothing is
 * bound; bindItem stores the item and notifies every binding.
 */
package com.application.zomato.user.profile.viewModel;

import com.zomato.restaurantkit.newRestaurant.items.ListCountItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class SummaryViewModel extends BaseViewModel {

    ListCountItem item;

    @Override
    public void setItem(Object item) {
        bindItem((ListCountItem) item);
    }

    public void bindItem(ListCountItem item) {
        this.item = item;
        notifyChange();
    }

    public int getCount() {
        if (item == null) {
            return 0;
        }

        return item.getCount();
    }

    /**
     * Selection is taken from the item's divider flag.
     */
    public boolean isSelected() {
        if (item == null) {
            return false;
        }

        return item.isShowDivider();
    }

}
