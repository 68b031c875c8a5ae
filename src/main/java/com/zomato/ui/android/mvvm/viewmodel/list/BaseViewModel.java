package com.zomato.ui.android.mvvm.viewmodel.list;

/**
 * The view model of one list row, for any kind of item: setItem takes the row's item as an
 * Object. (viewmodel.item.BaseViewModel is the same with a typed item.)
 */
public abstract class BaseViewModel extends com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
        implements ItemBindable<Object> {

    public BaseViewModel() {
        super();
    }

    @Override
    public abstract void setItem(Object item);
}
