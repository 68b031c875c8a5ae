package com.zomato.android.book.checkavailability.diningpref;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zomato.android.book.R;
import com.zomato.android.book.databinding.DiningPrefBinding;
import com.zomato.android.book.models.DiningPreference;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;

import java.util.ArrayList;

/**
 * Activity to edit and show dining pref questions
 * {@link DiningPrefData}
 * {@link DiningPrefViewModel}
 */
public class DiningPrefActivity extends ViewModelActivity {

    private DiningPrefBinding binding;
    private DiningPrefViewModel viewModel;

    /**
     * To start dining pref activity before checkout
     * @param fragment fragment
     * @param dining_pref dining pref which has to be show on activity
     */
    public static void start(Fragment fragment, @NonNull DiningPreference dining_pref) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dining_pref", dining_pref);
        Intent intent = new Intent(fragment.getContext(), DiningPrefActivity.class);
        intent.putExtras(bundle);
        // The calling fragment gets request code 83 in onActivityResult, with the option ids under
        // chosen_dining_option.
        fragment.startActivityForResult(intent, 83);
    }

    @NonNull
    @Override
    /**
     * Used to create instance of view model
     * @param savedInstanceState activity saved state
     * @return instance of view model
     */
    protected BaseViewModel createViewModel(Bundle savedInstanceState) {
        // Without an intent or extras the view model gets a null bundle, and DiningPrefData then
        // builds no maps.
        Bundle extras = null != getIntent() ? getIntent().getExtras() : null;
        viewModel =  new DiningPrefViewModel(extras, new DiningPrefViewModel.ChoicesConfirmedListener() {
            @Override
            public void onChoicesConfirmed(ArrayList<String> choices) {
                finishWithResult(choices);
            }
        });
        return viewModel;
    }

    @NonNull
    @Override
    /**
     * To generate binding class with the inflated layout xml
     * @return generated binding class
     */
    protected ViewDataBinding createBindingClass() {
        // Inflates the layout and returns its binding. setViewModelToBinding later depends on
        // this.
        binding = DataBindingUtil.setContentView(this, R.layout.dining_pref_layout);
        return binding;
    }

    @NonNull
    @Override
    /**
     * To set view model to generated binding class
     */
    protected void setViewModelToBinding() {
        // Needs createBindingClass and createViewModel to have run first, so binding and viewModel
        // are both set.
        binding.setViewModel(viewModel);
    }

    @Override
    /**
     * To create activity view with action bar view
     * @param savedInstanceState activity saved state
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpNewActionBar("");
    }

    /**
     * Helper to send dining pref selected options to parent activity
     * @param choices selected dining options
     */
    private void finishWithResult(ArrayList<String> choices) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Ids are strings and may include options that resolveSelectedOptions added for
        // exceptions.
        bundle.putStringArrayList("chosen_dining_option", choices);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
