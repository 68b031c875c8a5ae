package com.zomato.ui.android.mvvm.viewmodel.list;

/**
 * The view model of one list row: it takes its row's item through setItem.
 */
public abstract class BaseViewModel<ITEM_T> extends com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
        implements ItemBindable<ITEM_T> {

    public BaseViewModel() {
        super();
    }
}
