/*
 * Binds one TypedFeedItem to a profile feed row and turns clicks into calls on an
 * ActionItemListener. The liked flag, like and comment counts and count text are read from and
 * written to the item's restaurantInfo, with false, 0 or an empty string whenever the item or that
 * field is null. The like, comment, share and more handlers come from BaseSocialViewModel, which
 * calls back into isLiked, setLiked and getItemModel here. Until setItem or bindItem runs, every
 * handler passes a null item.
 */
package com.application.zomato.user.profile.viewModel;

import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.user.profile.feed.TypedFeedItem;
import com.application.zomato.user.profile.viewModel.feed.ProfileItemListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.restaurant.ReviewData;

public class ActionItemViewModel extends BaseSocialViewModel {

    /**
     * Current row data, replaced on each bind. Every click handler reads it at click time, so a
     * rebound row reports its new item.
     */
    TypedFeedItem item;
    public ActionItemListener listener;

    public ActionItemViewModel(ActionItemListener listener) {
        super(listener);
        this.listener = listener;

        // Both row handlers do the same work, one as a data-binding ClickHandler and one as a
        // plain Android view listener: each reports the bound item through onItemSelected, or does
        // nothing when no listener was given.
        clickListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                if (ActionItemViewModel.this.listener == null) {
                    return;
                }

                ActionItemViewModel.this.listener.onItemSelected(item);
            }
        };

        viewClickListener = new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View view) {
                if (ActionItemViewModel.this.listener == null) {
                    return;
                }

                ActionItemViewModel.this.listener.onItemSelected(item);
            }
        };
    }

    @Override
    public Keyed getItemModel() {
        return getItem();
    }

    @Override
    public void setItem(Object item) {
        bindItem((TypedFeedItem) item);
    }

    public void bindItem(TypedFeedItem item) {
        this.item = item;
        notifyChange();
    }

    public TypedFeedItem getItem() {
        return item;
    }

    public ReviewData getItemData() {
        if (item == null) {
            return null;
        }

        return item.restaurantInfo;
    }

    @Override
    public boolean isLiked() {
        if (item == null || item.restaurantInfo == null) {
            return false;
        }

        return item.restaurantInfo.isLiked();
    }

    /**
     * Only flips the flag on restaurantInfo; getLikesCount keeps returning restaurantInfo's own
     * count, with no local adjustment.
     */
    @Override
    protected void setLiked(boolean liked) {
        if (item == null || item.restaurantInfo == null) {
            return;
        }

        item.restaurantInfo.setLiked(liked);
    }

    public ClickHandler clickListener;
    public View.OnClickListener viewClickListener;

    @Override
    public int getLikesCount() {
        if (item == null || item.restaurantInfo == null) {
            return 0;
        }

        return item.restaurantInfo.getLikesCount();
    }

    @Override
    public int getCommentsCount() {
        if (item == null || item.restaurantInfo == null) {
            return 0;
        }

        return item.restaurantInfo.getCommentsCount();
    }

    @Override
    public String getCountText() {
        if (item == null || item.restaurantInfo == null ) {
            return "";
        }
        return item.restaurantInfo.getDisplayText();
    }

    public interface ActionItemListener extends ProfileItemListener, BaseSocialViewModel.SocialActionListener, ItemChangeListener {

    }

    /**
     * Initialised as a field, so it exists after super() and before the constructor body runs. It
     * reads listener when clicked and forwards the clicked position with the bound item to
     * onItemChanged.
     */
    public ItemClickListener positionClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            if (listener == null) {
                return;
            }

            listener.onItemChanged(position, item);
        }
    };
}
