/*
 * Unpacks the Category of a category row into four strings for the layout. Each getter returns
 * null until setItem gets a row with a category.
 */
package com.library.zomato.ordering.hygiene.viewmodel;

import com.library.zomato.ordering.hygiene.data.Category;
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneRatingDetailsRvData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

/**
 * Binds an audited category: its icon, title and description, and its rating badge.
 */
public class HygieneRatingDetailsVm extends BaseViewModel<HygieneRatingDetailsRvData> {

    private Category category;

    @Override
    public void setItem(HygieneRatingDetailsRvData item) {
        category = item == null ? null : item.getCategory();
        // notifyChange is what makes a reused holder's views pick up the new category.
        notifyChange();
    }

    public String getTitle() {
        return category == null ? null : category.getTitle();
    }

    public String getSubtitle() {
        // The subtitle comes from the category's description field, not from a separate subtitle.
        return category == null ? null : category.getDescription();
    }

    public String getLeftImageUrl() {
        return category == null ? null : category.getLeftImage();
    }

    public String getRightImageUrl() {
        return category == null ? null : category.getRightImage();
    }
}
