package com.zomato.ui.android.state;

/**
 * A review event carrying a count (the review id or a total) and a flag (liked, followed...).
 */
public class CountFlag {
    private final int count;
    private final boolean flag;

    public CountFlag(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public boolean isFlag() {
        return flag;
    }
}
