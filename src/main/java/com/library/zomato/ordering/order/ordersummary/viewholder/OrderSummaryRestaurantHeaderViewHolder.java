/*
 * Shows a restaurant's name and address from the key and value of a KeyValueStringPairData. Both
 * text views are looked up once in the constructor.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class OrderSummaryRestaurantHeaderViewHolder extends RecyclerView.ViewHolder {

    NitroTextView restName;
    NitroTextView restAddress;

    public OrderSummaryRestaurantHeaderViewHolder(View view) {
        super(view);
        restName = (NitroTextView) view.findViewById(R.id.restaurant_name);
        restAddress = (NitroTextView) view.findViewById(R.id.restaurant_address);
    }

    /**
     * Both texts are set as given, with no empty check, and the visibility of either view is never
     * changed here.
     */
    public void bindDataToView(KeyValueStringPairData data) {
        restName.setText(data.getKeyText());
        restAddress.setText(data.getValueText());
    }

}
