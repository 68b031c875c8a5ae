/*
 * Lists what the home presenter asks of its screen: refresh the cart icon, start logging, switch
 * pages, pass activity results to fragments and show the outlet bottom sheet.
 */
package com.library.zomato.ordering.nitro.home;

import android.content.Intent;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;

import java.util.ArrayList;

public interface HomeActivityViewInterface {

    void updateCartIcon();

    void fireThirdPartyLoggingAsync();

    void selectPage(int position);

    void sendOnActivityResultToFragments(int requestCode, int resultCode, Intent data);

    void showBottomSheet(final ArrayList<RestaurantHomeVHData> dataList, final RestaurantHomeVHData data);
}
