/*
 * Draws page dots for a ViewPager and keeps them in step with it. attachToPager sends adapter
 * changes to setPageCount, which builds a fresh DotScaleIndicator, and sends page changes to
 * moveTo, which steps that indicator to the selected page. The indicator reports a horizontal
 * scroll back through onOffsetChanged. onMeasure sizes the view to at most BORDER_SIZE + 1 dot
 * slots, and onDraw paints each dot from the indicator's states, shifted left by that scroll.
 */
package com.zomato.restaurantkit.newRestaurant.widgets.indicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Page dots under the restaurant photo pager. The dots and their sizes follow a DotScaleIndicator,
 * so a long pager shows a window of full-size dots with smaller ones at its edges.
 */
public class OverflowPagerIndicator extends View implements DotScaleIndicator.OnOffsetChangedListener {

    private final int dotSize;
    private final int spacing;
    /**
     * Maps each indicator state byte to a dot diameter in pixels; every indicator that
     * setPageCount builds is handed this map.
     */
    private final Map<Byte, Integer> dotSizes = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DotScaleIndicator indicator;
    private int offset;

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 a dot is 16 px and a gap is 12 px, so the small states get 8 px and the
        // minimum ones 5 px (16 / 3, rounded down).
        dotSize = Math.round(8 * density);
        spacing = Math.round(6 * density);
        dotSizes.put(DotScaleIndicator.ANIMATOR_GONE, 0);
        dotSizes.put(DotScaleIndicator.ANIMATOR_CHANGE_TO_SMALL_SIZE, dotSize / 2);
        dotSizes.put(DotScaleIndicator.ANIMATOR_MINIMUM_SIZE, dotSize / 3);
        dotSizes.put(DotScaleIndicator.ANIMATOR_CHANGE_TO_MINIMUM_SIZE, dotSize / 3);
        dotSizes.put(DotScaleIndicator.ANIMATOR_SMALL_SIZE, dotSize / 2);
        dotSizes.put(DotScaleIndicator.ANIMATOR_NORMAL_SIZE, dotSize);
        dotSizes.put(DotScaleIndicator.ANIMATOR_LEFT_TO_RIGHT, dotSize);
    }

    /**
     * Shows one dot per page of the pager's adapter and follows its page changes. The dots are
     * built again whenever the pager gets another adapter or its adapter changes.
     */
    public static void attachToPager(final OverflowPagerIndicator indicator, final ViewPager pager) {
        // One observer serves whichever adapter the pager holds. It rebuilds the dots for the page
        // count (0 when there is no adapter), then catches the new indicator up to the current
        // page.
        final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                indicator.setPageCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
                indicator.moveTo(pager.getCurrentItem());
            }
        };
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerDataSetObserver(observer);
        }
        pager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                // Moving the observer to the new adapter stops an adapter the pager no longer
                // shows from resetting the dots.
                if (oldAdapter != null) {
                    oldAdapter.unregisterDataSetObserver(observer);
                }
                if (newAdapter != null) {
                    newAdapter.registerDataSetObserver(observer);
                }
                observer.onChanged();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.moveTo(position);
            }
        });
        observer.onChanged();
    }

    void setPageCount(int count) {
        // The old indicator's scroll no longer applies to the new one. Layout is requested because
        // the measured width depends on the page count.
        offset = 0;
        indicator = new DotScaleIndicator(count, dotSize, spacing, (DotScaleIndicator.BORDER_SIZE + 1) * (dotSize + spacing), dotSizes, this);
        requestLayout();
        invalidate();
    }

    void moveTo(int position) {
        if (indicator == null) {
            return;
        }
        // Steps one page at a time. The first loop also stops at the last state, so a position
        // past the end stops there.
        while (indicator.getPosition() < position && indicator.getPosition() < indicator.getStates().length - 1) {
            indicator.moveNext();
        }
        while (indicator.getPosition() > position) {
            indicator.movePrevious();
        }
        invalidate();
    }

    @Override
    public void onOffsetChanged(int offset) {
        // The offset is only stored here; it takes effect on the next onDraw.
        this.offset = offset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = indicator == null ? 0 : Math.min(indicator.getStates().length, DotScaleIndicator.BORDER_SIZE + 1);
        // For 3 slots of 16 px dots with 12 px gaps, the width is 3 * 28 - 12 = 72 px, with no
        // trailing gap.
        int width = count == 0 ? 0 : count * (dotSize + spacing) - spacing;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator == null || indicator.getStates().length < 2) {
            return;
        }
        byte[] states = indicator.getStates();
        float centreY = getHeight() / 2f;
        for (int i = 0; i < states.length; i++) {
            int size = indicator.getDotSize(states[i]);
            // A dot of size 0 is not drawn but keeps its slot, so the dots after it do not shift.
            if (size == 0) {
                continue;
            }
            // With 16 px dots, 12 px gaps and an offset of 28, dot 2 is centred at 2 * 28 + 8 - 28
            // = 36 px.
            float centreX = i * (dotSize + spacing) + dotSize / 2f - offset;
            paint.setColor(states[i] == DotScaleIndicator.ANIMATOR_LEFT_TO_RIGHT ? 0xFFFFFFFF : 0x99FFFFFF);
            canvas.drawCircle(centreX, centreY, size / 2f, paint);
        }
    }
}
