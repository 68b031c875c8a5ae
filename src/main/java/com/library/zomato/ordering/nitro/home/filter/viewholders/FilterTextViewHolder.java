/*
 * Shows one text row of the filter list on a ZListItem and forwards its clicks to an optional
 * listener. The constructor fixes the side padding and the click handler once. Bind then sets
 * every per-row property, including vertical padding and title color, on each call.
 */
package com.library.zomato.ordering.nitro.home.filter.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.filter.data.FilterRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class FilterTextViewHolder extends RecyclerView.ViewHolder {

    private ZListItem zListItem;
    /**
     * The listener can be set or replaced after construction and is read only when a click
     * happens.
     */
    OnInteractionListener interactionListener;

    public void setOnInteractionListener(OnInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * The callback carries no row data, so the owner must know which row it attached the listener
     * to.
     */
    public interface OnInteractionListener {
        public void onClick();
    }

    public FilterTextViewHolder(View itemView) {
        super(itemView);

        zListItem = (ZListItem) itemView;

        // Only horizontal padding is set here. Vertical padding is set during bind, and is
        // non-zero only for arrow rows.
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        zListItem.setPadding(padding, 0, padding, 0);

        zListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on the row are ignored.
                if (interactionListener != null)
                    interactionListener.onClick();
            }
        });
    }

    public void bind(FilterRvData data) {
        zListItem.setTitleText(data.getText());

        zListItem.setShowRightArrow(data.isLeftArrow());
        zListItem.setShowBottomSeparator(data.isBottomSeparator());
        zListItem.setShowTopSeparator(data.isTopSeparator());
        zListItem.setTitleCenterHorizontal(data.isCenterHorizontal());
        // Both branches set top and bottom padding because a recycled holder keeps whatever the
        // previous row set. Without the else branch, a plain row could keep arrow-row padding.
        if (data.isLeftArrow()) {
            int betweenPadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding);
            zListItem.setTopPadding(betweenPadding);
            zListItem.setBottomPadding(betweenPadding);
        } else {
            zListItem.setTopPadding(0);
            zListItem.setBottomPadding(0);
        }

        // Selected rows get title color type 2 and all others get 0. Both cases are set so a
        // recycled holder does not keep an earlier row's color.
        if (data.isSelected())
            zListItem.setTitleColorType(2);
        else
            zListItem.setTitleColorType(0);
    }

}
