/*
 * Builds label-cell rows from PlaceRvData items and reports taps to the one listener set through
 * setOnItemClickListener. Only type code 0 gets a holder, and any other code yields null. Each
 * row's click handler reads the holder's adapter position at tap time, so a row that has moved
 * reports its current item.
 */
package com.library.zomato.ordering.order.vendorFlow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.nitro.tablecell.ZLabelCell;

public class PlaceRvAdapter extends TypedAdapter {

    private OnItemClickListener listener;

    /**
     * Receives the tapped row's id, sub id and title, which come from the PlaceRvData at that
     * position.
     */
    interface OnItemClickListener {
        void onItemClicked(int id, int extraId, String title);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int typeCode) {
        switch (typeCode) {
            case 0:
                final ZLabelCell zLabelCell = new ZLabelCell(parent.getContext());

                final int sidePadding = getSidePadding();
                zLabelCell.setPadding(sidePadding, 0, sidePadding, 0);
                final PlaceViewHolder viewHolder = new PlaceViewHolder(zLabelCell);

                zLabelCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap is ignored when no listener is set or the holder is not bound to a
                        // position, so get is never called with NO_POSITION (-1).
                        if(listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            PlaceRvData data = (PlaceRvData)getCurrentDataset().get(viewHolder.getAdapterPosition());
                            listener.onItemClicked(data.getId(), data.getSubId(), data.getTitle());
                        }
                    }
                });
                return viewHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows are bound, which matches the only type getViewHolderByType builds, so
        // both casts hold.
        if (getItemViewType(position) == 0) {
            ((PlaceViewHolder) holder).bind((PlaceRvData) recyclerViewData.get(position));
        }
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }
}
