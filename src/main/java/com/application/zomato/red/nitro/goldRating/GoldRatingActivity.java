/*
 * Hosts the gold rating screen by binding GoldRatingViewModel to the activity_gold_rating layout
 * and passing it the intent extras. It acts as the view model's RatingListener. A successful
 * submit shows a thank-you toast, and a failure shows the network error toast. In both cases the
 * activity finishes 300 ms later if it is still alive.
 */
package com.application.zomato.red.nitro.goldRating;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.zdatakit.utils.AppUtils;
import com.application.zomato.databinding.GoldRatingBinding;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.activity.ViewModelActivity;


public class GoldRatingActivity extends ViewModelActivity implements GoldRatingViewModel.RatingListener {

    private GoldRatingBinding binding = null;

    private GoldRatingViewModel ratingViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpNewActionBar("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the model's callbacks so that network responses arriving after destruction no
        // longer reach this activity.
        ratingViewModel.onDestroy();
    }

    @NonNull
    @Override
    protected BaseViewModel createViewModel(Bundle savedState) {
        // Extras may be null; the model then reports a missing visit instead of loading anything.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        ratingViewModel = new GoldRatingViewModel(this, extras);
        return ratingViewModel;
    }

    @NonNull
    @Override
    protected ViewDataBinding createBindingClass() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gold_rating);
        return binding;
    }

    @Override
    protected void setViewModelToBinding() {
        binding.setData(ratingViewModel);
    }

    @Override
    public void onSubmitted(String message, String expiry) {
        finishWithResult(true);
    }

    @Override
    public void onFinish() {
        finishWithResult(false);
    }

    /**
     * Shows only the network error toast.
     */
    private void goToHome() {
        AppUtils.showNetworkErrorToast(this);
    }

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    private void finishWithResult(boolean showThankYou) {
        if (showThankYou) {
            showToast(ResourceUtils.getString(R.string.app_thanks_for_feedback));
        } else {
            goToHome();
        }
        // The finish is delayed by 300 ms after the toast. It is skipped if the activity is
        // already dead when the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AppUtils.isActivityDead(GoldRatingActivity.this)) {
                    finish();
                }
            }
        }, 300);

    }

}
