package com.zomato.ui.android.mvvm.viewmodel.item;

import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable;

/**
 * The view model of one list row whose item has a known type: setItem takes the row's item.
 */
public abstract class BaseViewModel<ITEM_T> extends com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
        implements ItemBindable<ITEM_T> {

    public BaseViewModel() {
        super();
    }
}
