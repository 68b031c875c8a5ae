package com.application.zomato.user.profile.viewModel.feed;

import android.databinding.Observable;

import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * Source of profile stats data.
 */
public interface ProfileStatsSource extends Observable {
    /**
     * The empty and error texts are resource ids, not strings.
     */
    boolean isEmptyState();

    int getEmptyTextRes();

    int getErrorTextRes();
    String getSubtitle();
    ClickHandler getFollowersSource();
    ClickHandler getPostsSource();

    ClickHandler getReviewsSource();

    ClickHandler getPhotosSource();
}
