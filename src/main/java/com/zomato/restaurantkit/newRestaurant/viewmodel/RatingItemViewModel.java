/*
 * Holds one label and percentage for a rating breakdown row and formats them as "label - N%", with
 * the percent part colored blue via UiUtils.buildStyledText.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.util.UiUtils;

public class RatingItemViewModel extends BaseViewModel {

    private String label;
    private int percent;

    public RatingItemViewModel(String label, int percent) {
        this.label = label;
        this.percent = percent;
        notifyChange();
    }

    public SpannableString buildSpannableText () {
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.z_color_blue));
        // For label "Food" and percent 80, the parts are "Food - " and "80%", and the blue span
        // goes with the second part.
        return UiUtils.buildStyledText((getLabel() + " - "), (getPercent() + "%"), null, span);
    }

    public String getLabel() {
        return label;
    }

    public int getPercent() {
        return percent;
    }

    public boolean hasLabel () {
        // True when the label is non-empty, or when percent is 0 regardless of label. For example,
        // an empty label with 0 gives true, while an empty label with 40 gives false.
        return !TextUtils.isEmpty(getLabel()) || getPercent() == 0;
    }
}
