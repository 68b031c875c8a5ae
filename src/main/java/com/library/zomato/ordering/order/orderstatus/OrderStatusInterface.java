/*
 * Operations the presenter calls on the order status screen: showing or removing the last built
 * order, listing active orders, toggling the loader and no-content view, offering an unrated
 * order, and reporting whether the tab has anything to show.
 */
package com.library.zomato.ordering.order.orderstatus;

import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;

import java.util.ArrayList;

/**
 * Presenter to view contract
 */
public interface OrderStatusInterface {

    void showLastBuiltOrder(boolean show, OrderItemCardData savedCartData);
    void showNoContentView(boolean show);
    void hideNoContentView();
    void showActiveOrders(ArrayList<OrderItemCardData> data);
    void setLoaderVisibility(boolean show);
    void showUnrateOrder(ZTab unratedOrderTab);
    void tabAvailable(boolean available);
}
