package com.zomato.library.mediakit.reviews.display.data;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * Header row of a comment or reply list (list type 5): a title and an optional "view more" text.
 */
public class ReviewTextItem implements ListItem {

    private final String title;
    private final String subtitle;

    public ReviewTextItem(String title) {
        this(title, null);
    }

    public ReviewTextItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public int getType() {
        return 5;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
