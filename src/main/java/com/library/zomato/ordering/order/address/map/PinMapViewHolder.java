/*
 * Looks up the pin-map screen's views once from the given root and keeps them in fields for the
 * screen code to fill. The no-data container is wrapped in a NoContentHolder so it can be driven
 * as an empty-state overlay.
 */
package com.library.zomato.ordering.order.address.map;

import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

class PinMapViewHolder {

    LinearLayout dataContainer;
    NitroTextView pinMapPageHeading;
    NitroTextView addressAlias;
    NitroTextView address;
    NitroTextView mapDesc;
    NitroTextView pinMapPageDesc;
    ZImageView mapPin;
    ZUKButton save;
    NoContentHolder overlayViewHolder;

    /**
     * Each lookup casts to the view type the screen expects; if an id is missing from the layout,
     * findViewById returns null and that field stays null.
     */
    PinMapViewHolder(View viewHolder) {
        dataContainer = (LinearLayout) viewHolder.findViewById(R.id.pin_map_data_container);
        pinMapPageHeading = (NitroTextView) viewHolder.findViewById(R.id.pin_map_page_heading);
        addressAlias = (NitroTextView) viewHolder.findViewById(R.id.pin_map_address_alias);
        address = (NitroTextView) viewHolder.findViewById(R.id.pin_map_address);
        mapDesc = (NitroTextView) viewHolder.findViewById(R.id.pin_map_map_desc);
        pinMapPageDesc = (NitroTextView) viewHolder.findViewById(R.id.pin_map_page_desc);
        mapPin = (ZImageView) viewHolder.findViewById(R.id.pin_map_pin);
        save = (ZUKButton) viewHolder.findViewById(R.id.pin_map_save);
        overlayViewHolder = new NoContentHolder(viewHolder.findViewById(R.id.pin_map_no_data_container));
    }
}
