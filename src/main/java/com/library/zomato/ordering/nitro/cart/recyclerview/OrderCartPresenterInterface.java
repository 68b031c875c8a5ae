/*
 * Lists the actions the order cart screen forwards to its presenter: item quantity changes, promo
 * and tip edits, payment, address and personal-details choices, dialogs, back presses and placing
 * the order. It extends Presenter and declares no state or call order of its own, so any
 * sequencing lives in the implementing class.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.os.Bundle;
import android.view.View;

import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.ui.android.contract.Presenter;

public interface OrderCartPresenterInterface extends Presenter {

    void loadMenuAndRefreshCart();

    void fetchMenuAndFireCalculatecart(Bundle bundle);

    void removeTreatMembershipItem(OrderItem item, boolean closeCart);

    void onNextButtonClicked(View v);

    void saveCart();

    void logSpecialInstructions();

    void retryPayment();

    void showCancellationChargesDialog();

    void setCalculatingCart(boolean b);

    /**
     * Both quantity callbacks take the OrderItem being changed, the same type the view's
     * updateOrderItemInCart accepts.
     */
    void onItemQuantityReduced(OrderItem orderItem);

    void onItemQuantityAdded(OrderItem orderItem);

    void onPromoApply();

    void onTipAdded(double tip);

    void onTipReset();

    void showTaxesDialog();

    boolean onBackPress();

    void onAddMoreClicked();

    void onExtrasClicked(boolean showExtras, int rvPosition);

    void makeForcedOrder();

    /**
     * Takes the CartRecommendationItem type that the view's removeRecommendationItemFromList also
     * accepts.
     */
    void handleRecommendationAddition(CartRecommendationItem cartRecommendationItem);

    void removePromoCodeClicked();

    void onKeyBoardShown(boolean open);

    void promoEntered(String promoString);

    void fireCalculateCart();

    void openFlowActivity();

    void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert);

    void onLinkWalletClicked();

    void onChangePaymentClicked();

    void onCancelOrderClicked();

    void onGetPickupDirectionClicked();

    void openPersonalDetailsActivity();

    void toggleZomatoCredits(boolean newState);

    /**
     * Takes the PaymentItemRvData type that the view's bindPaymentData and bindAddressData accept.
     */
    void setPaymentStuffOnButton(PaymentItemRvData flowData);

    void openAddressSelection();

    void addAddressClicked();

    void openBrowseValidDeliveryRestaurants();

    void doMakeOrder();
}
