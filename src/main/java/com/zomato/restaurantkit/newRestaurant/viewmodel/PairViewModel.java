/*
 * Groups two IconTextViewModel instances, fixed at construction, so one layout can bind both
 * through getFirst and getSecond.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.ui.android.mvvm.viewmodel.SimpleViewModel;

public class PairViewModel extends SimpleViewModel {

    private IconTextViewModel first, second;

    public PairViewModel(IconTextViewModel first, IconTextViewModel second) {
        this.first = first;
        this.second = second;
    }

    public IconTextViewModel getFirst() {
        return first;
    }

    public IconTextViewModel getSecond() {
        return second;
    }
}
