package com.zomato.ui.android.mvvm.viewmodel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * A fragment that creates its view model in onCreate, from the state the view model saved, so
 * onCreateView can bind it. The view model's own lifecycle calls are left to the fragment.
 */
public abstract class BaseViewModelFragment extends BaseFragment {

    private static final String VIEW_MODEL_STATE = "VIEW_MODEL_STATE";

    protected BaseViewModel viewModel;

    @Nullable
    protected abstract BaseViewModel createViewModel(@Nullable BaseViewModel.SavedState savedState);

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
