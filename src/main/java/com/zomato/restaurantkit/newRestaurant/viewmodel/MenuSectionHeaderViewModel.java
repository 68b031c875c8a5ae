/*
 * Holds one SectionTitleItem for a menu section header and refreshes every bound property whenever
 * that item is replaced.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;

import com.zomato.restaurantkit.newRestaurant.items.common.SectionTitleItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class MenuSectionHeaderViewModel extends BaseViewModel {

    private SectionTitleItem item;

    @Override
    public void setItem(Object item) {
        setSectionTitle((SectionTitleItem) item);
    }

    public void setSectionTitle(SectionTitleItem sectionTitle) {
        this.item = sectionTitle;
        notifyChange();
    }

    /**
     * Reads the item without a null check; hasTitle is the null- and empty-aware test.
     */
    public String getTitle() {
        return item.getTitle();
    }

    public boolean hasTitle() {
        return item != null && !TextUtils.isEmpty(item.getTitle());
    }
}
