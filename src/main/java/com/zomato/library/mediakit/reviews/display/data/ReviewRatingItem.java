package com.zomato.library.mediakit.reviews.display.data;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * The review count row of a list (list type 3).
 */
public class ReviewRatingItem implements ListItem {

    private int count;

    @Override
    public int getType() {
        return 3;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
