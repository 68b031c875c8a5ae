/*
 * Callbacks NitroSearchPresenter uses to make the activity add the search fragment and show the
 * chain-outlets bottom sheet.
 */
package com.library.zomato.ordering.nitro.home.search;

import android.os.Bundle;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;

import java.util.ArrayList;

public interface NitroSearchViewInterface {
    void addSearchFragment(Bundle bundle);
    void showBottomSheet(ArrayList<RestaurantHomeVHData> dataList, RestaurantHomeVHData dataItem);
}
