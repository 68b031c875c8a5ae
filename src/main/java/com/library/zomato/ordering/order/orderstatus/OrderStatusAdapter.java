/*
 * Shows the order status list, whose rows are typed by number: 1 for section headers, 2 for active
 * order cards and 3 for the last built (saved cart) card. showActiveOrders rebuilds the front of
 * the list as a header plus the active orders. It keeps any trailing header and last built card
 * pair, which showLastBuiltOrder appends, replaces or removes at the end. Taps go to two listener
 * interfaces: an active card asks for its order summary by tab id, the last built card checks out
 * by restaurant id, and a header's action discards the cart.
 */
package com.library.zomato.ordering.order.orderstatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemsViewHolder;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RV adapter to bind order data
 */

class OrderStatusAdapter extends TypedAdapter {

    /**
     * Filled through the setters below; the click handlers call them without a check, so both must
     * be set before any row can be tapped.
     */
    OnLastBuiltOrderClickListener lastBuiltOrderClickListener;
    OnActiveOrderClickListener activeOrderClickListener;

    // View types: 1 = page header, 2 = active order, 3 = last built order
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        switch (type){
            case 1:
                return getPageHeaderViewHolder(parent);

            case 2:
                return getActiveOrderViewHolder(parent);

            case 3:
                return getLastBuiltOrderViewHolder(parent);

            default: break;
        }
        // Any other view type falls through to a null holder.
        return null;
    }

    private RecyclerView.ViewHolder getPageHeaderViewHolder(ViewGroup parent){
        View pageHeaderView = inflateViewFromLayout(R.layout.item_header_layout, parent);
        // Side and top padding only; the bottom stays 0 so the header sits directly on the card
        // below it.
        pageHeaderView.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), 0);
        pageHeaderView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        // The action of every header calls onDiscardCart; the active orders header only avoids
        // this by getting an empty action label from getHeaderData.
        SectionHeaderViewHolder header = new SectionHeaderViewHolder(pageHeaderView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastBuiltOrderClickListener.onDiscardCart();
            }});
        header.setActionColor(ResourceUtils.getColor(R.color.z_color_primary_red));
        return header;
    }

    private RecyclerView.ViewHolder getActiveOrderViewHolder(ViewGroup parent){
        View savedCartView = inflateViewFromLayout(R.layout.ordering_item_view, parent);
        // Both card kinds inflate the same layout and differ only in the view type passed as the
        // second argument.
        return new OrderItemsViewHolder(savedCartView, 2);

    }

    private RecyclerView.ViewHolder getLastBuiltOrderViewHolder(ViewGroup parent){
        View savedCartView = inflateViewFromLayout(R.layout.ordering_item_view, parent);
        return new OrderItemsViewHolder(savedCartView, 3);

    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        switch (getItemViewType(position)){
            case 1:
                ((SectionHeaderViewHolder)parent).bind((SectionHeaderData) recyclerViewData.get(position));
                break;

            case 2:
                OrderItemsViewHolder orderItemsViewHolder = (OrderItemsViewHolder) parent;
                final OrderItemCardData orderItemCardData = (OrderItemCardData) getCurrentDataset().get(position);
                orderItemsViewHolder.bindViewToData(orderItemCardData);
                // The card and its text button do the same thing; the listeners are rebuilt on
                // each bind and capture the data bound to this position.
                orderItemsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeOrderClickListener.onViewOrderSummary(orderItemCardData.getTabId());
                    }
                });
                orderItemsViewHolder.textButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activeOrderClickListener.onViewOrderSummary(orderItemCardData.getTabId());
                    }
                });
                break;

            case 3:
                OrderItemsViewHolder lastBuiltOrderHolder = (OrderItemsViewHolder) parent;
                final OrderItemCardData savedCartData = (OrderItemCardData) recyclerViewData.get(position);
                lastBuiltOrderHolder.bindViewToData(savedCartData);
               lastBuiltOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // Checkout is keyed by the restaurant id of the saved cart, not by a tab
                       // id.
                       lastBuiltOrderClickListener.onCheckout(savedCartData.getResId());
                   }
               });
                lastBuiltOrderHolder.textButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastBuiltOrderClickListener.onCheckout(savedCartData.getResId());
                    }
                });
                break;
        }
    }

    void setLastBuiltOrderClickListener(OnLastBuiltOrderClickListener listener) {
        lastBuiltOrderClickListener = listener;
    }

    void setActiveOrderClickListener(OnActiveOrderClickListener listener) {
        activeOrderClickListener = listener;
    }

    public void showLastBuiltOrder(boolean show, OrderItemCardData orderItemCardData){
        List<TypedItem> dataset = getCurrentDataset();
        int lastBuiltOrderIndex = -1;
        int numItems = dataset.size();
        // Scans from the end because the last built card is kept as the final pair of rows, so it
        // is usually found at once.
        for(int i = numItems - 1; i >= 0; i--){
            if(dataset.get(i).getType() == 3) {
                lastBuiltOrderIndex = i;
                break;
            }
        }

        if(show){
            // With no card yet, header and card are appended. For example, with 3 rows they land
            // at 3 and 4 and notifyItemRangeInserted(3, 2) is sent.
            if(lastBuiltOrderIndex == -1){
                dataset.add(getHeaderData(ResourceUtils.getString(R.string.order_last_built_order), true));
                dataset.add(orderItemCardData);
                notifyItemRangeInserted(numItems, 2);
            } else{
                dataset.set(lastBuiltOrderIndex, orderItemCardData);
                notifyItemChanged(lastBuiltOrderIndex);
            }
        } else if(lastBuiltOrderIndex != -1){
            // Remove the last built order together with its header
            dataset.subList(lastBuiltOrderIndex - 1, lastBuiltOrderIndex + 1).clear();
            // Relies on the header sitting directly before the card; with the card at 4, rows 3
            // and 4 are removed and the range (3, 2) reported.
            notifyItemRangeRemoved(lastBuiltOrderIndex - 1, 2);
        }
    }

    private SectionHeaderData getHeaderData(String title, boolean showDiscardButton) {
        // The second string is always empty, and the action label is empty unless the discard
        // button is wanted; type 1 makes the adapter build a SectionHeaderViewHolder for it.
        SectionHeaderData sectionHeaderData = new SectionHeaderData(title,
                    "", (showDiscardButton) ? ResourceUtils.getString(R.string.discard) : "");
        sectionHeaderData.setType(1);
        return sectionHeaderData;
    }

    public void showActiveOrders(ArrayList<OrderItemCardData> data) {
        List<TypedItem> dataset = getCurrentDataset();
        int lastBuiltOrderIndex = -1;
        // Unlike showLastBuiltOrder, this starts from the last index rather than the size; the
        // search is the same.
        int numItems = dataset.size() - 1;
        for(int i = numItems; i >= 0; i--){
            if(dataset.get(i).getType() == 3) {
                lastBuiltOrderIndex = i;
                break;
            }
        }

        if(lastBuiltOrderIndex == -1){
            // Without a last built card, nothing is kept.
            dataset.clear();
        } else{
            // Drops everything before the last built card's header. For example, [header, active,
            // active, header, card] with the card at 4 clears 0..2 and leaves [header, card].
            dataset.subList(0, lastBuiltOrderIndex - 1).clear();
        }

        // With null or empty data no active orders header is added, so only the last built pair
        // (if any) remains.
        if(!ListUtils.isNullOrEmpty(data)) {
            dataset.add(0, getHeaderData(ResourceUtils.getString(R.string.order_active_order), false));
            dataset.addAll(1, data);
        }

        // The front of the list changes by an unknown number of rows, so the whole list is
        // refreshed instead of notifying a range.
        notifyDataSetChanged();
    }

    interface OnLastBuiltOrderClickListener{
        void onCheckout(int resId);
        void onDiscardCart();
    }

    interface OnActiveOrderClickListener {
        void onViewOrderSummary(String resId);
    }
}
