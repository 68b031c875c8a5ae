/*
 * View model for a search input row that turns text edits into query callbacks. Its TextWatcher is
 * exposed as the searchTW property; the bind:textWatcher layout attribute passes it to
 * setTWOnEditTextWithDebounce, which attaches it to a ZEditTextFinal. After each edit, the watcher
 * passes the full text to the registered OnSearchQueryChangeListener, if one is set.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.location.search.recyclerview.data.SearchFieldItemData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

public class SearchFieldItemVM extends BaseViewModel<SearchFieldItemData> {

    private OnSearchQueryChangeListener onSearchQueryChangeListener;

    public TextWatcher getSearchTW() {
        return searchTW;
    }

    public void setSearchTW(TextWatcher searchTW) {
        this.searchTW = searchTW;
        notifyPropertyChanged(BR.searchTW);
    }

    /**
     * Only afterTextChanged acts. The listener is read at call time, so a listener set later still
     * receives queries, and edits made while none is set are dropped.
     */
    private TextWatcher searchTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (onSearchQueryChangeListener != null)
                onSearchQueryChangeListener.onSearchQueryChange(editable.toString());
        }
    };

    private SearchFieldItemData itemData;

    public SearchFieldItemVM() {
        // Field initializers run before the constructor body, so searchTW is already built here;
        // setting it again raises the searchTW change for bindings.
        setSearchTW(searchTW);
    }

    public void setOnSearchQueryChangeListener(OnSearchQueryChangeListener onSearchQueryChangeListener) {
        this.onSearchQueryChangeListener = onSearchQueryChangeListener;
    }

    @Override
    public void setItem(SearchFieldItemData itemData) {
        this.itemData = itemData;
        notifyChange();
    }

    @Bindable
    public SearchFieldItemData getItemData() {
        return itemData;
    }

    public void setItemData(SearchFieldItemData itemData) {
        this.itemData = itemData;
        notifyPropertyChanged(BR.itemData);
    }


    @BindingAdapter(value = {"bind:textWatcher"})
    public static void setTWOnEditTextWithDebounce(ZEditTextFinal editText, TextWatcher textWatcher) {
        editText.addTextWatcher(textWatcher, true);
    }

    public interface OnSearchQueryChangeListener {
        void onSearchQueryChange(String query);
    }
}
