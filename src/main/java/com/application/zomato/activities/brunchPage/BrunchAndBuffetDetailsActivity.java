/*
 * Shows the buffet details screen. It builds a BuffetDetailsViewModel from the launching intent's
 * extras and inflates the buffet layout through data binding. setViewModelToBinding reads both the
 * binding and viewModel fields, so it depends on both create methods having run first.
 */
package com.application.zomato.activities.brunchPage;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.databinding.BrunchPageBinding;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

public class BrunchAndBuffetDetailsActivity extends ViewModelActivity {

    private BrunchPageBinding binding;
    private BuffetDetailsViewModel viewModel;

    @Override
    @NonNull
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        // The view model reads all of its data from a nested bundle inside these extras.
        viewModel = new BuffetDetailsViewModel(getIntent().getExtras());
        return viewModel;
    }

    @Override
    @NonNull
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.buffet_details_layout);
        return binding;
    }

    @Override
    @NonNull
    protected void setViewModelToBinding() {
        // Both fields are set only by the two create methods above, so calling this earlier would
        // dereference a null binding.
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpNewActionBar("", true, 0);
    }
}
