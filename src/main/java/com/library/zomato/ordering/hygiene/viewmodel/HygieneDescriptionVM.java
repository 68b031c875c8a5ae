/*
 * Takes only the HygieneDescription out of the row; the rating scale list is not read here.
 */
package com.library.zomato.ordering.hygiene.viewmodel;

import com.library.zomato.ordering.hygiene.data.HygieneDescription;
import com.library.zomato.ordering.hygiene.model.rvdata.HygieneDescRvData;
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel;

/**
 * Binds the description card: its title and paragraph.
 */
public class HygieneDescriptionVM extends BaseViewModel<HygieneDescRvData> {

    private HygieneDescription description;

    @Override
    public void setItem(HygieneDescRvData item) {
        // A null row leaves both getters returning null. notifyChange makes the bound views read
        // every getter again.
        description = item == null ? null : item.getHygieneDescription();
        notifyChange();
    }

    public String getTitleText() {
        return description == null ? null : description.getTitle();
    }

    public String getDescText() {
        return description == null ? null : description.getDescription();
    }
}
