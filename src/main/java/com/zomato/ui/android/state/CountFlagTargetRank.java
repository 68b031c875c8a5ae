package com.zomato.ui.android.state;

import com.zomato.ui.android.snippets.network.events.ReviewAction;

/**
 * A count-and-flag event with a rank (for example a review liked, with the new like count).
 */
public class CountFlagTargetRank extends CountFlagTarget {
    private final int rank;

    public CountFlagTargetRank(int count, boolean flag, int rank, ReviewAction target) {
        super(count, flag, target);
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }
}
