/*
 * Plain holder of a selection flag and a click listener, both set directly by callers.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

public class ToggleViewModel extends BaseViewModel {

    public boolean selected;
    public View.OnClickListener clickListener;

    public boolean isSelected() {
        return selected;
    }
}
