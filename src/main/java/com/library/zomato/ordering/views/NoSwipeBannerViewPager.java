package com.library.zomato.ordering.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager the user can't swipe (pages change only from code), whose pages may take a part
 * of its width (setPageWidthRatio: 0.8 shows the next banner's edge) unless full width is allowed
 * and the ratio is 1. The adapter asks getPageWidth for its page width.
 */
public class NoSwipeBannerViewPager extends ViewPager {

    private float pageWidthRatio = 1f;
    private boolean canHaveFullWidth = true;

    public NoSwipeBannerViewPager(Context context) {
        super(context);
    }

    public NoSwipeBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a single banner may fill the whole width (ratio 1) instead of the set ratio. */
    public void canHaveFullWidth(boolean canHaveFullWidth) {
        this.canHaveFullWidth = canHaveFullWidth;
    }

    /** The share of the pager's width one page takes, in (0, 1]. */
    public void setPageWidthRatio(float ratio) {
        this.pageWidthRatio = ratio <= 0f || ratio > 1f ? 1f : ratio;
    }

    /** The page width ratio to use for a pager of pageCount pages. */
    public float getPageWidth(int pageCount) {
        return canHaveFullWidth && pageCount <= 1 ? 1f : pageWidthRatio;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
