/*
 * Holds the footer's call button and sets its label from OrderSummaryCallData. The button is
 * looked up once in the constructor, so each bind only updates the text.
 */
package com.library.zomato.ordering.order.ordersummary.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.zomato.ui.android.buttons.ZTextButton;

public class OrderSummaryFooterViewHolder extends RecyclerView.ViewHolder {

    private ZTextButton callRestaurant;

    public OrderSummaryFooterViewHolder(View itemView) {
        super(itemView);
        initialise(itemView);
    }

    private void initialise(View view) {
        callRestaurant = (ZTextButton) view.findViewById(R.id.text_button_call_restaurant);
    }

    /**
     * callData must be non-null. Its text goes to the button as given, with no empty check and no
     * change to visibility.
     */
    public void bindDataToView(OrderSummaryCallData callData) {
        callRestaurant.setText(callData.getText());
    }

}
