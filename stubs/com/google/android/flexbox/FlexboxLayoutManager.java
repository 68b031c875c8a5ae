// Stand-in for flexbox-layout (com.google.android:flexbox; only the androidx release is served): a
// RecyclerView layout manager that lays all its items out in lines, without scrolling; the list takes
// the lines' height, and items of a line that must not wrap shrink alike to fit it.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    public int getFlexWrap() {
        return flexWrap;
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The list takes the height of its lines (items are measured in the list's measure pass). */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int n = state.getItemCount();
        View[] views = new View[n];
        int[] widths = new int[n];
        int[] heights = new int[n];
        for (int i = 0; i < n; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            views[i] = view;
            widths[i] = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            heights[i] = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int excess = -available;
        for (int width : widths) {
            excess += width;
        }
        // one line that does not fit: each item gives up an equal share of the excess (flexShrink 1)
        for (int i = 0; i < n && flexWrap != FlexWrap.WRAP && excess > 0; i++) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) views[i].getLayoutParams();
            views[i].measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, views[i].getMeasuredWidth() - excess / n), View.MeasureSpec.EXACTLY),
                    getChildMeasureSpec(getHeight(), getHeightMode(), getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height, canScrollVertically()));
            widths[i] = getDecoratedMeasuredWidth(views[i]) + lp.leftMargin + lp.rightMargin;
            heights[i] = getDecoratedMeasuredHeight(views[i]) + lp.topMargin + lp.bottomMargin;
        }
        int[] positions = FlexLines.place(widths, heights, available, flexWrap == FlexWrap.WRAP, justifyContent);
        for (int i = 0; i < n; i++) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) views[i].getLayoutParams();
            int left = getPaddingLeft() + positions[2 * i] + lp.leftMargin;
            int top = getPaddingTop() + positions[2 * i + 1] + lp.topMargin;
            layoutDecorated(views[i], left, top, left + getDecoratedMeasuredWidth(views[i]),
                    top + getDecoratedMeasuredHeight(views[i]));
        }
    }
}
