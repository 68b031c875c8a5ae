/*
 * Overrides the three-argument addView, which ViewGroup's other addView forms call, so each child
 * arrives with a weight.
 */
package com.zomato.ui.android.customViewGroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children share its room equally: a child added without a weight gets weight 1.
 */
public class WeightedLinearLayout extends LinearLayout {

    public WeightedLinearLayout(Context context) {
        super(context);
    }

    public WeightedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Params of another kind are converted so a weight field exists; params already of
        // LinearLayout's kind are changed in place.
        LinearLayout.LayoutParams lp = params instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) params : generateLayoutParams(params);
        // Example: three children with no weight each get 1 and take a third; a child with weight
        // 2 keeps it.
        if (lp.weight == 0) lp.weight = 1;
        super.addView(child, index, lp);
    }
}
