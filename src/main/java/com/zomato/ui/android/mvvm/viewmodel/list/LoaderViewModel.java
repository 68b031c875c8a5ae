package com.zomato.ui.android.mvvm.viewmodel.list;

/**
 * The view model of a list's loading row (review_loader_item): the row only shows progress, so
 * it takes no item.
 */
public class LoaderViewModel extends BaseViewModel {

    @Override
    public void setItem(Object item) {
    }
}
