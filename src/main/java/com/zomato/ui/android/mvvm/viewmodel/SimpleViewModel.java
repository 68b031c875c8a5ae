package com.zomato.ui.android.mvvm.viewmodel;

import android.databinding.BaseObservable;

/**
 * A view model with no lifecycle: an observable that a binding reads and listens to.
 */
public class SimpleViewModel extends BaseObservable {
}
