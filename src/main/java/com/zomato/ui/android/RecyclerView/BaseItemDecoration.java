package com.zomato.ui.android.RecyclerView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;

/**
 * Spaces a list's items: half the spacing on each side of every item, and the edge offset before
 * the first item and after the last. Subclasses add to the offsets or draw behind items.
 */
public class BaseItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int offset;

    public BaseItemDecoration() {
        this(ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding), 0);
    }

    public BaseItemDecoration(int spacing, int offset) {
        this.spacing = spacing;
        this.offset = offset;
    }

    public int getSpacing() {
        return spacing;
    }

    /**
     * The gap between rows of a grid whose cells carry captions: the edge offset.
     */
    public int getCaptionSpacing() {
        return offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = getSpacing() / 2;
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = half + (position == 0 ? offset : 0);
        outRect.right = half + (position == count - 1 ? offset : 0);
    }
}
