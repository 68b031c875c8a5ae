package com.library.zomato.ordering.crystal.network;

import com.library.zomato.ordering.crystal.data.runnr.TrackOrderResponse;
import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.TabResponse;

import e.b_2;
import e.b.f;
import e.b.s;
import e.b.t;
import e.b.u;

import java.util.Map;

/**
 * Requests for tab details, reorder and tracking. getTabDetails uses the same path as the one in
 * CrystalNetworkService.
 */
public interface OrderTabService {

    //fetches the tab object
    @f(a = "order/tab.json/{tabID}")
    b_2<TabResponse> getTabDetails(@s(a = "tabID") int tabID);

    @f(a = "order/reorder.json")
    b_2<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> getReOrderTab(@t(a = "tab_id") int tabId, @u Map<String, String> map);

    /**
     * Takes a long tab id, matching the long that CrystalMapRepository reads from its bundle.
     */
    @f(a = "order/track/{tabID}")
    b_2<TrackOrderResponse> getTrackingInfo(@s(a = "tabID") long tabID);
}
