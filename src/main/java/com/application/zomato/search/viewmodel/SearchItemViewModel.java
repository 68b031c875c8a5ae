/*
 * Binds a SearchItem for list display. The generic setItem casts and forwards to bindItem, which
 * stores the item and notifies data binding.
 */
package com.application.zomato.search.viewmodel;

import com.application.zomato.search.model.SearchItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class SearchItemViewModel extends BaseViewModel {
    private SearchItem item;

    @Override
    public void setItem(Object item) {
        // Passing any object that is not a SearchItem throws ClassCastException.
        bindItem((SearchItem) item);
    }

    public void bindItem(SearchItem item) {
        updateItem(item);
    }

    public SearchItem getItem() {
        return item;
    }

    public void updateItem(SearchItem item) {
        this.item = item;
        // data-binding id of the item property
        notifyPropertyChanged(156);
    }
}
