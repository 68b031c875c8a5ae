/*
 * Draws one dot per ViewPager page and fills the dot of the current page. setupWithViewPager reads
 * the pager's adapter and current item into count and selected. It also registers this view for
 * page changes and adds an adapter-change listener, so later adapters reset both values. Measuring
 * sizes the row from count, and drawing centres the row in the view and uses selected to pick the
 * paint for each dot.
 */
package com.library.zomato.ordering.login;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled. Follows the pager
 * once setupWithViewPager is called, including adapter changes.
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int selected;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and gap are dp values turned into pixels: at density 2 a dot has a 6 px radius
        // and dots are 12 px apart.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        selectedPaint.setColor(Color.WHITE);
        // The other dots are white at half alpha (128 of 255), so the selected one stands out.
        paint.setColor(Color.argb(128, 255, 255, 255));
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        // Removing the listener first means a second call on the same pager leaves one page
        // listener, not two.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        viewPager.addOnAdapterChangeListener(new ViewPager.OnAdapterChangeListener() {
            @Override
            public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
                setCount(newAdapter == null ? 0 : newAdapter.getCount(), pager.getCurrentItem());
            }
        });
        PagerAdapter adapter = viewPager.getAdapter();
        setCount(adapter == null ? 0 : adapter.getCount(), viewPager.getCurrentItem());
    }

    private void setCount(int count, int selected) {
        this.count = count;
        this.selected = selected;
        // The row shows only with two or more pages; with zero or one it is GONE.
        setVisibility(count > 1 ? VISIBLE : GONE);
        // The measured width depends on count, so a new count needs layout as well as a redraw.
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus the gaps between them plus padding: 3 dots at density 1
        // give 3*6 + 2*6 = 30 px plus padding, and 0 dots give just the padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        // The first centre is offset so the row sits in the middle of the view's width: with a
        // width of 30 and 3 dots the centres fall at 3, 15 and 27.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : paint);
            x += 2 * radius + gap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
