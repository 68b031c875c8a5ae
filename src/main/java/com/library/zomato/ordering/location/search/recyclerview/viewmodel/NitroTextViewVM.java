/*
 * View model holding ErrorItemData for a text row; setItem delegates to setData, which notifies
 * the data property so bound views refresh.
 */
package com.library.zomato.ordering.location.search.recyclerview.viewmodel;

import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;
import com.library.zomato.ordering.BR;

public class NitroTextViewVM extends BaseViewModel<ErrorItemData> {

    private ErrorItemData data;

    public NitroTextViewVM() {

    }

    @Override
    public void setItem(ErrorItemData item) {
        // Routing through setData keeps a single place that stores the item and raises the change.
        setData(item);
    }


    public ErrorItemData getData() {
        return data;
    }

    public void setData(ErrorItemData data) {
        this.data = data;
        notifyPropertyChanged(BR.data);
    }

}
