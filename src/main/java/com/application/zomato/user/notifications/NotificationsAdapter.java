/*
 * Builds and changes the RecyclerView contents of the notifications inbox: a fixed header block,
 * one row per notification, and a trailing footer or overlay row. setupList lays out the
 * preferences header, preferences row and recent-notifications header, records their count in
 * headerCount, and appends a footer. addNotifications and showOverlay each remove the last row
 * first, so the footer must be present when they are called. A separate list of NotificationItem
 * mirrors the notification rows from index zero, and the position helpers add headerCount to reach
 * the matching adapter row. Clicks from the cells come back through itemListener, which updates
 * local state before calling the outside listener.
 */
package com.application.zomato.user.notifications;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.ui.android.util.EmptyStateIcons;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlayViewHolder;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.notifications.Notification2;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends TypedAdapter {
    /**
     * Built in setupList and handed to every preferences and notification view holder.
     */
    private NotificationCallback itemListener;
    private final NotificationListener listener;

    private ArrayList<NotificationItem> notifications;
    /**
     * Number of rows before the first notification; 3 after setupList.
     */
    private int headerCount;

    public NotificationsAdapter(NotificationListener listener) {
        this.listener = listener;
        setupList();
    }

    public void addNotifications(ArrayList<Notification2> notifications, boolean isAppend) {
        int size = notifications.size();
        List typedItemList = new ArrayList<>(size);

        if (!isAppend) {
            this.notifications = new ArrayList<>(size);
        }

        NotificationItem notificationItem;
        for (int i = 0; i < size; i++) {
            Notification2 notification = notifications.get(i);
            // Notifications with empty display text are skipped, but the position and size passed
            // on are those of the incoming list, so first and last refer to it.
            if (!TextUtils.isEmpty(notification.getDisplayText())) {
                notificationItem = createItem(notification, i, size);
                typedItemList.add(notificationItem);
            }
        }

        // remove loader
        removeItem(recyclerViewData.size() - 1);
        // New rows go where the removed last row was, so a later refresh(true) is what adds the
        // footer back.
        addDataList(typedItemList);
        // The mirror list gets the same filtered items in the same order, keeping its index equal
        // to adapter position minus headerCount.
        this.notifications.addAll(typedItemList);
    }

    private NotificationItem createItem(Notification2 notification, int position, int size) {
        if (notification == null) {
            return null;
        }

        NotificationItem item;
        item = new NotificationItem(notification, position, size);
        item.setDotVisible(false);
        // Dot visibility was just set false, so an item that is both unread and unseen always gets
        // an animated dot and any other gets none.
        if (notification.isUnread() && notification.isUnseen()) {
            if (!item.getDotVisible()) {
                item.setAnimateDot(true);
            } else {
                item.setAnimateDot(false);
            }
        } else {
            item.setAnimateDot(false);
        }
        // Type 3 is the notification cell in getViewHolderByType.
        item.setType(3);
        return item;
    }

    public void refresh(boolean showListFooter) {
        if (showListFooter) {
            addFooter(recyclerViewData);
            // The footer goes at the end and the insert is reported at that last index.
            notifyItemInserted(recyclerViewData.size() - 1);
        }
    }

    /* Replaces the footer with an overlay: states 0 and 1 get a refresh handler, all others an empty state */
    public void showOverlay(int stateId, @Nullable ClickHandler clickHandler) {
        // Takes out the last row, normally the footer, before adding the overlay in its place.
        removeItem(recyclerViewData.size() - 1);
        if (stateId != 0 && stateId != 1) {
            addSingleData(createEmptyStateOverlay(stateId));
        } else {
            addSingleData(createErrorOverlay(stateId, clickHandler));
        }
    }

    /**
     * Used for states 0 and 1; clickHandler is set as the overlay's refresh listener and may be
     * null.
     */
    public NitroOverlayData createErrorOverlay(int stateId, ClickHandler clickHandler) {
        NitroOverlayData overlayData = new NitroOverlayData(6);
        overlayData.setVisibilityState(1);
        overlayData.setEmptyStateType(stateId);
        overlayData.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
        overlayData.setRefreshListener(clickHandler);
        return overlayData;
    }

    public NitroOverlayData createEmptyStateOverlay(int stateId) {
        EmptyStateData emptyStateData = new EmptyStateData();
        // Shows the no-notification icon and title, with no refresh handler.
        emptyStateData.setImageRes(EmptyStateIcons.NO_NOTIFICATION);
        emptyStateData.setTitle(ResourceUtils.getString(R.string.app_no_notification));
        NitroOverlayData overlayData = new NitroOverlayData(6);
        overlayData.setVisibilityState(1);
        overlayData.setEmptyStateType(stateId);
        overlayData.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
        overlayData.setNoContentViewData(emptyStateData);
        return overlayData;
    }

    public void setFollowState(int position, boolean followState, boolean animateFollowButton) {
        notifications.get(position).setSeen(followState);
        // position indexes the mirror list; the adapter row is headerCount further on, so position
        // 0 is row 3. Both copies are updated.
        NotificationItem notificationItem = (NotificationItem) recyclerViewData.get(headerCount + position);
        notificationItem.setSeen(followState);
        if (animateFollowButton) {
            // Without animation the row is only updated in memory and shows the change at its next
            // bind.
            notifyItemChanged(position + headerCount);
        }
    }

    public void clearFlag(int position, boolean animateVisibility) {
        // Same mapping as setFollowState: clears the flag in the mirror list and in the adapter
        // row, and redraws only when asked.
        notifications.get(position).setFlag(false);
        NotificationItem notificationItem = (NotificationItem) recyclerViewData.get(headerCount + position);
        notificationItem.setFlag(false);
        if (animateVisibility) {
            notifyItemChanged(position + headerCount);
        }
    }

    /* View types: 1 preferences, 2 page header, 3 notification, 4 section header, 5 footer, 6 overlay */
    public void setupList() {
        List<TypedItem> itemList = new ArrayList<>();

        // The position from a notification cell is its index in the mirror list, since
        // onBindViewHolder passes position minus headerCount.
        itemListener = new NotificationCallback() {
            @Override
            public void onNotificationClicked(String target, String groupId, int position) {
                if (listener != null) {
                    // Before forwarding, the clicked item stops animating its dot and its source
                    // is marked read; nothing changes when no listener is set.
                    notifications.get(position).setAnimateDot(false);
                    notifications.get(position).getSource().setUnread(false);
                    listener.onNotificationClicked(target, groupId, position);
                }
            }

            @Override
            public void onPreferencesClicked() {
                if (listener != null) {
                    listener.onPreferencesClicked();
                }
            }

            @Override
            public void onFollowToggled(int position) {
                if (listener != null) {
                    listener.onFollowToggled(position);
                }
            }
        };

        addPreferencesHeader(itemList);

        TypedItem preferencesItem = new TypedItem(1);
        itemList.add(preferencesItem);

        addRecentHeader(itemList);

        headerCount = itemList.size(); // To determine the position of notifications in the recyclerView for function calls like clearflags and setfollowstate
        // The footer is added after headerCount is taken, so it is not counted among the header
        // rows.
        addFooter(itemList);

        setData(itemList);
    }

    private void addFooter(List<TypedItem> itemList) {
        // Type 5 is the footer row that addNotifications and showOverlay remove as the last row.
        NitroOverlayData overlayData = new NitroOverlayData(5);
        overlayData.setVisibilityState(2);
        itemList.add(overlayData);
    }

    private void addRecentHeader(List<TypedItem> itemList) {
        SectionHeaderData recentHeaderData = new SectionHeaderData(ResourceUtils.getString(R.string.recent_notifications));
        recentHeaderData.setType(4);
        itemList.add(recentHeaderData);
    }

    private void addPreferencesHeader(List<TypedItem> itemList) {
        // The page header reuses PaymentMethodItem with an empty second value, bound by
        // PageHeaderView in onBindViewHolder.
        PaymentMethodItem preferencesHeader = new PaymentMethodItem(ResourceUtils.getString(R.string.notifications_header), "");
        preferencesHeader.setType(2);
        itemList.add(preferencesHeader);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Types 5 and 6 share one overlay holder; an unknown type returns null.
        switch (viewType) {
            case 1:
                View view = inflateViewFromLayout(R.layout.notifications_preferences_view, parent);
                return new PreferencesViewHolder(view, itemListener);
            case 2:
                View headerView = inflateViewFromLayout(R.layout.page_header_layout, parent);
                return new PageHeaderView(headerView);
            case 3:
                View notifications_view = inflateViewFromLayout(R.layout.nitro_notification_cell, parent);
                return new NotificationViewHolder2(notifications_view, itemListener);
            case 4:
                View section_view = inflateViewFromLayout(R.layout.item_header_layout, parent);
                section_view.setPadding(getSidePadding(), 0, 0, 0);
                return new SectionHeaderViewHolder(section_view);
            case 5:
            case 6:
                return new NitroOverlayViewHolder(parent.getContext());
            default:
                return null;
        }
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        TypedItem item = getItemAtPosition(position);
        switch (item.getType()) {
            case 1:
                // Type 1 needs no binding, as PreferencesViewHolder sets up its click handling
                // when created.
                break;
            case 2:
                ((PageHeaderView) holder).bindWallet((PaymentMethodItem) item);
                break;
            case 3:
                ((NotificationViewHolder2) holder).bind((NotificationItem) item, position - headerCount);
                break;
            case 4:
                ((SectionHeaderViewHolder) holder).bind((SectionHeaderData) item);
                break;
            case 5:
            case 6:
                ((NitroOverlayViewHolder) holder).bindOverlayData((NitroOverlayData) item);
                break;
            default:
                break;
        }
    }

    public interface NotificationListener {

        void onPreferencesClicked();

        void onNotificationClicked(final String target, String groupId, int position);

        void onFollowToggled(int position);
    }

    /**
     * Default listener for click events in notifications inbox
     */
    public interface NotificationCallback {

        void onPreferencesClicked();

        void onNotificationClicked(final String target, String groupId, int position);

        void onFollowToggled(int position);

    }
}
