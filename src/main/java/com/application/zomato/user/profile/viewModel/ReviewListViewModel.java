/*
 * Binds a PhotoFeedItem to a feed row whose social state lives on its first photo, index 0 of
 * item.photos. The liked flag, comment count and count text are read from that photo, and the like
 * count is cached at bind time and moved by one per toggle through setLiked. Three extra handlers
 * turn photo and visibility events into ReviewListener calls, with index 0 kept for the first
 * photo and positions from photoClickListener shifted by one. Every read falls back to null,
 * false, 0 or an empty string when there is no item or no photo.
 */
package com.application.zomato.user.profile.viewModel;

import android.view.View;

import com.application.zomato.app.AppUtils;
import com.application.zomato.user.profile.feed.PhotoFeedItem;
import com.application.zomato.user.profile.viewModel.feed.ProfileReviewListener;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.interfaces.ViewVisibilityListener;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

public class ReviewListViewModel extends BaseSocialViewModel implements FeedHeaderSource {

    private ReviewListener listener;
    PhotoFeedItem item;
    int likesCount;

    public ReviewListViewModel(ReviewListener listener) {
        super(listener);
        this.listener = listener;

        // An int value is passed on as a tab index; an object value is ignored and the bound item
        // is reported as the selected review.
        likesClickListener = new ValueListener() {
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

        // When the view is shown, onItemChanged is reported for index 0. When it is hidden, the
        // first photo's liked flag is flipped and index 0 is reported with the new flag. With no
        // first photo the hidden case does nothing.
        reviewClickListener = new ViewVisibilityListener() {
            @Override
            public void onViewShown(View view) {
                if (listener != null) {
                    listener.onItemChanged(0, item);
                }
            }

            @Override
            public void onViewHidden(View view) {
                Photo review = getReview(0);

                if (review == null) {
                    return;
                }

                toggleLike(review);

                if (listener != null) {
                    listener.onItemChangedWithFlag(0, item, review.isLikedByUser());
                }
            }
        };

        // Adds one so these positions follow index 0: a click at position 2 is reported as 3.
        photoClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (listener != null) {
                    listener.onItemChanged(position + 1, item);
                }
            }
        };
    }

    /**
     * Bounds-checked lookup that returns null when there is no item or no list, or when position
     * is not below the list size, e.g. position 0 on an empty list.
     */
    private Photo getReview(int position) {
        if (item != null && item.photos != null && item.photos.size() > position) {
            return item.photos.get(position);
        }

        return null;
    }

    /**
     * Changes only the photo's flag; unlike setLiked, it does not move likesCount or notify the
     * binding.
     */
    private void toggleLike(Photo review) {
        if (review == null) {
            return;
        }
        review.setLikedByUser(!review.isLikedByUser());
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderModel() {
        if (item == null) {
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
        bindItem((PhotoFeedItem) item);
    }

    public void bindItem(PhotoFeedItem item) {
        this.item = item;
        Photo review = getReview(0);
        // The count starts from the first photo's own total, or 0 when there is no first photo.
        likesCount = review != null ? review.getLikesCount() : 0;
        notifyChange();
    }

    public ArrayList<Photo> getReviews() {
        if (item == null) {
            return null;
        }

        return item.photos;
    }

    /**
     * Returns the item's timestamp as relative time text via AppUtils, or null when no item is
     * bound.
     */
    public String getDisplayName() {
        if (item == null) {
            return null;
        }

        return AppUtils.getRelativeTime(item.timestamp);
    }

    public PhotoFeedItem getItem() {
        return item;
    }

    @Override
    public boolean isLiked() {
        Photo review = getReview(0);

        if (review == null) {
            return false;
        }

        return review.isLikedByUser();
    }

    /**
     * Example: bound with 4 likes on the first photo, a like gives 5 and an unlike gives 4 again;
     * with no photo nothing changes.
     */
    @Override
    protected void setLiked(boolean liked) {
        Photo review = getReview(0);

        if (review == null) {
            return;
        }


        review.setLikedByUser(liked);
        setLikesCount(liked ? likesCount + 1 : likesCount - 1);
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
        Photo review = getReview(0);

        if (review == null) {
            return 0;
        }

        return review.getCommentsCount();
    }

    @Override
    public String getCountText() {
        Photo review = getReview(0);

        if (review == null) {
            return "";
        }
        return review.getImpression();
    }

    /**
     * True only for exactly one photo; null, empty or multi-photo lists give false.
     */
    public boolean hasSingleReview() {
        if (item == null || ListUtils.isNullOrEmpty(item.photos)) {
            return false;
        }

        return item.photos.size() == 1;
    }

    public ValueListener likesClickListener;
    public ItemClickListener photoClickListener;
    public ViewVisibilityListener reviewClickListener;

    @Override
    public FeedHeaderSnippet.SnippetClickListener getListener() {
        return listener;
    }

    public interface ReviewListener extends ProfileReviewListener, BaseSocialViewModel.SocialActionListener, ItemChangeListener, FeedHeaderSnippet.SnippetClickListener {

    }
}
