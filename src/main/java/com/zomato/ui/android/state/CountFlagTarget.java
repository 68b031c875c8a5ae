package com.zomato.ui.android.state;

import com.zomato.ui.android.snippets.network.events.ReviewAction;

/**
 * A count-and-flag event with the action it comes from.
 */
public class CountFlagTarget extends CountFlag {
    private final ReviewAction target;

    public CountFlagTarget(int count, boolean flag, ReviewAction target) {
        super(count, flag);
        this.target = target;
    }

    public ReviewAction getTarget() {
        return target;
    }
}
