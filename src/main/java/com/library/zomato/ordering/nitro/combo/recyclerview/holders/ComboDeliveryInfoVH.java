/*
 * Reuses the cart's delivery-details holder for the combo list and changes only how it looks. The
 * constructor sets the padding and location icons once. Each bind lets the parent class fill in
 * the content, then forces a white background.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.holders;

import android.graphics.Color;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.DeliveryDetailsRvViewHolder;
import com.zomato.commons.resources.ResourceUtils;

public class ComboDeliveryInfoVH extends DeliveryDetailsRvViewHolder {
    public ComboDeliveryInfoVH(View itemView, View.OnClickListener correctLocationListener, View.OnClickListener incorrectLocationListener, boolean resMarkedClosed) {
        super(itemView,correctLocationListener,incorrectLocationListener,resMarkedClosed);
        // All four edges get the same side-padding dimension, converted from float to whole
        // pixels.
        root.setPadding((int) ResourceUtils.getDimension(R.dimen.nitro_side_padding), (int) ResourceUtils.getDimension(R.dimen.nitro_side_padding), (int) ResourceUtils.getDimension(R.dimen.nitro_side_padding), (int) ResourceUtils.getDimension(R.dimen.nitro_side_padding));
        correctLocationIcon = ResourceUtils.getString(R.string.iconfont_map_pin_filled);
        inCorrectLocationIcon = ResourceUtils.getString(R.string.iconfont_map_pin_filled);
    }

    @Override
    public void bindData(DeliveryDetailsRvData deliveryDetailsRvData) {
        super.bindData(deliveryDetailsRvData);
        // This is set after super.bindData, so white is the last background applied on every bind.
        root.setBackgroundColor(Color.WHITE);
    }
}
