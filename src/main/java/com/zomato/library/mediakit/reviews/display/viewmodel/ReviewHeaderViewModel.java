/*
 * Binds a ReviewTextItem header, hiding the title or subtitle when it is empty. isEditEnabled
 * delegates to callback.isLoading, which in both list view models requests the next page and
 * returns true, so evaluating this binding triggers paging.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.zomato.library.mediakit.reviews.display.adapter.ReviewListView;
import com.zomato.library.mediakit.reviews.display.data.ReviewTextItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ReviewHeaderViewModel extends BaseViewModel {

    private final ReviewListView callback;

    ReviewTextItem review;

    public ReviewHeaderViewModel(ReviewListView callback) {
        this.callback = callback;
    }

    public void setReview(ReviewTextItem review) {
        this.review = review;
        notifyChange();
    }

    public String getTitle() {
        return review.getTitle();
    }

    public String getSubtitle() {
        return review.getSubtitle();
    }

    public boolean isEditEnabled() {
        // callback must be non-null here, since it is dereferenced directly.
        return callback.isLoading();
    }

    public int getTitleVisibility() {
        // TextUtils.isEmpty treats both null and "" as empty, giving GONE.
        if (TextUtils.isEmpty(review.getTitle())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public int getSubtitleVisibility() {
        if (TextUtils.isEmpty(review.getSubtitle())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    @Override
    public void setItem(Object item) {
        setReview((ReviewTextItem) item);
    }
}
