package com.application.zomato.user.profile.views;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.user.profile.feed2.ProfileFeedLoader;
import com.application.zomato.user.profile.viewModel.ProfileFeedViewModel;

/**
 * The profile's feed tab: the signed-in user's newsfeed (ProfileFeedLoader, MY), with the profile
 * feed's navigation.
 */
public class FeedFragment extends ProfileFeedFragment {

    @NonNull
    @Override
    protected ProfileFeedViewModel createViewModel(@NonNull Bundle args) {
        return new ProfileFeedViewModel(this, null, new ProfileFeedLoader(ProfileFeedLoader.FeedType.MY));
    }
}
