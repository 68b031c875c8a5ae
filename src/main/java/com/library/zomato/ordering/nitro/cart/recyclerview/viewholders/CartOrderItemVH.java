/*
 * Binds one cart line item into a recycled row. The constructor looks up each child view once and
 * records the default colors of the two special-item texts. bind then fills the title,
 * description, prices, special-item texts, quantity stepper and tag image from a
 * CartPageOrderItemData. Each branch sets visibility, and color where needed, both ways, so a row
 * reused for a different item keeps nothing from the last one. Stepper taps update the shown count
 * at once and report the change through CartItemViewHolderListener with the adapter position.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.font.FontLoader;

public class CartOrderItemVH extends RecyclerView.ViewHolder {
    protected NitroTextView title;
    protected NitroTextView desc;
    protected NitroTextView subDescription;
    protected NitroTextView unitPrice;
    protected NitroTextView priceWithoutDiscount;
    protected NitroTextView itemTotalPrice;
    protected ImageView vegNonVegIconImage;
    protected ZStepper stepper;
    protected Context context;
    /**
     * Read from this field rather than captured, so the stepper callbacks use the listener from
     * the latest bind. When it is null, taps neither change the count nor report anything.
     */
    protected CartItemViewHolderListener menuPageMenuItemListener;
    protected NitroTextView specialItemBottomText;
    protected NitroTextView specialItemDiscountString;
    /**
     * Colors the layout gives these two views, read once here. bind restores them when an item has
     * no custom bottom-text color after an earlier item on this row set one.
     */
    private ColorStateList defaultBottomTextColor;
    private ColorStateList defaultDiscountStringColor;

    public CartOrderItemVH(View v) {
        super(v);
        title = v.findViewById(R.id.item_name);
        desc = v.findViewById(R.id.tv_cart_item_desc);
        unitPrice = v.findViewById(R.id.tv_item_unit_price);
        itemTotalPrice = v.findViewById(R.id.tv_item_total_price);
        vegNonVegIconImage = v.findViewById(R.id.item_image_tag);
        stepper = v.findViewById(R.id.stepper_menu_item);
        subDescription= v.findViewById(R.id.tv_cart_item_sub_desc);
        priceWithoutDiscount = v.findViewById(R.id.tv_old_item_price);
        context = v.getContext();
        specialItemBottomText = v.findViewById(R.id.treats_bottom_font_text_view);
        specialItemDiscountString = v.findViewById(R.id.special_item_discounted_price);
        defaultBottomTextColor = specialItemBottomText.getTextColors();
        defaultDiscountStringColor = specialItemDiscountString.getTextColors();
    }

    /**
     * Null data returns at once, leaving the row showing whatever it last held.
     */
    public void bind(final CartPageOrderItemData data, CartItemViewHolderListener listener) {
        if (data == null) {
            return;
        }


        this.menuPageMenuItemListener = listener;

        title.setText(data.getTitle());
        // Plans get a fixed treats color. Other items reset the color type, which also clears a
        // plan color left on a reused row.
        if(data.isPlan()){
            title.setTextColor(ResourceUtils.getColor(R.color.color_treats_text));
        } else {
            title.setTextColorType(0);
        }
        desc.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Regular));
        // Plans never show a description. Other items show it when the customizations or the
        // description is non-empty, and customizations win: customizations "Extra cheese" with
        // description "Thin crust" shows "Extra cheese".
        if ((!TextUtils.isEmpty(data.getItemCustomizations()) || !TextUtils.isEmpty(data.getDescription())) && !data.isPlan()) {
            desc.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getItemCustomizations())) {
                desc.setText(data.getItemCustomizations());
            } else {
                desc.setText(data.getDescription());
            }
        } else {
            // empty view
            desc.setVisibility(View.GONE);
        }


        // A discount needs both a non-empty discount price and the applicable flag; the regular
        // unit price is then struck through beside the discount price. If either is missing, plans
        // prefer their price display text and the old-price view is hidden.
        if (!TextUtils.isEmpty(data.getDiscountPrice()) && data.isDiscountApplicable()) {
            priceWithoutDiscount.setVisibility(View.VISIBLE);
            priceWithoutDiscount.setText(data.getUnitPrice());
            priceWithoutDiscount.setTextColor(ResourceUtils.getColor(R.color.strike_off_color_cart));
            // OR-ing keeps the view's other paint flags. This view only ever shows the struck
            // price, so the flag is never cleared.
            priceWithoutDiscount.setPaintFlags(priceWithoutDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            unitPrice.setText(data.getDiscountPrice());
        } else {
            if(data.isPlan() && !TextUtils.isEmpty(data.getPriceDisplayText())){
                unitPrice.setText(data.getPriceDisplayText());
            } else {
                unitPrice.setText(data.getUnitPrice());
            }
            priceWithoutDiscount.setVisibility(View.GONE);
        }

        itemTotalPrice.setText(data.getTotalItemCost());

        if (TextUtils.isEmpty(data.getItemBottomText())) {
            specialItemBottomText.setVisibility(View.GONE);
        } else {
            specialItemBottomText.setVisibility(View.VISIBLE);
            specialItemBottomText.setText(data.getItemBottomText());
            if (!TextUtils.isEmpty(data.getItemBottomTextColor())) {
                specialItemBottomText.setTextColor(Color.parseColor(data.getItemBottomTextColor()));
            } else {
                specialItemBottomText.setTextColor(defaultBottomTextColor);
            }
        }

        // The saving string takes the same custom color as the bottom text and otherwise falls
        // back to its own layout default.
        if (TextUtils.isEmpty(data.getSpecialItemSavingPriceString())) {
            specialItemDiscountString.setVisibility(View.GONE);
        } else {
            specialItemDiscountString.setVisibility(View.VISIBLE);
            specialItemDiscountString.setText(data.getSpecialItemSavingPriceString());
            if (!TextUtils.isEmpty(data.getItemBottomTextColor())) {
                specialItemDiscountString.setTextColor(Color.parseColor(data.getItemBottomTextColor()));
            } else {
                specialItemDiscountString.setTextColor(defaultDiscountStringColor);
            }
        }

        stepper.setVisibility(View.VISIBLE);
        final int countType;
        final int colorType;
        // Plans get count type 1 and color type 2, treats free dishes get 2 and 2, and all other
        // items get 2 and 1. Both are final so the stepper callbacks below can reuse them when
        // reconfiguring.
        if (data.isPlan()) {
            countType = 1;
            colorType = 2;
        } else if(data.isTreatsFreeDish()) {
            countType = 2;
            colorType = 2;
        } else {
            countType = 2;
            colorType = 1;
        }
        stepper.configure(data.getQuantity(), colorType, countType);

        stepper.setStepperInterface(new ZStepper.StepperListener() {
            @Override
            public void onIncrement() {
                if (menuPageMenuItemListener != null) {
                    // On the combo page, an item already at its max quantity is not incremented.
                    // The stepper is reset to the bound quantity, and the listener gets an error
                    // title and the max-limit message formatted with that max; a max of 3 fills
                    // the message with 3.
                    if (MenuSingleton.getInstance().isFromComboPage() && data.getOrderData().getQuantity() == data.getOrderData().getMaxQuantity()) {
                        stepper.configure(data.getQuantity(), colorType, countType);
                        menuPageMenuItemListener.onMaxQuantityAdded(ResourceUtils.getString(R.string.oops),String.format(ResourceUtils.getString(R.string.max_cart_limit), data.getOrderData().getMaxQuantity()));
                        return;
                    }
                    // Otherwise the shown count goes up by one before the listener is told, so the
                    // row shows the tap without waiting for a rebind.
                    stepper.configure(stepper.getCount() + 1, colorType, countType);
                    menuPageMenuItemListener.onItemQuantityAdded(data.getOrderData(), getAdapterPosition());
                }
            }

            @Override
            public void onDecrement() {
                if (menuPageMenuItemListener != null) {
                    stepper.configure(stepper.getCount() - 1, colorType, countType);
                    menuPageMenuItemListener.onItemQuantityReduced(data.getOrderData(), getAdapterPosition());
                }
            }

            @Override
            public void onIncrementFail() {

            }
        });


        if (!TextUtils.isEmpty(data.getTagImageUrl())) {
            ImageLoader.load(vegNonVegIconImage,null,
                    data.getTagImageUrl());
            vegNonVegIconImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when an item has no
            // tag image.
            vegNonVegIconImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callbacks from a cart row. Quantity changes carry the order item and adapter position;
     * onMaxQuantityAdded carries a ready-made title and message to show.
     */
    public interface CartItemViewHolderListener {
        void onItemQuantityAdded(OrderItem item, int position);
        void onItemQuantityReduced(OrderItem item, int position);
        void onMaxQuantityAdded(String title, String desc);
    }
}
