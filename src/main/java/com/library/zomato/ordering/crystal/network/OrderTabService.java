/*
 * Declares the Retrofit reads for a placed order: the tab details, a reorder payload and live
 * tracking data, each returned as an unsent Call.
 */
package com.library.zomato.ordering.crystal.network;

import com.library.zomato.ordering.crystal.data.runnr.TrackOrderResponse;
import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.TabResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface OrderTabService {

    //fetches the tab object
    @GET("order/tab.json/{tabID}")
    Call<TabResponse> getTabDetails(@Path("tabID") int tabID);

    /**
     * The tab id is sent as tab_id, and the map adds further query parameters beside it.
     */
    @GET("order/reorder.json")
    Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> getReOrderTab(@Query("tab_id") int tabId, @QueryMap Map<String, String> map);

    /**
     * Takes a long tab id, unlike the int that getTabDetails takes; CrystalMapRepository polls
     * this endpoint.
     */
    @GET("order/track/{tabID}")
    Call<TrackOrderResponse> getTrackingInfo(@Path("tabID") long tabID);
}
