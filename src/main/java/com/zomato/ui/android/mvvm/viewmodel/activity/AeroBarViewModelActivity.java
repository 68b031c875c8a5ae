package com.zomato.ui.android.mvvm.viewmodel.activity;

import com.zomato.ui.android.aerobar.AeroBarChangeObserver;
import com.zomato.ui.android.aerobar.AeroBarController;
import com.zomato.ui.android.aerobar.AerobarManager;
import com.zomato.zdatakit.utils.AppUtils;

/**
 * A view model screen that shows the aerobar at its bottom while it is in front, refreshed
 * whenever the aerobar entries change.
 */
public abstract class AeroBarViewModelActivity extends ViewModelActivity implements AeroBarChangeObserver {

    @Override
    protected void onResume() {
        super.onResume();
        AerobarManager.getInstance().addObserver(this);
        AeroBarController.updateAeroBar(this);
    }

    @Override
    protected void onPause() {
        AerobarManager.getInstance().removeObserver(this);
        super.onPause();
    }

    @Override
    public void notifyObservable() {
        if (!AppUtils.isActivityDead(this)) {
            AeroBarController.updateAeroBar(this);
        }
    }
}
