/*
 * Supplies a TextPair's title and subtitle to a header view, and getCount turns the subtitle's
 * presence into a visibility value. setData, or setItem, stores the pair and calls notifyChange; a
 * null pair gives null texts.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.TextUtils;
import android.view.View;
import com.zomato.restaurantkit.newRestaurant.items.TextPair;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderTextProvider;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;

public class TitleViewModel extends BaseViewModel implements HeaderTextProvider{

    private TextPair data;

    @Override
    public void setItem(Object data) {
        setData((TextPair) data);
    }

    public void setData(TextPair data) {
        this.data = data;
        notifyChange();
    }

    @Override
    public CharSequence getTitle() {
        return data==null ? null : data.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return data==null ? null : data.getSubtitle();
    }

    @Override
    public int getCount() {
        // Returns a View visibility constant rather than a count: VISIBLE when the subtitle is
        // non-empty, and GONE for a null pair or an empty subtitle.
        return data!=null && !TextUtils.isEmpty(data.getSubtitle()) ? View.VISIBLE : View.GONE;
    }
}
