package com.library.zomato.ordering.order.history.recyclerview.data;

/**
 * Marks the list items that show one order as a card (past, favourite or active order), so the
 * order lists can tell them from headers and loaders.
 */
public interface OrderItemCardType {
}
