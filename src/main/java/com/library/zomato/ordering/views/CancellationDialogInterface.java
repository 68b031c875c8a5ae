/*
 * Builder contract that adds order items to the button dialog builder and returns the builder so
 * calls can chain.
 */
package com.library.zomato.ordering.views;

import com.library.zomato.ordering.data.OrderItem;
import com.zomato.ui.android.dialog.ButtonDialogBuilder;

import java.util.ArrayList;

public interface CancellationDialogInterface extends ButtonDialogBuilder {
    ButtonDialogBuilder setOrderItemsItems(ArrayList<OrderItem> costItems);
}
