/*
 * Row data for the delivery-details section of the combo page. It keeps every field and the
 * constructor of DeliveryDetailsRvData and only overrides getType, so the combo adapter pairs it
 * with ComboDeliveryInfoVH and casts it on bind.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.data;

import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.combo.recyclerview.ComboRVItemType;

public class ComboDeliveryData extends DeliveryDetailsRvData {

    public ComboDeliveryData(String title, String subTitle, boolean isDeliveryInfo, String btnText, String btnUrl) {
        super(title, subTitle, isDeliveryInfo, btnText, btnUrl);
    }

    @Override
    public int getType() {
        return ComboRVItemType.COMBO_DELIVERY;
    }
}
