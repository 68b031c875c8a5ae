package com.library.zomato.ordering.order.payments;

import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;

/**
 * Filters the bill lines of an order: those shown to the user, and those sent back to the server.
 */
public final class PaymentsFragment {

    private PaymentsFragment() {
    }

    /**
     * The items that are not hidden, in order; an empty list for null.
     */
    public static ArrayList<OrderItem> populateVisibleItems(ArrayList<OrderItem> items) {
        ArrayList<OrderItem> visible = new ArrayList<>();
        if (items != null) {
            for (OrderItem item : items) {
                if (item != null && !item.isHidden()) {
                    visible.add(item);
                }
            }
        }
        return visible;
    }

    /**
     * The items the server wants back, in order (those not marked deter_sending_item); an empty
     * list for null.
     */
    public static ArrayList<OrderItem> populateItemsToSendToBackend(ArrayList<OrderItem> items) {
        ArrayList<OrderItem> toSend = new ArrayList<>();
        if (items != null) {
            for (OrderItem item : items) {
                if (item != null && !item.shouldDeterSendingItem()) {
                    toSend.add(item);
                }
            }
        }
        return toSend;
    }
}
