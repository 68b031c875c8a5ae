package com.zomato.library.mediakit.reviews.display.data;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * The action row at the end of a reply list (list type 7), such as "reply to management".
 */
public class ReviewCommentItem implements ListItem {

    private final String text;

    public ReviewCommentItem(String text) {
        this.text = text;
    }

    @Override
    public int getType() {
        return 7;
    }

    public String getText() {
        return text;
    }
}
