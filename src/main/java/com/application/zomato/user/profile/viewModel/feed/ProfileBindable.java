package com.application.zomato.user.profile.viewModel.feed;

import android.databinding.h;

/**
 * Bindable marker interface for profile feed view models.
 */
public interface ProfileBindable extends h {

}
