/*
 * Presents one draft row to its data-bound layout. setItem stores the ReviewDraftItem and notifies
 * observers. The getters then derive the snippet, title, rating and rating visibility from the
 * wrapped MediaItem, and return null, empty or zero values while none is set. Edit and delete
 * clicks pass the MediaItem on to the action listener, if there is one.
 */
package com.application.zomato.review.drafts.viewmodel;

import android.view.View;

import com.application.zomato.review.drafts.model.ReviewDraftItem;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.util.UiUtils;

public class DraftViewModel extends BaseViewModel {

    ReviewDraftItem review;
    DraftActionListener listener;

    /**
     * Bound items must be ReviewDraftItem; any other type fails the cast.
     */
    @Override
    public void setItem(Object item) {
        formatText((ReviewDraftItem) item);
    }

    public DraftViewModel(DraftActionListener listener) {
        this.listener = listener;
    }

    public void formatText(ReviewDraftItem review) {
        this.review = review;
        notifyChange();
    }

    /**
     * Builds a new snippet on every call, filling restaurant fields from draft fields as mapped
     * below: source becomes the thumbnail image, thumbnail becomes the name, caption becomes the
     * address, and the photo id is narrowed to an int for the snippet type.
     */
    public RestaurantSnippetData getSnippet() {
        if (review == null || review.getReview() == null) {
            return null;
        }

        MediaItem review = this.review.getReview();
        RestaurantSnippetData snippetData = new RestaurantSnippetData();
        snippetData.setThumbImage(review.getSource());
        snippetData.setRestaurantName(review.getThumbnail());
        snippetData.setSnippetType((int) review.getPhotoId());
        snippetData.setOpen(false);
        snippetData.setMaxItems(4);
        snippetData.setRestaurantAddress(review.getCaption());
        return snippetData;
    }

    public String getText() {
        if (review == null || review.getReview() == null) {
            return "";
        }

        return parseTitle(review.getReview());
    }

    public float getRating() {
        if (review == null || review.getReview() == null) {
            return 0;
        }
        return review.getReview().getRating();
    }

    /**
     * Hidden when the rating truncates to 0, so 0.5 hides it and 1.0 shows it.
     */
    public int getRatingVisibility() {
        if (review == null || review.getReview() == null
                || (int) review.getReview().getRating() == 0) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public void onEditClicked() {
        if (review == null) {
            return;
        }
        // If a wrapper is set but holds no MediaItem, the listener still gets called, with null.
        if (listener != null) {
            listener.onEditRequested(review.getReview());
        }
    }

    public void onDeleteClicked() {
        if (review == null) {
            return;
        }
        if (listener != null) {
            listener.onDeleteRequested(review.getReview());
        }
    }

    /**
     * Collapses each run of line breaks into one space, so "Great\r\n\r\nfood" becomes "Great
     * food", and then resolves user mentions using the draft's labels.
     */
    private static String parseTitle(MediaItem review) {
        String title = review.getTitle().replaceAll("[\r\n]+", " ");
        return UiUtils.parseUserMentions(title, review.getLabels(), false, null).toString();
    }

    /**
     * DraftsPresenter implements this, and reaches each row through the adapter's listener.
     */
    public interface DraftActionListener extends AdapterInteractionListener {
        void onEditRequested(MediaItem item);
        void onDeleteRequested(MediaItem item);
    }
}
