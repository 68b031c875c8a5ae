/*
 * Adds vertical spacing around grid items that take a single span. Each such item gets space below
 * it, and only the item at adapter position 0 also gets space above. Items with other span sizes,
 * non-grid layout managers and invalid positions get no offsets set here.
 */
package com.library.zomato.ordering.nitro.menu;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The span size comes from the grid's SpanSizeLookup for the view's layout position. For
        // example, with space 8, a one-span item at position 0 gets top 8 and bottom 8, while one
        // at position 3 gets top 0 and bottom 8.
        if(isValidPosition(view, parent) && parent.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager &&
                (((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanSize(parent.getChildLayoutPosition(view)) == 1)) {
            outRect.bottom = space;
            if(parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }

    /**
     * A view not yet bound reports a negative layout position, and the upper bound keeps the
     * position inside the adapter's item count.
     */
    private boolean isValidPosition(View child, RecyclerView parent) {
        return parent.getChildLayoutPosition(child) >= 0 && parent.getChildLayoutPosition(child) < parent.getAdapter().getItemCount();
    }

}
