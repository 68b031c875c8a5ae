/*
 * Holds the no-location layout's image, current-location button and manual-location view, each
 * found once from the given root. The fields are package-private, so only code in this package can
 * wire their clicks.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.buttons.ZUKButton;

public class NoLocationLayoutViewHolder {

    View rootView;
    ImageView imageView;
    ZUKButton useCurrentLocationButton;
    View manualLocation;

    public NoLocationLayoutViewHolder(View view) {
        rootView = view;
        imageView = view.findViewById(R.id.location_imageview);
        useCurrentLocationButton = view.findViewById(R.id.use_location_button);
        manualLocation = view.findViewById(R.id.manual_location_button);
    }
}
