/*
 * Binds a ReviewItem as a clickable feed row with a header snippet, description, first photo,
 * timing and a read-more action. setReview, or setItem, stores the item and calls notifyChange.
 * Each getter falls back to empty text, null or GONE when the item or its inner review is missing.
 * One ReviewActionListener receives the base primary and secondary clicks, snippet clicks, item
 * changes from the review click and data selection from read-more.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ExtendedInfoProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderSource;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemChangeListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ItemSelectionListener;
import com.zomato.ui.android.identifier.ItemClickable;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.zdatakit.restaurantModals.Photo;

public class ReviewViewModel extends ClickableItemViewModel implements FeedHeaderSource, ExtendedInfoProvider, ItemClickable {

    @Override
    public HeaderData2 getItem() {
        return getReview();
    }

    @Override
    public void setItem(Object data) {
        setReview((ReviewItem) data);
    }

    public interface ReviewActionListener
            extends ItemChangeListener,ItemSelectionListener,ItemClickListener,FeedHeaderSnippet.SnippetClickListener{
    }

    ReviewActionListener listener;

    public ReviewViewModel(ReviewActionListener listener) {
        super(listener);
        this.listener = listener;
    }

    ReviewItem review;
    /**
     * Created at field initialization, but it reads listener and review only when clicked, so it
     * sees values set later by the constructor and setReview.
     */
    android.view.View.OnClickListener reviewClickListener = new android.view.View.OnClickListener() {
        public final void onClick(View it) {
            if(listener==null|| review==null){
                return;
            }
            // Reports index 0 with the whole item; this class tracks no list position.
            listener.onItemChanged(0, review);
        }
    };
    public ReviewItem getReview() {
        return review;
    }

    public void setReview(ReviewItem review) {
        this.review = review;
        notifyChange();
    }

    @Override
    public FeedHeaderSnippet.SnippetData getHeaderModel() {
        return review==null ? null : review.header;
    }

    @Override
    public FeedHeaderSnippet.SnippetClickListener getListener() {
        return listener;
    }

    public String getReviewDescription() {
        return review!=null && review.review!=null ? review.review.getDescription() : "";
    }

    public String getImageUrl(){
        // Uses only the first photo. A null or empty list, or a null first entry, gives "". The
        // first entry is cast to Photo to read its URL.
        return review!=null && review.review!=null && !ListUtils.isNullOrEmpty(review.review.getPhotos()) && review.review.getPhotos().get(0)!=null ?
                ((Photo) review.review.getPhotos().get(0)).getUrl() : "";
    }

    @Override
    public int getImageCount(){
        // VISIBLE only for a featured item, which makes the base getIconRes return 0 instead of
        // the side padding.
        return review==null ? View.GONE :
                review.isFeatured() ? View.VISIBLE : View.GONE;
    }

    public android.view.View.OnClickListener getReviewClickListener() {
        return reviewClickListener;
    }

    public String getReadMoreText() {
        // The read-more text shows only when the item is marked expanded; otherwise it is empty.
        return review!=null && review.isExpanded() ? ResourceUtils.getString(R.string.read_more_all_small) : "";
    }

    private android.view.View.OnClickListener readMoreClickListener = new android.view.View.OnClickListener() {
        public final void onClick(View it) {
            onReadMoreClick();
        }
    };

    public android.view.View.OnClickListener getReadMoreClickListener() {
        return readMoreClickListener;
    }

    @Override
    public String getTitle() {
        return review!=null && review.review!=null ? review.review.getTitle() : "";
    }

    @Override
    public String getSubtitle() {
        // The same constant label for every review.
        return "EVENT";
    }

    @Override
    public String getDateRange() {
        return review!=null && review.review!=null ? review.review.getFriendlyTiming() : "";
    }

    @Override
    public int getVisibility() {
        return review==null ? View.GONE : review.isVisible() ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getSeparatorType() {
        return review==null ? 0 : review.getPriority();
    }

    @Override
    public boolean isBothSideIndented() {
        // Always false, while EventViewModel decides this from the separator priority.
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public void onReadMoreClick() {
        if(listener==null || review==null){
            return;
        }
        // Sends the inner review object, which may be null even though the item is not. The
        // read-more click listener and onReadMoreAction both end here.
        listener.onDataSelected(review.review);
    }

    public void onReadMoreAction(){
        onReadMoreClick();
    }
}
