/*
 * Backs a review-feed row that has a header snippet, a read-only rating bar and an add or remove
 * photo control for one ReviewFeedItem. bindItem stores the item and notifies bindings; every
 * getter then reads from it, falling back to null, 0, false or an empty string when nothing is
 * bound. Taps from the photo view go through photoListener to AddPhotoListener, which also serves
 * as the header's click listener.
 */
package com.application.zomato.user.profile.viewModel;

import com.application.zomato.user.profile.feed.ReviewFeedItem;
import com.application.zomato.user.profile.views.customViews.AddReviewPhotoView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.ui.android.identifier.ItemClickable;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public class AddPhotoViewModel extends BaseViewModel implements FeedHeaderSource, ItemClickable {

    ReviewFeedItem item;
    private AddPhotoListener listener;

    public AddPhotoViewModel(AddPhotoListener listener) {
        this.listener = listener;

        // Captures the constructor argument, not the field. The review tap maps to
        // onAddPhotoClicked and the photo tap to onRemovePhotoClicked, each with the item bound at
        // tap time.
        photoListener = new AddReviewPhotoView.ReviewPhotoListener() {
            @Override
            public void onReviewClicked() {
                if (listener != null) {
                    listener.onAddPhotoClicked(item);
                }
            }

            @Override
            public void onPhotoClicked() {
                if (listener != null) {
                    listener.onRemovePhotoClicked(item);
                }
            }
        };
    }

    @Override
    public void setItem(Object item) {
        bindItem((ReviewFeedItem) item);
    }

    public void bindItem(ReviewFeedItem item) {
        this.item = item;
        notifyChange();
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderModel() {
        if (item == null) {
            return null;
        }

        return item.header;
    }

    /**
     * Narrowed to float for the rating view; with no item or no rate it shows 0.
     */
    public float getRating() {
        if (item == null || item.rate == null) {
            return 0;
        }

        return (float) item.rate.getRating();
    }

    /**
     * Decided only by item.rate being non-null; no photo data is inspected.
     */
    public boolean hasPhotos() {
        if (item == null) {
            return false;
        }

        return item.rate != null;
    }

    /**
     * Expansion follows the item's highlighted flag.
     */
    public boolean isExpanded() {
        if (item == null) {
            return false;
        }

        return item.highlighted;
    }

    public int getMinValue() {
        return 0;
    }

    public int getMaxValue() {
        return 5;
    }

    public boolean isEditable() {
        return false;
    }

    public String getSubtitle() {
        if (item == null) {
            return "";
        }

        return item.subtitle;
    }

    public AddReviewPhotoView.ReviewPhotoListener photoListener;

    @Override
    public FeedHeaderSnippet.SnippetClickListener getListener() {
        return listener;
    }

    public interface AddPhotoListener extends FeedHeaderSnippet.SnippetClickListener {

        void onAddPhotoClicked(ReviewFeedItem item);

        void onRemovePhotoClicked(ReviewFeedItem item);

    }
}
