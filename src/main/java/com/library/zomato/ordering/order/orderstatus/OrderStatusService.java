package com.library.zomato.ordering.order.orderstatus;

import com.library.zomato.ordering.data.ZTabsCollection;

import e.b.f;
import e.b_2;

interface OrderStatusService {
    /**
     * The response also carries unrated tabs, which the presenter reads for the rating prompt.
     */
    @f(a = "order/minttabs.json")
    b_2<ZTabsCollection.Response> getActiveOrders();
}
