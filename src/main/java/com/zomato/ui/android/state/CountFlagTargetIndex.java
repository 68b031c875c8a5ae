package com.zomato.ui.android.state;

import com.zomato.ui.android.snippets.network.events.ReviewAction;

/**
 * A count-and-flag event about the item at an index (for example a user followed, with the new
 * follower count).
 */
public class CountFlagTargetIndex extends CountFlagTarget {
    private final int index;

    public CountFlagTargetIndex(int count, boolean flag, int index, ReviewAction target) {
        super(count, flag, target);
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
