/*
 * Shows an AboutItem's subtitle cut to a length limit with a trailing ellipsis, and lets the view
 * lift that limit to reveal the whole text.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.restaurantkit.BR;
import com.zomato.restaurantkit.newRestaurant.items.AboutItem;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class ExpandableTextViewModel extends BaseViewModel {

    private String text;

    private int maxLength = 3;

    @Override
    public void setItem(Object item) {
        bind((AboutItem) item);
    }

    /**
     * Resets the limit to 100 characters on every bind, so a recycled row comes back collapsed.
     */
    public void bind(AboutItem res) {
        this.text = res.getSubtitle();
        maxLength = 100;
        notifyChange();
    }

    public void expand() {
        setMaxLength(text.length());
    }


    /**
     * Example: 150 characters at limit 100 give the first 100 characters plus "...".
     */
    public String getDisplayText() {
        if (text.length() > maxLength) {
            return text.substring(0, maxLength) + "...";
        }
        return text;
    }

    public boolean isTruncated() {
        return text.length() > maxLength;
    }

    private void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        notifyPropertyChanged(BR.showFooter);
        notifyPropertyChanged(BR.description);
    }
}
