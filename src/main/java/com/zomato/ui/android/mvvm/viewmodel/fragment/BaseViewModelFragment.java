package com.zomato.ui.android.mvvm.viewmodel.fragment;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * A fragment that creates its view model in onCreate, from the state the view model saved, so
 * onCreateView can bind it. The view model's own lifecycle calls are left to the fragment.
 */
public abstract class BaseViewModelFragment extends BaseFragment<BaseViewModel> {
}
