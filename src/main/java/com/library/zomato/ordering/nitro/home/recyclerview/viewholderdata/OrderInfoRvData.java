/*
 * Wraps one order-info object as a home list row whose view type is the adapter's info-view
 * constant, so the adapter can route it by that type.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import com.library.zomato.ordering.data.OrderInfoObject;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.zomato.ui.android.model.TypedItem;

public class OrderInfoRvData extends TypedItem {

    OrderInfoObject data;

    public OrderInfoRvData(OrderInfoObject data){
        this.data = data;
    }

    public OrderInfoObject getData() {
        return data;
    }

    public void setData(OrderInfoObject data) {
        this.data = data;
    }

    @Override
    public int getType() {
        return NitroHomeRvAdapter.ITEM_INFO_VIEW;
    }
}
