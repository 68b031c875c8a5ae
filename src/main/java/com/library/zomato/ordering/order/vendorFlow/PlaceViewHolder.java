/*
 * Holds one ZLabelCell row and fills its title, description and bottom separator from a
 * PlaceRvData. The item view passed in must itself be a ZLabelCell, or the constructor's cast
 * fails.
 */
package com.library.zomato.ordering.order.vendorFlow;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.ui.android.nitro.tablecell.ZLabelCell;

class PlaceViewHolder extends RecyclerView.ViewHolder {

    private ZLabelCell labelCell;

    PlaceViewHolder(View itemView) {
        super(itemView);
        labelCell = (ZLabelCell) itemView;
    }

    public void bind(PlaceRvData placeRvData) {
        labelCell.setTitleText(placeRvData.getTitle());
        labelCell.setDescriptionText(placeRvData.getDescription());
        labelCell.setShowBottomSeparator(true);
    }
}
