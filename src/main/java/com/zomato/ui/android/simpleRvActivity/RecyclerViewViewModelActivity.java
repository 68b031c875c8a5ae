/*
 * Base activity that inflates the shared recycler-view layout with data binding, binds a
 * RecyclerViewContract view model to it and sets up the toolbar from that layout. The binding
 * field is set only in inflateBinding, so that method must run before setViewModelToBinding or
 * setUpActionBar.
 */
package com.zomato.ui.android.simpleRvActivity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.SimpleRvActivityBinding;
import com.zomato.ui.android.mvvm.viewmodel.activity.AeroBarViewModelActivity;

public abstract class RecyclerViewViewModelActivity extends AeroBarViewModelActivity {

    private SimpleRvActivityBinding binding;

    @Override
    @NonNull
    protected ViewDataBinding createBindingClass() {
        return inflateBinding();
    }

    @NonNull
    protected SimpleRvActivityBinding inflateBinding() {
        // Sets the activity's content view and stores the binding. Overrides that skip this call
        // leave the private field null, and later steps read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nitro_recycler_view);
        return binding;
    }

    @Override
    @NonNull
    protected void setViewModelToBinding() {
        // The view model must implement RecyclerViewContract (AbstractRecyclerViewModel does), or
        // this cast throws.
        binding.setData((RecyclerViewContract) getViewModel());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBar();
    }

    protected void setUpActionBar() {
        setUpNewActionBarFromXml(binding.toolbar, "", true, 0);
    }
}
