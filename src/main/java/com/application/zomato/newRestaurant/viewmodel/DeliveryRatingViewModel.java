/*
 * Presents a RestaurantCardItem as a rating card. bindRating stores the item and builds up to five
 * photo tiles from its reviews, and the getters derive text, rating and visibility from the stored
 * item. Submit, write-review and tile events go to an optional RestaurantPageView, while reset
 * goes to a rating adapter set separately.
 */
package com.application.zomato.newRestaurant.viewmodel;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.presenter.RestaurantPageView;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.items.RestaurantCardItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.rating.DeliveryRating;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.util.ArrayList;

public class DeliveryRatingViewModel extends BaseViewModel {

    private RestaurantCardItem item;
    private ArrayList<TileViewModel> thumbs;
    /**
     * May be null; every use checks it first.
     */
    @Nullable
    private RestaurantPageView listener;
    private DeliveryRating.RatingListener ratingListener;
    private DeliveryRating.RatingAdapter resetListener;
    private View.OnClickListener writeReviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener == null)
                return;
            listener.showMessage(null);
        }
    };

    @Override
    public void setItem(Object item) {
        bindRating((RestaurantCardItem) item);
    }

    public DeliveryRatingViewModel(@Nullable RestaurantPageView listener){
        this.listener = listener;
    }

    /**
     * Does nothing until setResetListener has supplied an adapter.
     */
    public void onResetClick(){
        if(resetListener != null){
            resetListener.onResetClick();
        }
    }

    public void onSubmitClick(){
        if(listener == null)
            return;
        listener.showMessage(null);
    }

    /**
     * Sends the edit-review message only when the card has a restaurant.
     */
    public void onWriteReviewClick(){
        if(listener == null || item == null)
            return;
        if(item.getRestaurant() != null){
            listener.showMessage("edit_review");
        }

    }

    private boolean isRatingEnabled(){
        return item == null ? false : item.isSelected();
    }

    /**
     * item must not be null, and each review entry must be a Photo or null because it is cast.
     */
    public void bindRating(RestaurantCardItem item){
        this.item = item;

        // If the new item has no reviews, thumbs is null.
        thumbs = null;
        if(!ListUtils.isNullOrEmpty(item.getReviews())){
            thumbs = new ArrayList<>();
            Photo photo;
            int size = item.getReviews().size();
            // At most five tiles are made. With eight reviews the fifth tile (i == 4) gets a
            // counter of 8 - 5 + 1 = 4, and every other tile keeps the initial counter value.
            for (int i = 0; i < Math.min(5, size); i++) {
                photo = (Photo) item.getReviews().get(i);
                // The fifth tile shows how many photos are left over
                int counter = -2147483647;
                if (i == 4 && size > 5) {
                    counter = size - 5 + 1;
                }
                TileViewModel tile = new TileViewModel(photo == null ? "" : photo.getThumbUrl(), i, counter);
                tile.setListener(new TileViewModel.WidthListener() {
                    @Override
                    public void onWidth(final int i) {
                        // Reads the item field when the callback fires, so after a later
                        // bindRating it reports the newly bound restaurant.
                        if (listener != null && DeliveryRatingViewModel.this.item.getRestaurant() != null) {
                            listener.onReviewRated(DeliveryRatingViewModel.this.item.getRestaurant(), i);
                        }
                    }
                });
                thumbs.add(tile);
            }
        }
        notifyChange();
    }

    public ArrayList<TileViewModel> getThumbs(){
        return thumbs;
    }

    public int getPhotoCount(){
        return 0;
    }

    public String getComment(){
        return item == null? "" : item.getRestaurantId();
    }

    public CharSequence getFormattedComment(){
        return item == null? "" : truncate(item.getName());
    }

    public String getRatingText(){
        return item == null? "" : item.getTitle();
    }

    public float getRating(){
        return item == null? 0: item.getRating();
    }

    /**
     * Returns early when the count already equals val, so a repeated value announces no change.
     */
    public void setRating(int val){
        if(item == null || item.getCount() == val)
            return;
        item.setCount(val);
        notifyPropertyChanged(505);
    }

    public DeliveryRating.RatingListener getRatingListener() {
        return ratingListener;
    }

    public void setRatingListener(DeliveryRating.RatingListener ratingListener) {
        this.ratingListener = ratingListener;
        notifyPropertyChanged(504);
    }

    public void setResetListener(DeliveryRating.RatingAdapter resetListener) {
        this.resetListener = resetListener;
    }

    public int getPhotoVisibility(){
        return isRatingEnabled()? View.VISIBLE: View.GONE;
    }

    /**
     * Photos show only when the card is selected, and the delivery and note rows only when it is
     * not selected and the rating is non-zero. For example, an unselected card rated 4.0 shows
     * delivery and note and hides photos.
     */
    public int getDeliveryVisibility(){
        return !isRatingEnabled() && getRating() != 0? View.VISIBLE: View.GONE;
    }

    public int getNoteVisibility(){
        return !isRatingEnabled() && getRating() != 0? View.VISIBLE: View.GONE;
    }

    /**
     * A string of 90 or more characters is cut to its first 90 and gets " ...read more" colored
     * with the color_green resource. A 120-character name gives 90 characters plus the
     * 13-character suffix, with the span covering positions 90 to 103. Exactly 90 characters also
     * gets the suffix, while null or shorter strings come back unchanged.
     */
    private CharSequence truncate(String val){
        if (val!=null && val.length() >= 90) {
            String finalText = val.substring(0,90);
            Spannable wordtoSpan = new SpannableString(finalText.concat(" ...read more"));
            wordtoSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_green)), finalText.length(), wordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return wordtoSpan;
        }
        return val;
    }
}
