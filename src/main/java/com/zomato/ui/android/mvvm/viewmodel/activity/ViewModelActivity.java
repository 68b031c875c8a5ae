package com.zomato.ui.android.mvvm.viewmodel.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * A toolbar screen built from a view model and a binding. onCreate creates the view model
 * (createViewModel, with the saved state), then the binding (createBindingClass, which usually
 * sets the content view), then hands the one to the other (setViewModelToBinding). The view model
 * follows the screen's start, resume, stop and destroy.
 */
public abstract class ViewModelActivity extends ZToolBarActivity {

    private BaseViewModel viewModel;
    private ViewDataBinding viewDataBinding;

    protected abstract BaseViewModel createViewModel(@Nullable Bundle savedInstanceState);

    protected abstract ViewDataBinding createBindingClass();

    protected abstract void setViewModelToBinding();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(savedInstanceState);
        viewDataBinding = createBindingClass();
        setViewModelToBinding();
    }

    public BaseViewModel getViewModel() {
        return viewModel;
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    protected void onStop() {
        if (viewModel != null) {
            viewModel.onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }
}
