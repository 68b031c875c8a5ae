/*
 * Callbacks that cart list rows raise toward the screen: item quantity, promo and credits, tip,
 * address, pickup, payment change, extras, cooking instructions, and access to the horizontal
 * list's listener.
 */
package com.library.zomato.ordering.nitro.cart.cartBase;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

/**
 * this is the base interface for carts to contain common functionalities
 */

public interface BaseCartRvInterface {

    void onItemQuantityAdded(OrderItem mItem);

    void onItemQuantityReduced(OrderItem orderItem, int quantity);

    void onMaxQuantityAdded(String title, String message);

    void onApplyPromoClicked(ZEditTextFinal iEditTextFinal);

    void onPersonalDetailsClicked();

    /**
     * BaseCartPresenter has a method of this name that opens the change-payment screen with the
     * current selection.
     */
    void onChangePaymentClicked();

    void onAddMoreClicked();

    void onAddSuggestedItemClicked(ZMenuItem sItem);

    void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert);

    void extraClicked(boolean isChecked, int childPosition);

    void onTipAdded(double amount);

    void onTipReset();

    void onCancellationChargesClicked();

    void removePromoCodeClicked();

    void applyPromoCodeClicked();

    void applyPromoCodeClicked(String voucherCode);

    void onPromoApply();

    void zomatoCreditsEnabled(boolean b);

    void popUpItemClicked();

    void onAddAddressClicked();

    void onChangeAddressClicked();

    void onPickupDirectionClicked();

    void openBrowseValidDeliveryRestaurants();

    void specialCookingInstructionsAddClicked();

    void specialCookingInstructionsRemoveClicked();

    AdapterInteractionListener getHorizontalListInteraction();
}
