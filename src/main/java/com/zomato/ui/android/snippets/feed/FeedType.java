package com.zomato.ui.android.snippets.feed;

import com.zomato.ui.android.R;

/**
 * The kind of a feed item, shown by FeedTypeView: a title, a line saying what the user did, and
 * the colour of the kind.
 */
public enum FeedType {
    REVIEW(R.string.ui_kit_feed_review, R.string.ui_kit_feed_review_action, R.color.z_color_primary_red),
    BLOG(R.string.ui_kit_feed_blog, R.string.ui_kit_feed_blog_action, R.color.z_color_blue),
    PHOTO(R.string.ui_kit_feed_photo, R.string.ui_kit_feed_photo_action, R.color.z_color_green),
    BEEN_HERE(R.string.ui_kit_feed_been_here, R.string.ui_kit_feed_been_here_action, R.color.z_color_yellow);

    final int title;
    final int subtitle;
    final int color;

    FeedType(int title, int subtitle, int color) {
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
    }
}
