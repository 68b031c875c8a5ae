/*
 * Drives the account page list: it turns view-type codes into view holders, binds each row from
 * the shared TypedItem list, and routes every tap to one AccountPageRvItemClickListener. Each
 * holder gets a small callback that funnels into one of four private dispatchers, for header
 * actions, section items, section footers and small footers, and these pick the listener method by
 * enum value. Notification rows are handled inline: a tap clears the unread mark, redraws the row
 * and reports the group id and deep link. Two range methods let a caller read a slice of rows and
 * replace a slice in place, sending change notifications.
 */
package com.library.zomato.ordering.order.accounts.recyclerview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.notifications.recyclerview.NotificationRvData;
import com.library.zomato.ordering.notifications.recyclerview.NotificationViewHolder;
import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.recyclerview.viewholders.CountItemRvVH;
import com.library.zomato.ordering.order.accounts.recyclerview.viewholders.SectionFooterRvVH;
import com.library.zomato.ordering.order.accounts.recyclerview.viewholders.SectionHeaderRvVH;
import com.library.zomato.ordering.order.accounts.recyclerview.viewholders.SectionItemRvVH;
import com.library.zomato.ordering.order.accounts.recyclerview.viewholders.SmallFooterRvVH;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.CountItemRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionHeaderRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionItemRvData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

import java.util.ArrayList;

/**
 * Relies on TypedAdapter for the row list, item types and view inflation. The numeric type codes
 * in the two switches below must match the types that the TypedItem rows report.
 */
public class AccountPageRvAdapter extends TypedAdapter{

    /**
     * Callbacks for every tappable part of the page. Item callbacks get both the adapter position
     * and an index within the section, and the address and payment callbacks also get the tapped
     * view.
     */
    public interface AccountPageRvItemClickListener {
        void onViewAllNotificationClick();
        void onNotificationItemClicked(String groupId, String url);
        void onChatClicked();
        void onLoginClicked();
        void onSavedAddressClick(int position, int itemPosition, View v);
        void onAddAddressClick();
        void onViewAllAddressClick();
        void onSavedPaymentClick(int position, int itemPosition, View v);
        void onAddPaymentClick();
        void onViewAllSavedPaymentClick();
        void onOrderClick(int position, int itemPosition);
        void onViewAllOrders();
        void onFavOrderClick(int position, int itemPosition);
        void onViewAllFavOrders();
        void onRateUsClick();
        void onSignOutClick();
        void onFreeMealClick();
        void onFeedbackClick();
        void onTreatsClick(String deeplink);
        void onAboutClick();
        void onLoyaltyClick(String deeplink);
    }

    /**
     * May be null. Every dispatcher and the notification click return early without acting until
     * setListener is called.
     */
    private AccountPageRvItemClickListener listener;

    /**
     * The given list becomes the adapter's data through setData, before any binding.
     */
    public AccountPageRvAdapter(ArrayList<TypedItem> data){
        setData(data);
    }

    public void setListener(AccountPageRvItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the payment type of the row at position, or an empty string when that row is not a
     * SectionItemRvData, because the failed cast is caught and ignored.
     */
    public String getPaymentMethodType(int position) {
        TypedItem item = getItemAtPosition(position);
        String tag = "";
        // Any exception from the cast or from getPaymentType leaves tag as the empty string. For
        // example, a header row at position yields "".
        try {
            tag = ((SectionItemRvData)item).getPaymentType();
        }catch (Exception e){}
        return tag;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup viewGroup, final int viewType) {
        // One side padding is read per holder creation and applied left and right on every type
        // except the progress footer.
        int sidePadding = ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding);
        // Any type code not listed here falls through to return null.
        switch (viewType) {
            // notification item
            case 222:
                View v2 = inflateViewFromLayout(R.layout.item_notification, viewGroup);
                v2.setPadding(sidePadding, 0, sidePadding, 0);
                // The row gets full-width, wrap-height RecyclerView layout params, so it spans the
                // list whatever the inflated layout set.
                v2.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                final NotificationViewHolder holder = new NotificationViewHolder(v2);
                v2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read at click time, not at creation, because the
                            // holder is reused for different rows. NO_POSITION means the row has
                            // no current place in the adapter, so the click is dropped.
                            int position = holder.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            TypedItem data = getCurrentDataset().get(position);
                            if (data instanceof NotificationRvData) {
                                NotificationRvData notificationRvData = (NotificationRvData) data;
                                // Only an unread row is changed and redrawn. A second tap on the
                                // same row skips this step and only calls the listener.
                                if (notificationRvData.isUnread()) {
                                    notificationRvData.setUnread(false);
                                    notifyItemChanged(position);
                                }
                                listener.onNotificationItemClicked(notificationRvData.getGroupId(),
                                        notificationRvData.getDeepLinkUri());
                            }
                        }
                    }
                });
                return holder;

            // section header
            case 0:
                // The section header also gets top padding, so each section starts with a gap
                // above its title.
                View v3 = inflateViewFromLayout(R.layout.account_page_rv_header_layout, viewGroup);
                v3.setPadding(sidePadding, sidePadding, sidePadding, 0);
                return new SectionHeaderRvVH(v3, new SectionHeaderRvVH.HeaderActionListener() {
                    @Override
                    public void onHeaderActionClick(AccountConstants.RvSectionTag sectionTag) {
                        // The header reports only its section tag, and setHeaderActionListener
                        // maps that tag to the matching view-all callback.
                        setHeaderActionListener(sectionTag);
                    }
                });

            // section item
            case 1:
                // Section items are built in code as list cells rather than inflated from a
                // layout, and they get no vertical padding.
                ZListItem item = new ZListItem(viewGroup.getContext());
                item.setPadding(sidePadding, 0, sidePadding, 0);
                return new SectionItemRvVH(item, new SectionItemRvVH.SectionItemClickListener() {
                    @Override
                    public void onItemClick(int position, AccountPageRvAdapterDataType.ITEM_SUB_TYPE itemType, int itemPosition, View view, String deeplink) {
                        // Forwards the holder's position, sub type, in-section index, view and
                        // deeplink. Only the treats and loyalty branches use the deeplink.
                        setItemListener(position, itemType, itemPosition, view, deeplink);
                    }
                });

            // section footer
            case 2:
                // Section footers are action views. The holder reports a footer sub type, which
                // setFooterListener turns into a callback.
                ZActionView footer = new ZActionView(viewGroup.getContext());
                footer.setPadding(sidePadding, 0, sidePadding, 0);
                return new SectionFooterRvVH(footer, new SectionFooterRvVH.SectionFooterClickListener() {
                    @Override
                    public void onFooterClick(AccountPageRvAdapterDataType.FOOTER_SUB_TYPE footerType) {
                        setFooterListener(footerType);
                    }
                });

            // small footer
            case 11:
                // The small footer is the only type that gets vertical padding, with separate top
                // and bottom values.
                int verticalPadding = ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding);
                int verticalPaddingBottom = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_24);
                ZTextButton smallFooter = new ZTextButton(viewGroup.getContext());
                smallFooter.setPadding(sidePadding, verticalPadding, sidePadding, verticalPaddingBottom);
                return new SmallFooterRvVH(smallFooter, new SmallFooterRvVH.SmallFooterClickListener() {
                    @Override
                    public void onSmallFooterClick(AccountConstants.RvSectionTag sectionTag) {
                        setSmallFooterListener(sectionTag);
                    }
                });

            // progress footer
            case 3:
                // The progress footer has nothing to bind, so an anonymous ViewHolder on the
                // inflated layout is enough.
                return new RecyclerView.ViewHolder(inflateViewFromLayout(R.layout.progress_footer, viewGroup)) {};

            // home footer
            case 4:
                // The home footer keeps its layout's top and bottom padding but takes the shared
                // side padding, and its text view is hidden.
                View footerView = inflateViewFromLayout(R.layout.item_home_footer, viewGroup);
                footerView.setPadding(sidePadding, footerView.getPaddingTop(), sidePadding, footerView.getPaddingBottom());
                footerView.findViewById(R.id.text).setVisibility(View.GONE);
                return new RecyclerView.ViewHolder(footerView) {};
        }
        return null;
    }

    /**
     * Maps a header's section tag to the view-all callback for that section. Tags not listed do
     * nothing.
     */
    private void setHeaderActionListener(AccountConstants.RvSectionTag sectionTag) {
        if(listener == null) return;
                switch (sectionTag) {
                    case RV_NOTIFICATION_ITEM:
                        listener.onViewAllNotificationClick();
                        break;
                    case RV_ADDRESS_ITEM:
                        listener.onViewAllAddressClick();
                        break;
                    case RV_PAYMENT_ITEM:
                        listener.onViewAllSavedPaymentClick();
                        break;
                    case RV_ORDER_ITEM:
                        listener.onViewAllOrders();
                        break;
                    case RV_FAV_ORDER_ITEM:
                        listener.onViewAllFavOrders();
                        break;
                }
    }

    /**
     * Picks the listener method by item sub type. Address and payment clicks also pass the tapped
     * view, and sub types not listed are ignored.
     */
    private void setItemListener(int position, AccountPageRvAdapterDataType.ITEM_SUB_TYPE itemType, int itemPosition, View view,String deeplink) {
        if(listener == null) return;
                switch (itemType) {
                    case ITEM_SAVED_ADDRESS:
                        listener.onSavedAddressClick(position, itemPosition, view);
                        break;
                    case ITEM_FAV_ORDER:
                        listener.onFavOrderClick(position, itemPosition);
                        break;
                    case ITEM_ORDER:
                        listener.onOrderClick(position, itemPosition);
                        break;
                    case ITEM_PAYMENT_METHOD:
                        listener.onSavedPaymentClick(position, itemPosition, view);
                        break;
                    case ITEM_TREATS:
                        listener.onTreatsClick(deeplink);
                        break;
                    case ITEM_LOYALTY:
                        listener.onLoyaltyClick(deeplink);
                        break;
                }
            }

    /**
     * Maps each footer sub type to one callback. The view-all footers reuse the callbacks the
     * section headers call, so both lead to the same action.
     */
    private void setFooterListener(AccountPageRvAdapterDataType.FOOTER_SUB_TYPE footerType) {
        if(listener == null) return;
                switch (footerType) {
                    case FOOTER_VIEW_ALL_ADDRESS:
                        listener.onViewAllAddressClick();
                        break;
                    case FOOTER_ADD_ADDRESS:
                        listener.onAddAddressClick();
                        break;
                    case FOOTER_VIEW_ALL_PAYMENT_METHOD:
                        listener.onViewAllSavedPaymentClick();
                        break;
                    case FOOTER_ADD_PAYMENT_METHOD:
                        listener.onAddPaymentClick();
                        break;
                    case FOOTER_VIEW_ALL_ORDERS:
                        listener.onViewAllOrders();
                        break;
                    case FOOTER_VIEW_ALL_FAV_ORDERS:
                        listener.onViewAllFavOrders();
                        break;
                    case FOOTER_RATE_US:
                        listener.onRateUsClick();
                        break;
                    case FOOTER_SIGN_OUT:
                        listener.onSignOutClick();
                        break;
                    case FOOTER_LOG_IN:
                        listener.onLoginClicked();
                        break;
                    case FOOTER_FREE_MEAL:
                        listener.onFreeMealClick();
                        break;
                    case FOOTER_FEEDBACK:
                        listener.onFeedbackClick();
                        break;
                    case FOOTER_CHAT:
                        listener.onChatClicked();
                        break;
                    case FOOTER_ABOUT:
                        listener.onAboutClick();
                        break;
                }
            }

    /**
     * Same mapping as setHeaderActionListener, so a small footer and a header of the same section
     * trigger the same view-all callback.
     */
    private void setSmallFooterListener(AccountConstants.RvSectionTag sectionTag) {
        if(listener == null) return;
                switch (sectionTag) {
                    case RV_NOTIFICATION_ITEM:
                        listener.onViewAllNotificationClick();
                        break;
                    case RV_ADDRESS_ITEM:
                        listener.onViewAllAddressClick();
                        break;
                    case RV_PAYMENT_ITEM:
                        listener.onViewAllSavedPaymentClick();
                        break;
                    case RV_ORDER_ITEM:
                        listener.onViewAllOrders();
                        break;
                    case RV_FAV_ORDER_ITEM:
                        listener.onViewAllFavOrders();
                        break;
                }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is read again for each position and decides which holder class and data class
        // to cast to. A row whose type code does not match its data class throws
        // ClassCastException here.
        int viewType = getItemViewType(position);
        // The progress and home footers have no case, since their views carry no row data.
        switch (viewType) {
            // section header
            case 0:
                SectionHeaderRvVH headerViewHolder = (SectionHeaderRvVH) viewHolder;
                headerViewHolder.bind((SectionHeaderRvData) recyclerViewData.get(position));
                break;

            // section item
            case 1:
                SectionItemRvVH itemViewHolder = (SectionItemRvVH)viewHolder;
                // Unlike the other holders, the item holder also receives the position along with
                // its data.
                itemViewHolder.bind((AccountPageRvData)recyclerViewData.get(position), position);
                break;

            // section footer
            case 2:
                SectionFooterRvVH footerViewHolder = (SectionFooterRvVH)viewHolder;
                footerViewHolder.bind((AccountPageRvData)recyclerViewData.get(position));
                break;

            // count item
            case 12:
                CountItemRvVH countViewHolder = (CountItemRvVH) viewHolder;
                countViewHolder.bind( (CountItemRvData) recyclerViewData.get(position));
                break;

            // small footer
            case 11:
                SmallFooterRvVH smallFooterViewHolder = (SmallFooterRvVH) viewHolder;
                smallFooterViewHolder.bind( (AccountPageRvData) recyclerViewData.get(position));
                break;

            // notification item
            case 222:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
                notificationViewHolder.bind((NotificationRvData) recyclerViewData.get(position));
                break;
        }
    }

    /**
     * Replaces itemCount rows from start with the given list, which may differ in length. For
     * example, with 8 rows, start 2, itemCount 3 and a list of 1: rows 2 to 4 go, the new row
     * lands at 2, and the list ends with 6 rows.
     */
    public void updateDataInRange(ArrayList<TypedItem> data, int start, int itemCount) {
        for(int i = start;i < start+itemCount; i++) {
            // Removes at start each time, not at i, because each removal shifts the later rows
            // down. start + itemCount must not exceed the size, or remove throws.
            recyclerViewData.remove(start);
        }
        // The removal is reported before the insert, so RecyclerView sees the same counts as the
        // data at each step.
        notifyItemRangeRemoved(start, itemCount);

        recyclerViewData.addAll(start, data);
        notifyItemRangeInserted(start, data.size());
    }

    @Nullable
    public ArrayList<TypedItem> getDataInRange(int start, int itemCount) {
        // Returns null for a start outside the list. Otherwise it returns a new list holding the
        // same item references.
        if(start < 0  || start >= recyclerViewData.size()) return null;
        ArrayList<TypedItem> dataInRange = new ArrayList<>();
        // The loop stops at the list's end, so a range past it is cut short. With 5 rows, start 3
        // and itemCount 4 give rows 3 and 4 only.
        for(int i = start;(i < start+itemCount) && (i < recyclerViewData.size()); i++) {
            dataInRange.add(recyclerViewData.get(i));
        }
        return dataInRange;
    }
}
