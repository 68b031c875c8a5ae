package com.application.zomato.user.profile.viewModel.feed;

import android.databinding.Observable;

import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * The social row of one profile feed item: whether the user liked it, its like and comment
 * counts, its count text and the row's click listeners.
 */
public interface ProfileStatsSource extends Observable {
    /**
     * The counts are plain numbers, not resource ids.
     */
    boolean isLiked();

    int getLikesCount();

    int getCommentsCount();
    String getCountText();
    ClickHandler getLikeClickListener();
    ClickHandler getCommentClickListener();

    ClickHandler getMoreClickListener();

    ClickHandler getShareClickListener();
}
