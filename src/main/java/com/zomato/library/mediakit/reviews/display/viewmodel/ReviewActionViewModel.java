/*
 * Binds a ReviewCommentItem to an action row. getText shows the item's text, and a button click
 * calls clearReviews on the ReviewListView given at construction, when that view is present.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.view.View;

import com.zomato.library.mediakit.reviews.display.adapter.ReviewListView;
import com.zomato.library.mediakit.reviews.display.data.ReviewCommentItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ReviewActionViewModel extends BaseViewModel {

    ReviewListView callback;

    ReviewCommentItem review;

    public ReviewActionViewModel(ReviewListView callback) {
        this.callback = callback;
    }

    public void setReview(ReviewCommentItem review) {
        this.review = review;
        notifyChange();
    }

    public void onButtonClick(View view) {
        if (callback != null) {
            callback.clearReviews();
        }
    }

    /**
     * setReview or setItem must run first, because this dereferences the bound item.
     */
    public String getText() {
        return review.getText();
    }

    @Override
    public void setItem(Object item) {
        setReview((ReviewCommentItem) item);
    }
}
