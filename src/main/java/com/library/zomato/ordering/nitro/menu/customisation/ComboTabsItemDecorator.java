/*
 * Sets horizontal offsets for each RecyclerView item: one gap on every item's left, and a separate
 * outer inset before the first item and after the last.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ComboTabsItemDecorator extends RecyclerView.ItemDecoration{
    private int startandendspace, betweenspace;

    public ComboTabsItemDecorator(int betweenspace, int startandendspace) {
        this.betweenspace = betweenspace;
        this.startandendspace = startandendspace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = startandendspace;
        }else if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.left = betweenspace;
            outRect.right = startandendspace;
        }else {
            outRect.left = betweenspace;
        }
    }

}
