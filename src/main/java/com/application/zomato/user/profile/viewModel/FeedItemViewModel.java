/*
 * Binds a RestaurantReviewItem subtype to a feed row and exposes its header, social counts and
 * underlying Review. The like count is cached in likesCount at bind time and then moved by one on
 * each like toggle, so the view updates without waiting for a new item. All callbacks go to a
 * single FeedItemListener: tab and review selection, position changes, header and generic clicks,
 * and the social actions from BaseSocialViewModel.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.user.profile.feed.RestaurantReviewItem;
import com.application.zomato.user.profile.viewModel.feed.ProfileReviewListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.RestaurantClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.Review;

public class FeedItemViewModel<T extends RestaurantReviewItem> extends BaseSocialViewModel implements FeedHeaderSource {

    public T item;
    public FeedItemListener listener;
    /**
     * Cached like total, set from restaurant.getLikes() in bindItem and changed afterwards only
     * through setLikesCount.
     */
    int likesCount;

    public FeedItemViewModel(FeedItemListener listener) {
        super(listener);
        this.listener = listener;

        // The FeedItemListener itself is used directly as the row's ClickHandler.
        clickListener = listener;

        // onValueChanged(int) forwards the value as a tab index; onValueChanged(Object) ignores
        // its argument and reports the bound item instead.
        itemClickListener = new ValueListener() {
            @Override
            public void onValueChanged(int value) {
                if (listener != null) {
                    listener.onTabSelected(value);
                }
            }

            @Override
            public void onValueChanged(Object value) {
                if (listener != null) {
                    listener.onReviewSelected(item);
                }
            }
        };

        positionClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (listener != null) {
                    listener.onItemChanged(position, item);
                }
            }
        };
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderModel() {
        if(item == null) {
            return null;
        }

        return item.header;
    }

    @Override
    public Keyed getItemModel() {
        return getItem();
    }

    @Override
    public void setItem(Object item) {
        // After erasure the cast to T is checked only against RestaurantReviewItem.
        bindItem((T) item);
    }

    public void bindItem(T item) {
        this.item = item;
        // A missing item or restaurant starts the count at 0.
        likesCount = (this.item == null || this.item.restaurant == null) ? 0 : this.item.restaurant.getLikes();
        notifyChange();
    }

    public T getItem() {
        return item;
    }

    @Override
    public boolean isLiked() {
        if (item == null || item.restaurant == null) {
            return false;
        }

        return item.restaurant.isLikedByUser();
    }

    /**
     * Example: bound with 10 likes and not liked, a like tap sets the flag and gives 11; a second
     * tap clears it and returns to 10. Without a restaurant nothing changes.
     */
    @Override
    protected void setLiked(boolean liked) {
        if (item == null || item.restaurant == null) {
            return;
        }

        item.restaurant.setLikedByUser(liked);

        if (liked) {
            setLikesCount(likesCount + 1);
        } else {
            setLikesCount(likesCount - 1);
        }
    }

    protected void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
        // binding property id of the likes count
        notifyPropertyChanged(332);
    }

    @Override
    public int getLikesCount() {
        return likesCount;
    }

    @Override
    public int getCommentsCount() {
        if (item == null || item.restaurant == null) {
            return 0;
        }

        return item.restaurant.getCommentsCount();
    }

    /**
     * Text comes from the review's impressions, or is empty when nothing is bound.
     */
    @Override
    public String getCountText() {
        if (item == null || item.restaurant == null) {
            return "";
        }
        return item.restaurant.getImpressions();
    }

    public Review getItemData() {
        if (item == null) {
            return null;
        }

        return item.restaurant;
    }

    public ValueListener itemClickListener;
    public ClickHandler clickListener;
    public ItemClickListener positionClickListener;

    @Override
    public FeedHeaderSnippet.SnippetClickListener getListener() {
        return listener;
    }

    public interface FeedItemListener extends ProfileReviewListener, BaseSocialViewModel.SocialActionListener, ItemChangeListener, FeedHeaderSnippet.SnippetClickListener, RestaurantClickListener {

    }
}
