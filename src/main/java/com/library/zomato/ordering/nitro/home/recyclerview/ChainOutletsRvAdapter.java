/*
 * Shows a chain's header and its outlets as typed rows. Header and outlet rows get view holders
 * and bind their TypedItem. Outlet rows also get side padding and a click handler, which looks up
 * the row's RestaurantHomeVHData and reports it to a ChainItemClickListener, first as a restaurant
 * click and then for tracking. Outlet holders start an animation when attached to the window and
 * clear it when detached.
 */
package com.library.zomato.ordering.nitro.home.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ChainHeaderVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ChainOutletVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;

public class ChainOutletsRvAdapter extends TypedAdapter {

    public static final int CHAINS_HEADER_ITEM = 0;
    public static final int CHAIN_OUTLET_ITEM = 1;
    public static final int CHAIN_OUTLET_NCV = 2;

    /**
     * Set through setListener and may stay null; clicks check it before use, and when it is null
     * the click is dropped.
     */
    ChainItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup viewGroup, int type) {
        View itemView;
        switch (type) {
            case CHAINS_HEADER_ITEM:
                itemView = inflateViewFromLayout(R.layout.item_chain_header, viewGroup);
                return new ChainHeaderVH(itemView);
            case CHAIN_OUTLET_ITEM:
                itemView = inflateViewFromLayout(R.layout.item_restaurant_tile_chain, viewGroup);
                setSidePadding(itemView);
                final ChainOutletVH chainOutletVH = new ChainOutletVH(itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at creation,
                        // because the holder is recycled across rows. NO_POSITION means the row
                        // has been removed or is not yet laid out, so the click is ignored.
                        int adapterPosition = chainOutletVH.getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RestaurantHomeVHData data =
                                (RestaurantHomeVHData) recyclerViewData.get(adapterPosition);
                        if (listener != null) {
                            // Fills the listener's parameters by position with the row's res id,
                            // query param, pre-address, vendor id, tracking data and pick-up flag.
                            // It then reports the same row for tracking.
                            listener.onRestaurantClicked(chainOutletVH.getAdapterPosition(), data.getResId(),
                                    data.getQueryParam(),
                                    data.getPreAddress(), data.getVendorID(),
                                    data.getTrackingData(), data.isPickUp());
                            listener.trackResClick(adapterPosition, data);
                        }
                    }
                });
                return chainOutletVH;
            default:
                return null;
        }

    }

    private void setSidePadding(View view) {
        int offset = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        // Replaces only the left and right padding; top and bottom keep the layout's values.
        view.setPadding(offset, view.getPaddingTop(), offset, view.getPaddingBottom());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TypedItem typedItem = getCurrentDataset().get(position);
        // Header and outlet rows share one bind call through BindableViewHolder, while
        // CHAIN_OUTLET_NCV rows are left as they were created.
        switch (getItemViewType(position)) {
            case CHAIN_OUTLET_ITEM:
            case CHAINS_HEADER_ITEM:
                ((BindableViewHolder)viewHolder).bind(typedItem);
                break;
            case CHAIN_OUTLET_NCV:
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ChainOutletVH) {
            ((ChainOutletVH)holder).startAnimation(holder.getAdapterPosition());
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof ChainOutletVH) {
            ((ChainOutletVH)holder).clearAnimation();
        }
    }

    public void setListener(ChainItemClickListener listener) {
        this.listener = listener;
    }

    public interface ChainItemClickListener {

        void onRestaurantClicked(int position, int resId, String resName,
                                 int minCost, int fixedSubtotal, TrackingData trackingData,
                                 boolean fromFavourite);

        void trackResClick(int position, RestaurantHomeVHData data);


    }
}
