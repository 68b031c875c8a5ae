/*
 * Declares what the order cart screen must offer its presenter: adding and updating item rows,
 * binding address, payment and personal details, driving the next button, opening other screens or
 * dialogs, and finishing. It extends PaymentViewInterface, so implementers also meet that
 * contract. Two methods, populateOrderItems and updateDataOnCalculateCart, carry most of the cart
 * state in single long positional calls, so their argument order is the main rule callers must
 * keep.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartRecommendation;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.wallets.Wallet;
import com.library.zomato.ordering.data.TakeawayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface OrderCartViewInterface extends PaymentViewInterface {

    void addOrderItem(OrderItem updateItem, int position, boolean buttonUpdated);

    void notifyDataSet();

    /**
     * This is overloaded with the NonAvailableOrderItem form below, and Java picks the overload
     * from the argument's static type at compile time. A caller holding an OrderItem reference
     * always reaches this one.
     */
    void updateOrderItemInCart(OrderItem selectedItem, double price);

    void updateOrderItemInCart(NonAvailableOrderItem nonAvailableOrderItem, double price);

    void removeRecommendationItemFromList(CartRecommendationItem cartRecommendationItem);

    /**
     * Takes the same four values, in the same order, that ComboCartRvAdapter passes to
     * PersonalDetailsRvData.
     */
    void updatePersonalDetailsData(String alias, boolean aliasVerified, String phone, boolean phoneVerified);

    void bindAddressData(PaymentItemRvData paymentItemRvData);

    void bindPaymentData(PaymentItemRvData paymentItemRvData);

    /**
     * The place_id and place_type here match the string fields of CalculateCartTrackingData.
     */
    void updateAddressData(String address, String addressLine, boolean addressCorrect, String place_id, String place_type, boolean deselectAllCheckBoxes);

    void setResultAndFinish(int resultCode, Intent data);

    void openAddAddress(Bundle extras);

    void finishCart();

    void openAddressSelection(Bundle extras);

    void openPinMapActivity(Bundle extras);

    void openSpecialInstructions(String hintText, String existingText, String itemId, String restaurantId);

    void browseValidDeliveringRestaurants(int address_id);

    void hideOrderButton(boolean b);

    void showCancelMakeOrderView(boolean b, int messagesizeIndex);

    void showRecyclerView(boolean b);

    /**
     * Takes 25 positional arguments, many of them adjacent booleans, so swapping two still
     * compiles. The total arrives both as a display String and as a double, and extraData is an
     * untyped Object.
     */
    void updateDataOnCalculateCart(List<BillInfo> billInfos, List<CalculateCartExtra> calculateCartExtra,
                                   Wallet zomatoCredits, Object extraData, String total, List<ZMenuItem> upsellItems,
                                   PromoCoupon promoCoupon, String promoCode, boolean apply, boolean hasTip, boolean showTaxes,
                                   boolean isPickup, boolean showZomatoCredits, double totalAmount, ArrayList<OrderItem> orderItems,
                                   boolean allOrderItemsEnabled, HashMap<Integer, Boolean> paymentMethods, RunnrTip selectedTip,
                                   int cartItemCount, ZLoyaltyLedger ledger, String tnc, SpecialInstructions specialInstructions,
                                   PromoCodeDetails promoCodeDetails, LinkPaymentMethod mLinkPaymentMethod, CartRecommendation cartRecommendation);

    void finishAndKillParent();

    void showDeliveryClosedDialogFragment(int resId, String message);

    void closeOnCartEmpty();

    /**
     * Receives the extras Bundle, unlike the presenter's no-argument openFlowActivity.
     */
    void openFlowActivity(Bundle extras);

    /**
     * The two overloads differ only by the price String; callers without a price use the
     * three-argument form.
     */
    void setNextButtonStates(String body, String header, String price, boolean state);

    void setNextButtonStates(String body, String header, boolean state);

    void showOrderChangedDialogFragment(Bundle extras, String message);

    void openLinkWalletActivity(Bundle extras);

    void openLogin(UserLoggedInAction userLoggedInAction);

    void openOrderingTab(MakeOnlineOrderResponse orderResponse);

    /**
     * Takes 24 positional arguments. Here code arrives as a String while CalculateCartTrackingData
     * keeps code as an int, and pickupAddress is a plain String rather than the address object
     * ComboCartRvAdapter reads.
     */
    void populateOrderItems(ArrayList<OrderItem> cartOrderItems, String resName, boolean isPickUp,
                            String deliveryAlias, boolean aliasVerified, String phone, String code, boolean phoneVerified,
                            String minDiscountText, double minSubTotal, double minFreeDeliveryOrder, double discount,
                            boolean canShowPromo, String promoMessage, boolean addressSelected, boolean b1,
                            String address_name, boolean addressCorrect, boolean isDeliverable,
                            boolean minOrderAmountMet, TakeawayInfo takeawayInfo, String pickupAddress,
                            String pickupPhone, String restAddress);

    @Override
    void removeBillInfoItemsAndShowProgressView();

    void showForceOrderDialog(String header, String message);

    void showCancellationDialog(ArrayList<OrderItem> cancelledOrderItems, String message);

    void showTaxesAndChargesDialog(ArrayList<OrderItem> orderItems);

    void scrollToTop();

    void openDirections(Uri gmmIntentUri);

    void showTreatsDialog(OrderItem treatItem);
}
