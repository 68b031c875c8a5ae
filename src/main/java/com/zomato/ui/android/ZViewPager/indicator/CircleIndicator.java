/*
 * Shows one dot per page of a `ViewPager`. `setViewPager` stores the pager, adds a page listener
 * that recolours the dots, and builds the row. `createDots` rebuilds the row from the adapter's
 * count. The `DataSetObserver` calls `createDots` but is not registered here, so the owner has to
 * register `getDataSetObserver` with the adapter to keep the dot count in step.
 */
package com.zomato.ui.android.ZViewPager.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot filled dark.
 */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;
    /**
     * Rebuilds the dots on adapter changes once it is registered through `getDataSetObserver`.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            createDots();
        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init();
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener; the pager passed in must not be null.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        createDots();
    }

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    private void createDots() {
        // Cleared first, so with no pager or adapter the row is left empty.
        removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Dot size and margin come from dimens, and the margin applies on all four sides.
        int size = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6);
        int margin = ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_2);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            addView(dot, params);
        }
        // Fills in the current page's dot right after rebuilding.
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a new oval drawable. For example, with 3 pages and position 1, dots 0
            // and 2 are light grey and dot 1 takes the text colour. A position out of range leaves
            // every dot light grey.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ResourceUtils.getColor(i == position ? R.color.z_text_color : R.color.z_color_light_grey));
            getChildAt(i).setBackground(dot);
        }
    }
}
