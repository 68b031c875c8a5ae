/*
 * Backs a bound row that shows an "all places around" caption for a section title item. The row is
 * hidden when that item or its text is missing.
 */
package com.application.zomato.search.nitrosearchsuggestions.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.model.data.items.SectionTitleItem;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.ViewUtils;

public class AllPlacesViewModel extends BaseViewModel {

    SectionTitleItem item;

    View.OnClickListener clickListener;

    @Override
    public void setItem(Object item) {
        // Unchecked cast, so only SectionTitleItem instances may be bound to this view model.
        setItemData((SectionTitleItem) item);
    }

    public void setItemData(SectionTitleItem sectionTitleItem) {
        this.item = sectionTitleItem;
        // notifyChange refreshes every bound getter, since both the caption and the visibility
        // derive from the item.
        notifyChange();
    }

    public SectionTitleItem getItem() {
        return item;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Re-notifies only the single listener property instead of refreshing the whole row.
        notifyPropertyChanged(427);
    }

    public String getAllPlacesText() {
        // An empty text gives an empty caption rather than the formatted string with a blank place
        // name.
        if (TextUtils.isEmpty(item.getText())) {
            return "";
        }
        return ResourceUtils.getFormattedString(R.string.all_places_around, item.getText());
    }

    public int getVisibility() {
        return item == null ? View.GONE : ViewUtils.getEmptyViewVisibility(item.getText());
    }
}
