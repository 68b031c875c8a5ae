/*
 * Binds one menu item row in the cart. The row shows either a read-only quantity for an order
 * summary or a quantity stepper that reports changes to a listener. bindCartMenuItem always fills
 * the shared views first through setDataInViews, then picks one of the two modes. Every optional
 * view has its visibility set on both branches. This keeps a recycled holder from showing state
 * left over from a previous item.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewholders;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class MenuItemRvViewHolder extends RecyclerView.ViewHolder {
    private TextView itemTitle;
    private TextView itemDescription;
    private TextView itemCost;
    private TextView itemCostWithoutDiscount;
    private TextView itemTotalCost;
    private ZStepper stepper;
    private View separator;
    private ImageView vegNonVegIcon;
    private View rootView;
    private NitroTextView orderSummaryItemQuantity;
    /**
     * May be null when the one-argument constructor is used. The stepper callbacks call it
     * directly.
     */
    private MenuItemViewHolderListener listener;
    private TextView treatsBottomText;
    private TextView treatsBottomCost;

    /**
     * Receives stepper taps together with the bound item's OrderItem, so the owner can change the
     * cart quantity.
     */
    public interface MenuItemViewHolderListener {

        public void onItemQuantityAdded(OrderItem orderItem);

        public void onItemQuantityReduced(OrderItem orderItem);


    }

    public MenuItemRvViewHolder(View itemView) {
        this(itemView, null);
    }

    public MenuItemRvViewHolder(View itemView, MenuItemViewHolderListener listener) {
        super(itemView);
        this.listener = listener;
        this.rootView = itemView;
        itemTitle = (TextView) itemView.findViewById(R.id.tv_menu_item_title);
        itemDescription = (TextView) itemView.findViewById(R.id.tv_menu_item_description);
        itemCost = (TextView) itemView.findViewById(R.id.tv_menu_item_cost);
        itemCostWithoutDiscount = (TextView) itemView.findViewById(R.id.tv_menu_item_cost_without_discount);
        itemTotalCost = (TextView) itemView.findViewById(R.id.tv_menu_item_total_cost);
        stepper = (ZStepper) itemView.findViewById(R.id.stepper_menu_item);
        separator = itemView.findViewById(R.id.menu_item_separator);
        vegNonVegIcon = (ImageView) itemView.findViewById(R.id.veg_non_veg_icon);
        orderSummaryItemQuantity = (NitroTextView) itemView.findViewById(R.id.order_summary_item_quantity);
        treatsBottomText = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_bottom_key);
        treatsBottomCost = (NitroTextView) itemView.findViewById(R.id.tv_menu_item_bottom_value);
    }

    /**
     * setDataInViews runs before either mode. Each mode then hides the other mode's control: the
     * stepper or the summary quantity.
     */
    public void bindCartMenuItem(final MenuItemRvData data) {
        setDataInViews(data);
        if (data.isOrderSummaryItem()) {
            setUpOrderSummaryItem(data);
        } else {
            setUpStepper(data);
        }
    }

    private void setUpOrderSummaryItem(MenuItemRvData data) {
        stepper.setVisibility(View.GONE);
        // A quantity of 0 or less hides the count instead of showing "0".
        if (data.getQuantity() > 0) {
            orderSummaryItemQuantity.setVisibility(View.VISIBLE);
            orderSummaryItemQuantity.setText(String.valueOf(data.getQuantity()));
        } else {
            orderSummaryItemQuantity.setVisibility(View.GONE);
        }
    }

    private void setDataInViews(final MenuItemRvData data) {
        itemTitle.setText(data.getTitle());
        itemTitle.setTextColor(data.getTitleColor());
        if(data.isHideSeparator()){
            separator.setVisibility(View.GONE);
        }else{
            separator.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getDescription())) {
            itemDescription.setVisibility(View.GONE);
        } else {
            itemDescription.setVisibility(View.VISIBLE);
            itemDescription.setText(data.getDescription());
        }
        itemCost.setText(data.getDiscountPrice());
        itemTotalCost.setText(data.getItemTotalCost());
        // The struck-through original price shows only when a discount applies and a unit price
        // exists. For example, a unit price "200" and a discount price "150" show "150" with "200"
        // struck through beside it.
        if (!data.isDiscountApplied() || TextUtils.isEmpty(data.getUnitPrice())) {
            itemCostWithoutDiscount.setVisibility(View.GONE);
        } else {
            itemCostWithoutDiscount.setVisibility(View.VISIBLE);
            itemCostWithoutDiscount.setText(data.getUnitPrice());
            // The strike-through flag is OR-ed into the existing paint flags, so other flags are
            // kept. It is never cleared; rows without a discount rely on the view being hidden.
            itemCostWithoutDiscount.setPaintFlags(itemCostWithoutDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!TextUtils.isEmpty(data.getTagImageUrl())) {
            ImageLoader.load(vegNonVegIcon, null, data.getTagImageUrl());
            vegNonVegIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row's spacing is the same
            // whether or not an icon is shown.
            vegNonVegIcon.setVisibility(View.INVISIBLE);

        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The same
        // color is applied to both bottom texts.
        if (!TextUtils.isEmpty(data.getBottomTextColor())) {
            treatsBottomCost.setTextColor(Color.parseColor(data.getBottomTextColor()));
            treatsBottomText.setTextColor(Color.parseColor(data.getBottomTextColor()));
        }

        // The bottom label and the bottom value are shown or hidden separately, so either one can
        // appear without the other.
        if (!TextUtils.isEmpty(data.getItemBottomText())) {
            treatsBottomText.setText(data.getItemBottomText());
            treatsBottomText.setVisibility(View.VISIBLE);
        } else {
            treatsBottomText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getItemDiscountValue())) {
            treatsBottomCost.setText(data.getItemDiscountValue());
            treatsBottomCost.setVisibility(View.VISIBLE);
        } else {
            treatsBottomCost.setVisibility(View.GONE);
        }

    }

    private void setUpStepper(final MenuItemRvData data) {
        orderSummaryItemQuantity.setVisibility(View.GONE);
        stepper.setVisibility(View.VISIBLE);
        int padding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        // Side and top padding are restored for stepper rows, with no bottom padding.
        rootView.findViewById(R.id.root_menu_item).setPadding(padding, padding, padding, 0);
        int min = data.isPlan() ? 1 : (data.isTreatsFreeDish() ? 2 : 2);
        int max = data.isPlan() ? 2 : (data.isTreatsFreeDish() ? 2 : 1);
        // The stepper receives the current quantity with the max bound before the min bound, in
        // that argument order. Plan items use a minimum of 1 and a maximum of 2.
        stepper.configure(data.getQuantity(), max, min);
        // A new listener is set on every bind, so taps always report the OrderItem of the item
        // bound most recently, not one from before recycling.
        stepper.setStepperInterface(new ZStepper.StepperListener() {
            @Override
            public void onIncrement() {
                listener.onItemQuantityAdded(data.getOrderItem());
            }

            @Override
            public void onDecrement() {
                listener.onItemQuantityReduced(data.getOrderItem());
            }

            @Override
            public void onIncrementFail() {

            }
        });
    }
}
