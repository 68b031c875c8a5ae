/*
 * Binds one Review, taken from a ReviewContainer, to a list row and hands the row's click handlers
 * to data binding. The constructor stores the text, comment, share and comment-action listeners as
 * given. Only when a UserActionListener is supplied does it also build wrappers for the user
 * snippet, the review item and the image clicks, and keep the selection and event callbacks. Those
 * wrappers read the restaurant field when a click happens, so setItem can rebind the same view
 * model to a new row without rebuilding any listener. Both visibility flags start true and are not
 * changed inside this class.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.library.mediakit.reviews.listeners.CommentActionCallback;
import com.zomato.ui.android.mvvm.adapter.ReviewContainer;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ItemEventListener;
import com.zomato.zdatakit.interfaces.StringResultListener;
import com.zomato.zdatakit.interfaces.UserActionListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.Review;

public class RestaurantReviewViewModel extends BaseViewModel {

    private ValueListener reviewItemListener;
    private ItemClickListener reviewSelectedListener;
    private ClickHandler primaryClickListener;
    private ClickHandler secondaryClickListener;
    private StringResultListener actionListener;
    private CommentActionCallback reviewsManager;
    private ClickHandler restaurantLinkListener;
    /**
     * The review currently bound to the row. It stays null until setRestaurantItem runs, and every
     * wrapper listener reads it at click time.
     */
    private Review restaurant;
    private ItemEventListener restaurantCallback;
    private ReviewSelectionCallback selectionCallback;

    /**
     * Returned by isSocialSnippetVisible and shouldShowManagementComments respectively.
     */
    boolean showRatings = true;
    boolean showReviews = true;

    public RestaurantReviewViewModel(final UserActionListener userActionListener, ClickHandler primaryClickListener,
                                     ClickHandler secondaryClickListener, StringResultListener actionListener,
                                     ReviewSelectionCallback selectionCallback, ItemEventListener callback,
                                     CommentActionCallback reviewManager) {
        this.primaryClickListener = primaryClickListener;
        this.secondaryClickListener = secondaryClickListener;
        this.actionListener = actionListener;
        this.reviewsManager = reviewManager;

        // With no UserActionListener the constructor stops here. The user-snippet, review-item and
        // image listeners, selectionCallback and restaurantCallback then stay null, so their
        // getters return null and onBlogPostClickListener does nothing.
        if (userActionListener == null) {
            return;
        }

        restaurantLinkListener = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                // The user action fires only when the bound review has a user with a positive id.
                // A missing review, a missing user or an id of 0 or less is ignored.
                if (userActionListener != null && restaurant != null && restaurant.getUser() != null
                        && restaurant.getUser().getId() > 0) {
                    userActionListener.onUserAction(restaurant.getUser().getId(), restaurant.getUser());
                }
            }
        };
        reviewItemListener = new ValueListener() {
            @Override
            public void onValueChanged(int id) {
                if (userActionListener != null) {
                    // Only the id arrives through this overload, so null is passed for the user
                    // object.
                    userActionListener.onUserAction(id, null);
                }
            }

            @Override
            public void onValueChanged(Object referenceInfo) {

            }
        };

        this.selectionCallback = selectionCallback;
        reviewSelectedListener = new ItemClickListener() {
            @Override
            public void onItemClick(int id, View v) {
                // This reads the constructor parameter, not the field. A null callback turns image
                // clicks into no-ops.
                if (selectionCallback == null) {
                    return;
                }

                // Passes the review bound at click time together with the clicked id.
                selectionCallback.onItemSelected(restaurant, id);
            }
        };
        restaurantCallback = callback;
    }

    /**
     * itemContainer must be non-null. notifyChange refreshes every bound property, because all the
     * getters depend on the new review.
     */
    public void setRestaurantItem(ReviewContainer itemContainer) {
        this.restaurant = itemContainer.getReview();
        notifyChange();
    }

    @Override
    public void setItem(Object item) {
        // Any item that is not a ReviewContainer fails here with ClassCastException.
        setRestaurantItem((ReviewContainer) item);
    }

    /**
     * Replaces the image-click listener, including when the constructor returned early and left it
     * null.
     */
    public void setReviewSelectedListener(ItemClickListener reviewSelectedListener) {
        this.reviewSelectedListener = reviewSelectedListener;
    }

    /**
     * This initializer runs before the constructor body, but restaurantCallback is read only on
     * click, so it sees the value the constructor assigns.
     */
    public ClickHandler onBlogPostClickListener = new ClickHandler() {
        @Override
        public void onClick(@Nullable View view) {
            if (restaurantCallback == null) {
                return;
            }

            restaurantCallback.onExternalUrlClicked(restaurant);
        }
    };

    public Review getReview() {
        return restaurant;
    }

    public ValueListener getReviewItemListener() {
        return reviewItemListener;
    }

    public ClickHandler getOnReviewTextClickListener() {
        return primaryClickListener;
    }

    public ItemClickListener getOnReviewImageClickListener() {
        return reviewSelectedListener;
    }

    public ClickHandler getCommentClickListener() {
        return secondaryClickListener;
    }

    public StringResultListener getShareClickListener() {
        return actionListener;
    }

    public boolean isSocialSnippetVisible() {
        return showRatings;
    }

    public boolean shouldShowManagementComments() {
        return showReviews;
    }

    public ClickHandler getOnUserSnippetClickListener() {
        return restaurantLinkListener;
    }

    public CommentActionCallback getReviewActionTrackInterface() {
        return reviewsManager;
    }

    public interface ReviewSelectionCallback {
        void onItemSelected(Review restaurant, int id);
    }
}
