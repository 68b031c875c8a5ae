/*
 * Calls that PinMapPresenter makes on its view, PinMapActivity, to show loading, failure, a placed
 * pin, a confirmation dialog, a saved address or a cart reset.
 */
package com.library.zomato.ordering.order.address.map;

import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.order.address.model.Map;
import com.library.zomato.ordering.order.address.model.Screen;

public interface PinMapInterface {
    void onAddressSaved( UserAddress userAddress);
    void onApiResponseFailure();
    void showProgressBar();
    void onPinFound( Screen screen,  Map map, double Lat, double Lng);
    void showAddressDialog(String message);
    void moveCameraToPin(double lat,double lng);
    void closeCart( UserAddress userAddress);
    void getPreciseLocation();
}
