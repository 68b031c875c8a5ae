/*
 * Bindable view model for a location row, holding a click listener and LocationItemData. It has no
 * constructor taking the listener, so the listener must be set through
 * setOnLocationItemClickListener after creation.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import android.databinding.Bindable;
import android.view.View;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

public class LocationItemVM extends BaseViewModel<LocationItemData> {

    private View.OnClickListener onLocationItemClickListener;

    private LocationItemData data;

    @Override
    public void setItem(LocationItemData item) {
        // setItem and setData store the same field; setItem notifies all properties rather than
        // only data.
        data = item;
        notifyChange();
    }

    @Bindable
    public View.OnClickListener getOnLocationItemClickListener() {
        return onLocationItemClickListener;
    }

    public void setOnLocationItemClickListener(View.OnClickListener onLocationItemClickListener) {
        this.onLocationItemClickListener = onLocationItemClickListener;
        notifyPropertyChanged(BR.onLocationItemClickListener);
    }

    @Bindable
    public LocationItemData getData() {
        return data;
    }

    public void setData(LocationItemData data) {
        this.data = data;
        notifyPropertyChanged(BR.data);
    }


}
