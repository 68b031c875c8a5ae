package com.application.zomato.user.profile.viewModel.feed;

import android.databinding.Observable;

/**
 * Bindable marker interface for profile feed view models.
 */
public interface ProfileBindable extends Observable {

}
