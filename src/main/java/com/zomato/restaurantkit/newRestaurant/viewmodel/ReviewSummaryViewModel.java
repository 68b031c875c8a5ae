/*
 * Exposes a TitlePriceItem as a review summary. The reviewer name comes from its title, the rating
 * from its price text, the review text from its description, verification from its expanded flag
 * and likes from its vertical padding. Either constructor with an item, or setReviewData, sets the
 * item and calls notifyChange.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;
import com.zomato.restaurantkit.newRestaurant.items.common.TitlePriceItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ReviewSummaryViewModel extends BaseViewModel {

    private TitlePriceItem data;

    @Override
    public void setItem(Object data) {
        setReviewData((TitlePriceItem) data);
    }

    public ReviewSummaryViewModel(TitlePriceItem review) {
        this.data = review;
        notifyChange();
    }

    public ReviewSummaryViewModel() {
    }

    public void setReviewData(TitlePriceItem data) {
        this.data = data;
        notifyChange();
    }

    /**
     * Every getter dereferences data directly. A view model made with the no-argument constructor
     * needs setReviewData or setItem before any getter is called, or a NullPointerException
     * follows.
     */
    public String getReviewerName(){
        return data.getTitle();
    }

    public String getRating(){
        return data.getPriceText();
    }

    public String getReviewText(){
        return data.getDescription();
    }

    public boolean hasText(){
        return !TextUtils.isEmpty(data.getPriceText());
    }

    public boolean hasDate(){
        return !TextUtils.isEmpty(data.getDescription());
    }

    public boolean isVerified(){
        return data.isExpanded();
    }

    public int getLikes(){
        return data.getVerticalPadding();
    }

}
