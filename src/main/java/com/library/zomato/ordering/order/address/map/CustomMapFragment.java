package com.library.zomato.ordering.order.address.map;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map of the pin screen: hands its map to the caller once it is ready.
 */
public class CustomMapFragment extends SupportMapFragment {

    public void getMap(OnMapReadyCallback callback) {
        getMapAsync(callback);
    }
}
