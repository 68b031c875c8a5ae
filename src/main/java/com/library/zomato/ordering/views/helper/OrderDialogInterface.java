package com.library.zomato.ordering.views.helper;

import com.library.zomato.ordering.data.OrderItem;
import com.zomato.ui.android.dialog.DialogBuilder;

import java.util.ArrayList;

/**
 * A dialog builder that can list order items in place of its message.
 */
public interface OrderDialogInterface {

    DialogBuilder setOrderItemsItems(ArrayList<OrderItem> orderItems);
}
