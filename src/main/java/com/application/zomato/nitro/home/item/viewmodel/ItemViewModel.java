/*
 * Exposes one HomeActionButtonData to data binding, passing its text, counts and URLs straight
 * through and deriving visibility flags from its item type. Clicks go through a debounced listener
 * that hands the item's action type and data to the ItemActionListener given at construction. The
 * timer getters return null in this class, leaving timer behaviour to subclasses such as the one
 * ItemGroupViewModel builds for unexpired timers.
 */
package com.application.zomato.nitro.home.item.viewmodel;

import android.databinding.BaseObservable;
import android.text.TextUtils;
import android.view.View;

import com.application.zomato.nitro.home.item.data.HomeActionButtonData;
import com.application.zomato.nitro.home.timer.CountDownTimerView;
import com.zomato.ui.android.internal.debounce.DebouncedClickListener;

public class ItemViewModel extends BaseObservable {

    private HomeActionButtonData item;
    private ItemActionListener actionListener;

    public ItemViewModel(HomeActionButtonData item, ItemActionListener actionListener) {
        this.item = item;
        this.actionListener = actionListener;
        notifyChange();
    }

    public String getTitle() {
        return item.getTitle();
    }

    public boolean isFeatured() {
        return item.isFeatured();
    }

    /**
     * Uses the same test as hasIconUrl: a caption is shown exactly when the item has a non-empty
     * icon URL.
     */
    public boolean hasCaption() {
        return hasIconUrl();
    }

    public boolean isSelectable() {
        return false;
    }

    public String getSubtitle() {
        return item.getSubtitle();
    }

    public boolean hasSubtitle() {
        return !TextUtils.isEmpty(item.getSubtitle());
    }

    public int getCount() {
        return item.getCount();
    }

    public boolean hasDeeplink() {
        return isDeeplinkAvailable();
    }

    /**
     * Shared check behind hasDeeplink and isDeeplinkEnabled; both are false for a null or empty
     * deeplink.
     */
    boolean isDeeplinkAvailable() {
        return !TextUtils.isEmpty(item.getDeeplink());
    }

    public String getDeeplink() {
        return item.getDeeplink();
    }

    public boolean isDeeplinkEnabled() {
        return isDeeplinkAvailable();
    }

    public int getStatus() {
        return item.getStatus();
    }

    public String getImageUrl() {
        return item.getImageUrl();
    }

    public String getIconUrl() {
        return item.getIconUrl();
    }

    public boolean hasIconUrl() {
        return !TextUtils.isEmpty(item.getIconUrl());
    }

    public int getSpanSize() {
        return 6;
    }

    /**
     * Item type 0 shows the primary view; type 1 shows the secondary view and counts as pending;
     * type 2 shows both the secondary and tertiary views. Any other type hides all three.
     */
    public int getPrimaryVisibility() {
        return (item.getItemType() == 0) ? View.VISIBLE : View.GONE;
    }

    public int getSecondaryVisibility() {
        return (item.getItemType() == 1 || item.getItemType() == 2) ?  View.VISIBLE : View.GONE;
    }

    public String getLabel() {
        return item.getLabel();
    }

    public int getBadgeCount() {
        return item.getBadgeCount();
    }

    public int getTertiaryVisibility() {
        return (item.getItemType() == 2) ? View.VISIBLE : View.GONE;
    }

    public boolean isPending() {
        return item.getItemType() == 1;
    }

    public CountDownTimerView.TimerState getTimerStyle() {
        return null;
    }

    public CountDownTimerView.TimerListener getTimerListener() {
        return null;
    }

    /**
     * A new debounced listener is created on each call, so each caller gets its own debounce
     * state.
     */
    public View.OnClickListener getClickListener() {
        return new DebouncedClickListener(new DebouncedClickListener.Listener() {
            @Override
            public void onClick(View view) {
                onItemClicked();
            }
        });
    }

    /**
     * Protected so subclasses can change click handling; with no listener set, the click is
     * ignored.
     */
    protected void onItemClicked() {
        if (actionListener != null) {
            actionListener.onAction(item.getActionType(), item.getActionData());
        }
    }

    public interface ItemActionListener {
        void onAction(String actionType, String actionData);
    }
}
