/*
 * Extends CartOrderItemVH for a discounted cart item. After the base bind fills the shared views,
 * it shows the discounted price next to the original price struck through, a description, a
 * sub-description, an optional delivery-time text, a discount tag and a maximum-quantity line.
 * unitPrice, priceWithoutDiscount, desc and subDescription come from the base class.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;

public class CartOrderBMDItemVH extends CartOrderItemVH {

    private Tag discountTag;
    private NitroTextView maxText;
    private NitroTextView deliveryTimeText;
    private IconFont deliveryDot;

    public CartOrderBMDItemVH(View itemView) {
        super(itemView);
        discountTag = (Tag) itemView.findViewById(R.id.discount_tag);
        maxText = (NitroTextView) itemView.findViewById(R.id.max_text);
        deliveryTimeText = (NitroTextView) itemView.findViewById(R.id.delivery_time);
        deliveryDot = (IconFont) itemView.findViewById(R.id.delivery_dot_separator);
        deliveryTimeText = (NitroTextView) itemView.findViewById(R.id.delivery_time);
    }

    @Override
    public void bind(final CartPageOrderItemData order, final CartItemViewHolderListener listener) {
        // The base bind must run first so the settings below override whatever it set on the
        // inherited views.
        super.bind(order, listener);

        unitPrice.setVisibility(View.VISIBLE);
        // unitPrice shows the discounted price, and priceWithoutDiscount shows the unit price
        // struck through. OR-ing the paint flag keeps the flags already set.
        unitPrice.setText(order.getDiscountPrice());
        priceWithoutDiscount.setVisibility(View.VISIBLE);
        priceWithoutDiscount.setText(order.getUnitPrice());
        priceWithoutDiscount.setPaintFlags(priceWithoutDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        desc.setVisibility(View.VISIBLE);
        desc.setTextViewType(6);
        desc.setText(order.getOrderData().getSubText());
        // The delivery text and its dot separator are shown or hidden together, so the dot never
        // appears on its own.
        if (!TextUtils.isEmpty(order.getCartSubText())) {
            deliveryTimeText.setText(order.getCartSubText());
            deliveryTimeText.setVisibility(View.VISIBLE);
            deliveryDot.setVisibility(View.VISIBLE);
        } else {
            deliveryTimeText.setVisibility(View.GONE);
            deliveryDot.setVisibility(View.GONE);
        }
        subDescription.setVisibility(View.VISIBLE);
        subDescription.setText(order.getOrderData().getDesc());

        // Passes the discount tag field to setTags.
        setTags(order.getOrderData().getTopTag(), discountTag);

        maxText.setVisibility(View.VISIBLE);
        // The maximum quantity is put into the R.string.maximum_cart format string through
        // String.format. Its placeholder must accept the type returned by getMaxQuantity, or
        // formatting throws.
        maxText.setText(String.format(ResourceUtils.getString(R.string.maximum_cart), order.getOrderData().getMaxQuantity()));
    }

    /**
     * Hides the tag when there is no top tag. Otherwise it sets the tag text and parses the text
     * and background colour strings through UiUtils.parseColorSafe.
     */
    private void setTags(MealsTag topTag, Tag discountTag) {
        if (topTag != null) {
            discountTag.setVisibility(View.VISIBLE);
            discountTag.setTagText(topTag.getText());
            discountTag.setTagTextColor(UiUtils.parseColorSafe(topTag.getTextColor()));
            discountTag.setTagColor(UiUtils.parseColorSafe(topTag.getTextBgColor()));
        } else {
            discountTag.setVisibility(View.GONE);
        }
    }
}
