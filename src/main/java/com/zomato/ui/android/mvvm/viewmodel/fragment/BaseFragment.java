package com.zomato.ui.android.mvvm.viewmodel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * BaseViewModelFragment for one view model type: the fragment creates its VM in onCreate, from
 * the state the view model saved, so onCreateView can bind it.
 */
public abstract class BaseFragment<VM extends BaseViewModel> extends com.zomato.ui.android.baseClasses.BaseFragment {

    private static final String VIEW_MODEL_STATE = "VIEW_MODEL_STATE";

    protected VM viewModel;

    protected abstract VM createViewModel(@Nullable BaseViewModel.SavedState savedState);

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel.SavedState state = savedInstanceState == null ? null
                : (BaseViewModel.SavedState) savedInstanceState.getParcelable(VIEW_MODEL_STATE);
        viewModel = createViewModel(state);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            outState.putParcelable(VIEW_MODEL_STATE, viewModel.getInstanceState());
        }
    }
}
