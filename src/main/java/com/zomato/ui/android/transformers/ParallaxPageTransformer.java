package com.zomato.ui.android.transformers;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Moves one view of each page (found by id) slower than the page itself while the pager scrolls,
 * for a parallax effect. The factors are the fraction of the page's movement the view takes back
 * for the page leaving to the left and the page coming from the right.
 */
public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private final float leftFactor;
    private final float rightFactor;
    private final int viewId;

    public ParallaxPageTransformer(float leftFactor, float rightFactor, int viewId) {
        this.leftFactor = leftFactor;
        this.rightFactor = rightFactor;
        this.viewId = viewId;
    }

    @Override
    public void transformPage(View page, float position) {
        View view = page.findViewById(viewId);
        if (view == null) return;
        if (position <= -1 || position >= 1) {
            view.setTranslationX(0);
        } else {
            float factor = position < 0 ? leftFactor : rightFactor;
            view.setTranslationX(-position * page.getWidth() * factor);
        }
    }
}
