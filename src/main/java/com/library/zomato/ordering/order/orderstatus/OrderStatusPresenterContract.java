/*
 * Operations the screen calls on its presenter: loading the cart and active orders, discarding the
 * cart, and building checkout arguments.
 */
package com.library.zomato.ordering.order.orderstatus;

import android.os.Bundle;

public interface OrderStatusPresenterContract{
    void fetchTabs();
    void fetchSavedCart();
    void fetchActiveOrders();
    void discardCart();
    Bundle getCheckoutBundle(int resId);
    boolean isActiveOrdersCallRunning();
    void tabAvailable(boolean available);
}
