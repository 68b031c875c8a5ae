/*
 * Shows a paged order-history list in a RecyclerView, where each item's view type selects one of
 * five row kinds: order card, progress footer, full-screen spinner, empty-state overlay or page
 * header. getViewHolderByType builds the rows and onBindViewHolder fills them from the adapter's
 * item list, casting each item to the class its view type implies. Clicks on order rows and their
 * reorder buttons go to the OrderCardOnItemInteraction passed to the constructor. Callers append
 * pages through addToDataList, which first drops a trailing progress footer. They report the end
 * of a repeat-order call through onRepeatOrderCallSuccess or onRepeatOrderCallFailed, which clear
 * the card's progress flag.
 */
package com.library.zomato.ordering.order.history.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.NoContentsViewHolder;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemsViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.overlay.NitroOverlay;

import java.util.ArrayList;

public class OrderCardSnippetAdapter extends TypedAdapter {

    /**
     * Receives order-row and reorder clicks, and may be null, so every use checks it first.
     */
    private OrderCardOnItemInteraction itemInteractionListener;

    public interface OrderCardOnItemInteraction{
        void onOrderItemClicked(int position, OrderItemCardData orderItemCardData);
        void onOrderItemReorderClicked(int position, OrderItemCardData orderItemCardData);
    }

    /**
     * When true, the page header's top padding is replaced by the side-padding dimension.
     */
    private boolean extraTopPadding = false;

    public OrderCardSnippetAdapter(ArrayList<TypedItem> recyclerViewData, OrderCardOnItemInteraction itemInteractionInterface, boolean extraTopPadding) {
        setData(recyclerViewData);
        this.itemInteractionListener = itemInteractionInterface;
        this.extraTopPadding = extraTopPadding;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Both dimensions are read on every call: the spinner row uses padding and the page header
        // uses margin.
        final int padding = (int) ResourceUtils.getDimension(R.dimen.nitro_padding_8);
        final int margin = (int) ResourceUtils.getDimension(R.dimen.nitro_side_padding);
        switch (viewType){
            // order item
            case 0: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordering_item_view, parent, false);
                final OrderItemsViewHolder viewHolder = new OrderItemsViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemInteractionListener !=null){
                            // The adapter position is read at click time, not when the row is
                            // created, so the click reaches the item the row shows now even after
                            // inserts or removals.
                            int position = viewHolder.getAdapterPosition();
                            // Returns NO_POSITION while the row is being removed or re-laid out,
                            // and indexing with it would fail.
                            if (position == RecyclerView.NO_POSITION) return;
                            // The cast holds because view type 0 is only used for
                            // OrderItemCardData items.
                            itemInteractionListener.onOrderItemClicked(position, (OrderItemCardData) getCurrentDataset().get(position));
                        }
                    }
                });

                return viewHolder;
            }
            // progress footer
            case 1: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_footer, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }
            // full progress view
            case 3:{

                // The wrapper fills the parent, and the 8dp padding dimension is used as both
                // margin and inner padding so the centred spinner sits on a white inset block.
                LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                llParam.setMargins(padding, padding, padding, padding);

                LinearLayout layout = new LinearLayout(parent.getContext());
                layout.setPadding(padding,padding,padding,padding);

                ProgressBar progressBar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleInverse);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                layout.setLayoutParams(llParam);
                layout.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
                layout.setGravity(Gravity.CENTER);
                layout.addView(progressBar);

                return new RecyclerView.ViewHolder(layout) {
                };
            }
            // no content view
            case 4:{
                NitroOverlay overlay = new NitroOverlay(parent.getContext());
                return new NoContentsViewHolder(overlay);
            }
            // page header
            case 5:
                View view = inflateViewFromLayout(R.layout.page_header_layout, parent);
                // Only the top edge changes; the left, right and bottom padding from the layout
                // are kept.
                if(extraTopPadding)
                    view.setPadding(view.getPaddingLeft(),margin,view.getPaddingRight(),view.getPaddingBottom());


                return new PageHeaderView(view);
            default:return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 0: {
                OrderItemCardData orderItemCardData = (OrderItemCardData) recyclerViewData.get(position);
                final OrderItemsViewHolder itemsViewHolder = (OrderItemsViewHolder) holder;

                itemsViewHolder.bindViewToData(orderItemCardData);
                // A new listener is installed on every bind and replaces the previous one, so a
                // recycled holder never reports clicks for its old item.
                itemsViewHolder.setItemClickListener(new OrderItemsViewHolder.ItemClickListener() {
                    @Override
                    public void onReorderClick(String orderID, int position) {
                        // Requires a live adapter position; the callback's own position argument
                        // is passed on, but the item is looked up by the holder's current
                        // position.
                        if(itemInteractionListener !=null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                            itemInteractionListener.onOrderItemReorderClicked(position, (OrderItemCardData) getCurrentDataset().get(holder.getAdapterPosition()));
                            // Rebinds the row after the listener runs, so the card is redrawn with
                            // any change the listener made to the item, such as its
                            // footer-progress flag.
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                    @Override
                    public void onOrderClick(String orderID, int position) {
                        if(itemInteractionListener !=null && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                            itemInteractionListener.onOrderItemClicked(position, (OrderItemCardData) getCurrentDataset().get(holder.getAdapterPosition()));
                        }
                    }
                });
                break;
            }
            case 4:{
                NoContentViewCardData noContentViewCardData= (NoContentViewCardData) recyclerViewData.get(position);
                // Skips binding when the list holds a null entry at this position.
                if(noContentViewCardData!=null) {
                    ((NoContentsViewHolder) holder).bindViewToData(noContentViewCardData.getNitroOverlayData(), noContentViewCardData.getListener());
                }
                break;
            }
            case 5:
                PageHeaderView walletView = (PageHeaderView) holder;
                int position1=position;
                // Page-header items must be PaymentMethodItem instances, or this cast throws.
                walletView.bindWallet((PaymentMethodItem)recyclerViewData.get(position1));
        }
    }

    /**
     * Removes only the last item and only when its view type is 1; an empty list or any other
     * trailing row is left untouched.
     */
    public void removeProgressViewFromTail() {
        if (recyclerViewData.size() > 0) {
            if (getItemViewType(recyclerViewData.size() - 1) == 1)
                removeItem(recyclerViewData.size() - 1);
        }
    }

    public void addToDataList(ArrayList<TypedItem> list) {
        // A null backing list, or a null or empty page, is a no-op, and any progress footer stays
        // in place.
        if (recyclerViewData == null || list == null || list.size() == 0) return;
        // The footer is dropped before appending so that the new rows follow the last order and
        // the footer is not left in the middle of the list.
        removeProgressViewFromTail();
        addDataList(list);
    }


    public void onRepeatOrderCallFailed(String orderId){
        removeProgressBarFromOrderItem(orderId);
    }

    public void onRepeatOrderCallSuccess(String orderId){
        removeProgressBarFromOrderItem(orderId);
    }

    /**
     * Scans the whole list and skips rows that are not order cards. Every order card whose tab id
     * equals orderId gets its flag cleared and is rebound, so duplicate ids all update. The list
     * is not changed during the loop, so the size read once stays valid.
     */
    private void removeProgressBarFromOrderItem(String orderId){
        int size = recyclerViewData.size();
        for(int i=0; i<size; i++) {
            TypedItem item  = recyclerViewData.get(i);
            if(item instanceof OrderItemCardData) {

                OrderItemCardData orderItemCardData = (OrderItemCardData) item;
                if(orderItemCardData.getTabId().equals(orderId)){
                    orderItemCardData.showFooterProgress = false;
                    notifyItemChanged(i);
                }

            }
        }
    }
}
