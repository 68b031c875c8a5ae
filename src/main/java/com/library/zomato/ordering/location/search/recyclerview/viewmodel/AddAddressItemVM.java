/*
 * View model for a list row whose only bound behaviour is a click listener fixed at construction.
 * setItem stores the row data and calls notifyChange, so bindings re-read every property.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import android.view.View;

import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

public class AddAddressItemVM extends BaseViewModel<AddAddressItemData> {

    private AddAddressItemData data;
    private View.OnClickListener onClickListener;

    public AddAddressItemVM(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void setItem(AddAddressItemData item) {
        data = item;
        notifyChange();
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

}
