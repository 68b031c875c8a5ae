/*
 * Retrofit endpoint: a GET of order/minttabs.json, relative to the provider's base URL, returning
 * the tabs collection.
 */
package com.library.zomato.ordering.order.orderstatus;

import com.library.zomato.ordering.data.ZTabsCollection;

import retrofit2.http.GET;
import retrofit2.Call;

interface OrderStatusService {
    @GET("order/minttabs.json")
    Call<ZTabsCollection.Response> getActiveOrders();
}
