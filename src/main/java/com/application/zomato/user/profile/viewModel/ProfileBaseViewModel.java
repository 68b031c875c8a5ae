package com.application.zomato.user.profile.viewModel;

import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;

/**
 * Base profile view model.
 */
public class ProfileBaseViewModel extends BaseViewModel {

}
