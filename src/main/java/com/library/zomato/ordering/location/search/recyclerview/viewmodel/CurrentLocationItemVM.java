/*
 * Bindable view model for the row backed by CurrentLocationItemData, exposing a click listener and
 * the row data to data binding. Each setter raises its own property change, while setItem raises a
 * full change, so either route refreshes the bound views.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import android.databinding.Bindable;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

public class CurrentLocationItemVM extends BaseViewModel<CurrentLocationItemData> {

    private View.OnClickListener onClickListener;
    private CurrentLocationItemData itemData;

    public CurrentLocationItemVM(View.OnClickListener onClickListener) {
        // Going through the setter raises the onClickListener property change, and the following
        // notifyChange also refreshes every binding.
        this.setOnClickListener(onClickListener);
        notifyChange();
    }

    @Override
    public void setItem(CurrentLocationItemData itemData) {
        // setItem and setItemData write the same field; setItem notifies all properties, while
        // setItemData notifies only itemData.
        this.itemData = itemData;
        notifyChange();
    }

    @Bindable
    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        notifyPropertyChanged(BR.onClickListener);
    }


    @Bindable
    public CurrentLocationItemData getItemData() {
        return itemData;
    }

    public void setItemData(CurrentLocationItemData itemData) {
        this.itemData = itemData;
        notifyPropertyChanged(BR.itemData);
    }

}
