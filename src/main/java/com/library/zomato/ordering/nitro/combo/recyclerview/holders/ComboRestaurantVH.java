/*
 * Shows a restaurant row in the combo list. The home-feed holder binds it first, then cuisine,
 * cost, tag and separator views are hidden. Any discount text is moved into the delivered-by line,
 * and the top separator appears on every row except the first.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.holders;

import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.zomato.ui.android.model.TypedItem;

public class ComboRestaurantVH extends RestaurantHomeVH {

    public ComboRestaurantVH(View itemView) {
        super(itemView, null);
    }

    @Override
    public void bind(TypedItem v) {
        super.bind(v);
        cuisinesTv.setVisibility(View.GONE);
        cftTv.setVisibility(View.GONE);
        costPerPersonTv.setVisibility(View.GONE);
        zomatoExclusiveTag.setVisibility(View.GONE);
        discountTag.setVisibility(View.GONE);
        dashedSeparartor.setVisibility(View.GONE);
        itemView.findViewById(R.id.if_delivered_by_zomato).setVisibility(View.GONE);
        // The check reads discountString, but the text shown is fullDiscountString; both are as
        // left by the base bind.
        if (!TextUtils.isEmpty(discountString)) {
            deliveredByZomatoTv.setText(fullDiscountString);
            deliveredByZomatoTv.setTextColorType(3);
            deliveredByZomatoTv.setVisibility(View.VISIBLE);
            deliveredByZomatoTv.setTextViewType(17);
        } else deliveredByZomatoTv.setVisibility(View.GONE);
        treatsTv.setTextViewType(17);
        // The bound item must be a RestaurantHomeVHData for this cast to succeed.
        boolean isFirst = ((RestaurantHomeVHData)v).isFirst();
        showTopSeparator(!isFirst);
    }
}
