/*
 * Callbacks through which a profile feed item reports being selected or deleted.
 */
package com.application.zomato.user.profile.viewModel.feed;

import com.application.zomato.user.profile.feed.TypedFeedItem;

/**
 * Callbacks for profile feed items.
 */
public interface ProfileItemListener {
    void onItemSelected(TypedFeedItem feedItem);
    void onItemDeleted(TypedFeedItem item);
}
