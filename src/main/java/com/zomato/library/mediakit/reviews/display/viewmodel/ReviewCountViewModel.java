/*
 * Formats the review count of a ReviewRatingItem as the number followed by a singular or plural
 * label string resource.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.display.data.ReviewRatingItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ReviewCountViewModel extends BaseViewModel {

    private ReviewRatingItem summary;

    public void setSummary(ReviewRatingItem summary) {
        this.summary = summary;
        notifyChange();
    }

    public String getCountText() {
        // Only counts above 1 take the plural resource, so 0 and 1 both use review_small. A count
        // of 3 becomes "3 " followed by the reviews string.
        return summary.getCount() + " " + ResourceUtils.getString(summary.getCount() > 1 ? R.string.reviews : R.string.review_small);
    }

    @Override
    public void setItem(Object item) {
        setSummary((ReviewRatingItem) item);
    }
}
