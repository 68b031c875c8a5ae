/*
 * Sets up the view holder, the list adapter and the cart button's listener, then creates
 * OrderCartPresenter and starts it with the intent's extras. From then on the presenter drives the
 * screen through the OrderCartViewInterface methods here, and clicks from the list, the button and
 * the dialogs go back to it. Lifecycle steps and every activity result are passed to the
 * presenter, which receives the request codes below. The button's address, payment and place-order
 * parts live in one CartButtonData; each update changes its own part and pushes the whole object.
 * Once the order is placed, orderPlaced keeps onPause from saving the cart again.
 */
package com.library.zomato.ordering.nitro.cart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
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
import com.library.zomato.ordering.data.TakeawayInfo;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.newpromos.PromoActivity;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartRvInterface;
import com.library.zomato.ordering.nitro.cart.cartBase.CartButtonOperations;
import com.library.zomato.ordering.nitro.cart.recommendations.CartHorizontalAdapter;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.OrderCartPresenter;
import com.library.zomato.ordering.nitro.cart.recyclerview.OrderCartRvAdapter;
import com.library.zomato.ordering.nitro.cart.recyclerview.OrderCartViewInterface;
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.locationselection.NewLocationSelectionActivity;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.verification.flow.BankVerificationModel;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;
import com.zomato.library.payments.verification.view.BankTransferVerificationActivity;
import com.zomato.library.payments.verification.view.UPIVerificationActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.animations.ProgressAnimation;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.location.ExternalLink;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The cart of an online order: the ordered items, extras, promo, tip, bill, delivery address and
 * payment method (OrderCartRvAdapter), and the button that places the order. OrderCartPresenter
 * prices the cart (calculate cart) and places the order; this screen shows what it hands over and
 * starts the screens it asks for (personal details, address, payment methods, payment).
 */
public class OrderCartActivity extends ZToolBarActivity
        implements OrderCartViewInterface, CartButtonOperations,
        CartHorizontalAdapter.AdapterInteractionListener, AdapterInteractionListener,
        SpecialInstructionsBottomSheet.Listener {

    /**
     * Request codes for the screens started here, handed to the presenter with their results.
     * REQUEST_PAYMENT_METHOD serves both the saved-methods and the all-methods screens, and
     * REQUEST_ADDRESS serves both adding and selecting an address.
     */
    public static final int REQUEST_PERSONAL_DETAILS = 300;
    public static final int REQUEST_PAYMENT_METHOD = 1709;
    public static final int REQUEST_CVV = 132;
    public static final int REQUEST_RECHARGE = 133;
    public static final int REQUEST_PAYMENT_AUTHENTICATION = 910;
    public static final int REQUEST_ADDRESS = 977;
    public static final int REQUEST_PERSONAL_DETAILS_AND_ADDRESS = 102;
    public static final int REQUEST_LINK_WALLET = 104;
    /**
     * Used by openPromoActivity; PromoActivity's result carries "promocode" and "promotyped".
     */
    public static final int REQUEST_PROMO = 103;

    protected OrderCartActivityViewHolder viewHolder;
    protected OrderCartPresenter presenter;
    /**
     * One instance for the screen's lifetime: bindAddressData, bindPaymentData,
     * setNextButtonStates and showButtonLoader each set their own part before pushing it, so parts
     * set earlier stay on the button.
     */
    private final CartButtonData cartButtonData = new CartButtonData();
    /** Set once the order is placed: the cart is not kept. */
    private boolean orderPlaced;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cart);
        // The refresh click reaches the presenter, which is only assigned further down; clicks
        // arrive after onCreate has returned, so the field is set by then.
        viewHolder = new OrderCartActivityViewHolder(findViewById(android.R.id.content), new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                presenter.onRefreshClicked();
            }
        });
        setSources();
        setupToolBar();
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Builds and attaches the adapter now, before the presenter exists.
        getCurrentAdapter();
        viewHolder.cartButton.setCartButtonListener(new CartButton.CartButtonListener() {
            @Override
            public void onPaymentMethodClicked() {
                presenter.onChangePaymentClicked();
            }

            @Override
            public void onAddressChangeClicked() {
                presenter.openAddressSelection();
            }

            @Override
            public void onPlaceOrderClicked() {
                presenter.onNextButtonClicked(viewHolder.cartButton);
            }
        });
        // The presenter is made last, after the views it calls through are set up, and is started
        // with the intent's extras.
        presenter = new OrderCartPresenter(this);
        presenter.start(getIntent().getExtras());
    }

    protected void setupToolBar() {
        setUpNewActionBarFromXml(viewHolder.toolbar, getString(R.string.order_cart_title), true, 0);
    }

    /**
     * Where the cart was opened from, for tracking.
     */
    protected void setSources() {
        // Subclasses can override this to give another source; this one marks the cart as opened
        // from the menu.
        MenuSingleton.getInstance().setCartSource("Menu_Cart");
    }

    /**
     * The list's adapter, made and attached on first use.
     */
    @NonNull
    protected OrderCartRvAdapter getCurrentAdapter() {
        // The cast assumes the list only ever holds this adapter type. The first call, from
        // onCreate, builds it, and later calls return the same one.
        OrderCartRvAdapter adapter = (OrderCartRvAdapter) viewHolder.recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new OrderCartRvAdapter() {
                @Override
                public void paymentMethodExposed(PaymentItemRvData data) {
                    // When the list exposes its payment row, that row's data goes to the
                    // presenter's setPaymentStuffOnButton.
                    presenter.setPaymentStuffOnButton(data);
                }

                @Override
                protected boolean shouldAddPaymentInList() {
                    // Whether the payment row is part of the list comes from MenuSingleton.
                    return MenuSingleton.getInstance().getAddPaymentToList();
                }
            };
            // The click callbacks come from getCartRvInterface, which subclasses can replace.
            adapter.setOrderCartRvInterface(getCartRvInterface());
            viewHolder.recyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * cartRvInterface is set by a field initializer, so it exists before onCreate asks for it.
     */
    protected BaseCartRvInterface getCartRvInterface() {
        return cartRvInterface;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        // The cart is saved whenever the screen leaves the foreground, unless an order was placed.
        if (!orderPlaced) presenter.saveCart();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, then removeLDObservers runs on the adapter, which
        // onCreate already made.
        presenter.onDestroy();
        getCurrentAdapter().removeLDObservers();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes on to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    // region list callbacks

    private final BaseCartRvInterface cartRvInterface = new BaseCartRvInterface() {
        // Each list callback below hands off to the presenter, MenuSingleton or this activity.
        @Override
        public void onItemQuantityAdded(OrderItem item) {
            presenter.onItemQuantityAdded(item);
        }

        @Override
        public void onItemQuantityReduced(OrderItem orderItem, int quantity) {
            presenter.onItemQuantityReduced(orderItem);
        }

        @Override
        public void onMaxQuantityAdded(String title, String message) {
            // Only an OK button shows: the empty negative text leaves that button out, and the
            // null listener gets showDialog's dismiss-only one.
            showDialog(title, message, getString(R.string.ok), "", null);
        }

        @Override
        public void onApplyPromoClicked(ZEditTextFinal editText) {
            // Only opens the keyboard on the given promo field; nothing reaches the presenter
            // here.
            ViewUtils.showZEditTextKeyboard(OrderCartActivity.this, editText);
        }

        @Override
        public void onPersonalDetailsClicked() {
            presenter.openPersonalDetailsActivity();
        }

        @Override
        public void onChangePaymentClicked() {
            presenter.onChangePaymentClicked();
        }

        @Override
        public void onAddMoreClicked() {
            presenter.onAddMoreClicked();
        }

        @Override
        public void onAddSuggestedItemClicked(ZMenuItem item) {
            // The suggested item goes straight into the order held by MenuSingleton, and the cart
            // is priced again so the bill includes it.
            MenuSingleton.getInstance().addItemInOrder(item, true);
            presenter.fireCalculateCart();
        }

        @Override
        public void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert) {
            presenter.onDisabledPromoOrCreditsClicked(promoAlert);
        }

        @Override
        public void extraClicked(boolean isChecked, int childPosition) {
            presenter.onExtrasClicked(isChecked, childPosition);
        }

        @Override
        public void onTipAdded(double amount) {
            presenter.onTipAdded(amount);
        }

        @Override
        public void onTipReset() {
            presenter.onTipReset();
        }

        @Override
        public void onCancellationChargesClicked() {
            presenter.showCancellationChargesDialog();
        }

        @Override
        public void removePromoCodeClicked() {
            presenter.removePromoCodeClicked();
        }

        @Override
        public void applyPromoCodeClicked() {
            // The no-argument form opens the promo list, and the form with a code hands that code
            // to the presenter.
            openPromoActivity();
        }

        @Override
        public void applyPromoCodeClicked(String voucherCode) {
            presenter.promoEntered(voucherCode);
        }

        @Override
        public void onPromoApply() {
            presenter.onPromoApply();
        }

        @Override
        public void zomatoCreditsEnabled(boolean enabled) {
            presenter.toggleZomatoCredits(enabled);
        }

        @Override
        public void popUpItemClicked() {
            presenter.showTaxesDialog();
        }

        @Override
        public void onAddAddressClicked() {
            presenter.addAddressClicked();
        }

        @Override
        public void onChangeAddressClicked() {
            presenter.openAddressSelection();
        }

        @Override
        public void onPickupDirectionClicked() {
            presenter.onGetPickupDirectionClicked();
        }

        @Override
        public void openBrowseValidDeliveryRestaurants() {
            presenter.openBrowseValidDeliveryRestaurants();
        }

        @Override
        public void specialCookingInstructionsAddClicked() {
            presenter.logSpecialInstructions();
        }

        @Override
        public void specialCookingInstructionsRemoveClicked() {
            // Clears the instructions both in MenuSingleton and in the list's row, without asking
            // for a new price.
            MenuSingleton.getInstance().setSpecialInstructions("");
            getCurrentAdapter().updateSpecialInstructionsData("");
        }

        @Override
        public AdapterInteractionListener getHorizontalListInteraction() {
            // The activity itself is the listener for the horizontal lists inside the cart.
            return OrderCartActivity.this;
        }
    };

    @Override
    public void onRecommendationItemAdded(CartRecommendationItem item) {
        // A recommendation added from a horizontal list goes to the presenter, which decides how
        // it joins the cart.
        presenter.handleRecommendationAddition(item);
    }

    // endregion

    // region cart list

    @Override
    public void populateOrderItems(ArrayList<OrderItem> orderItems, String phone, boolean isPhoneVerified,
                                   String deliveryAlias, boolean deliveryAliasVerified, String address,
                                   String addressSubtext, boolean addressCorrect, String subzone,
                                   double discountPercentage, double minimumDiscountOrder, double subtotal,
                                   boolean isPreAddress, String buttonText, boolean codOnly,
                                   boolean showSpecialInstructions, String currency, boolean isCurrencySuffix,
                                   boolean isJokerMenu, boolean isPickup, TakeawayInfo takeawayInfo,
                                   String restaurantName, String restaurantAddress, String restaurantImage) {
        // All arguments go to the adapter unchanged and in the same order.
        getCurrentAdapter().populateOrderItem(orderItems, phone, isPhoneVerified, deliveryAlias, deliveryAliasVerified,
                address, addressSubtext, addressCorrect, subzone, discountPercentage, minimumDiscountOrder, subtotal,
                isPreAddress, buttonText, codOnly, showSpecialInstructions, currency, isCurrencySuffix, isJokerMenu,
                isPickup, takeawayInfo, restaurantName, restaurantAddress, restaurantImage);
    }

    @Override
    public void updateDataOnCalculateCart(List<BillInfo> billInfos, List<CalculateCartExtra> extras, Wallet wallet,
                                          Object selectedPaymentMethod, String selectedPaymentType,
                                          List<ZMenuItem> suggestedItems, PromoCoupon voucher, String deliveryTime,
                                          boolean shouldUseZomatoCredits, boolean shouldHidePromoField,
                                          boolean canUseZomatoCredits, boolean isTreatsApplicable,
                                          boolean isTreatsSubscriptionAddedToCart, double discountPercentage,
                                          ArrayList<OrderItem> orderItems, boolean canShowPromo,
                                          HashMap<Integer, Boolean> extraMap, RunnrTip runnrTip, int tipAmount,
                                          ZLoyaltyLedger ledger, String amountDisplayString,
                                          SpecialInstructions specialInstructions, PromoCodeDetails promoCodeDetails,
                                          LinkPaymentMethod linkPaymentMethod, CartRecommendation recommendations) {
        // The adapter takes discountPercentage before the two treats flags, unlike this method's
        // order, and gets neither amountDisplayString nor linkPaymentMethod; keep that order when
        // changing either signature.
        getCurrentAdapter().updateDataOnCalculateCart(billInfos, extras, wallet, selectedPaymentMethod, selectedPaymentType,
                suggestedItems, voucher, deliveryTime, shouldUseZomatoCredits, shouldHidePromoField, canUseZomatoCredits,
                discountPercentage, isTreatsApplicable, isTreatsSubscriptionAddedToCart, orderItems, canShowPromo, extraMap,
                runnrTip, tipAmount, ledger, specialInstructions, promoCodeDetails, recommendations);
        // the button's payment row names the method the cart orders with, as after a pick
        if (selectedPaymentMethod instanceof PaymentSubtype) {
            // Each type shows its own name and image. A Bank goes to the bank setter, and an
            // object matching none of these types leaves the payment row as it was.
            setSelectedPaymentMethodCOD((PaymentSubtype) selectedPaymentMethod, shouldHidePromoField, canUseZomatoCredits);
        } else if (selectedPaymentMethod instanceof SavedCard) {
            setSelectedPaymentMethodCard((SavedCard) selectedPaymentMethod, shouldHidePromoField, canUseZomatoCredits);
        } else if (selectedPaymentMethod instanceof Wallet) {
            setSelectedPaymentMethodWallet((Wallet) selectedPaymentMethod, shouldUseZomatoCredits, canUseZomatoCredits);
        } else if (selectedPaymentMethod instanceof Bank) {
            setSelectedPaymentMethodBank((Bank) selectedPaymentMethod, shouldHidePromoField, canUseZomatoCredits);
        } else if (selectedPaymentMethod instanceof UpiOption) {
            setSelectedPaymentMethodUPI((UpiOption) selectedPaymentMethod, shouldHidePromoField, canUseZomatoCredits);
        }
        // The list is made visible after every pricing result.
        showRecyclerView(true);
    }

    @Override
    public void addOrderItem(OrderItem updateItem, int position, boolean buttonUpdated) {
        getCurrentAdapter().addOrderItem(updateItem, position);
    }

    @Override
    public void notifyDataSet() {
        getCurrentAdapter().notifyDataSetChanged();
    }

    @Override
    public void updateOrderItemInCart(OrderItem selectedItem, double price) {
        getCurrentAdapter().updateOrderItemInCart(selectedItem, price);
    }

    @Override
    public void updateOrderItemInCart(NonAvailableOrderItem nonAvailableOrderItem, double price) {
        getCurrentAdapter().updateOrderItemInCart(nonAvailableOrderItem, price);
    }

    @Override
    public void removeRecommendationItemFromList(CartRecommendationItem cartRecommendationItem) {
        getCurrentAdapter().removeRecommendationItem(cartRecommendationItem);
    }

    @Override
    public void updatePersonalDetailsData(String alias, boolean aliasVerified, String phone, boolean phoneVerified) {
        // The adapter takes the phone and its flag before the alias, the reverse of this method's
        // parameters.
        getCurrentAdapter().updatePersonalDetailsData(phone, phoneVerified, alias, aliasVerified);
    }

    @Override
    public void updateAddressData(String address, String addressLine, boolean addressCorrect, String placeId,
                                  String placeType, boolean deselectAllCheckBoxes) {
        getCurrentAdapter().updateAddressData(address, addressLine, addressCorrect, placeId, placeType);
    }

    @Override
    public void removeBillInfoItemsAndShowProgressView() {
        // The adapter drops the bill rows and shows a progress row in their place.
        getCurrentAdapter().addProgressViewAndRemoveBillInfoItems();
    }

    @Override
    public void onPromoApplyFailed(String error) {
        // The error appears on the promo row and, when not empty, as a toast.
        getCurrentAdapter().promoApplyError(error);
        showToast(error);
    }

    @Override
    public void showRecyclerView(boolean show) {
        // GONE rather than INVISIBLE, so the list takes no space while hidden.
        viewHolder.recyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void scrollToTop() {
        viewHolder.recyclerView.scrollToPosition(0);
    }

    // endregion

    // region button

    @Override
    public void bindAddressData(PaymentItemRvData data) {
        // A new address part is built each time from the row's title, subtitle and description,
        // and the payment and place-order parts already in cartButtonData are pushed again with
        // it.
        CartButton.CartButtonAddressData addressData = new CartButton.CartButtonAddressData();
        addressData.setTitle(data.getTitle());
        addressData.setSubtitle(data.getSubtitle());
        addressData.setDescription(data.getDescription());
        cartButtonData.setCartButtonAddressData(addressData);
        viewHolder.cartButton.setCartButtonData(cartButtonData);
    }

    @Override
    public void bindPaymentData(PaymentItemRvData data) {
        CartButton.CartButtonPaymentData paymentData = new CartButton.CartButtonPaymentData();
        // The title is always the fixed payment-mode label; the method's name goes in the
        // subtitle, with its image URL alongside.
        paymentData.setTitle(getString(R.string.payment_mode));
        paymentData.setSubtitle(data.getTitle());
        paymentData.setImage(data.getUrl());
        cartButtonData.setCartButtonPaymentData(paymentData);
        viewHolder.cartButton.setCartButtonData(cartButtonData);
    }

    @Override
    public void setNextButtonStates(String body, String header, String price, boolean state) {
        // The price follows the body after one space: body "Place order" with price "250" gives
        // "Place order 250", and a null or empty price leaves the body alone.
        setNextButtonStates(TextUtils.isEmpty(price) ? body : body + " " + price, header, state);
    }

    @Override
    public void setNextButtonStates(String body, String header, boolean state) {
        CartButton.CartPlaceOrderData placeOrderData = new CartButton.CartPlaceOrderData();
        placeOrderData.setTitle(body);
        placeOrderData.setSubtitle(header);
        cartButtonData.setCartPlaceOrderData(placeOrderData);
        // the presenter's state marks a step that blocks the order (a message in place of it)
        cartButtonData.setEnabled(!state);
        viewHolder.cartButton.setCartButtonData(cartButtonData);
    }

    @Override
    public void setUpNextButtonStates(String primaryText, String secondaryText) {
        // Always passes false, which setNextButtonStates turns into an enabled button.
        setNextButtonStates(primaryText, secondaryText, false);
    }

    @Override
    public void showButton(boolean show) {
        viewHolder.cartButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideOrderButton(boolean hide) {
        showButton(!hide);
    }

    @Override
    public void disablePayButton() {
        // Works on the view directly; the enabled flag in cartButtonData is left as it was.
        viewHolder.cartButton.enableButton(false);
    }

    @Override
    public void enablePayButton() {
        viewHolder.cartButton.enableButton(true);
    }

    @Override
    public void showButtonLoader(boolean show) {
        // Stored in cartButtonData too, so the loader state is part of what later pushes send.
        cartButtonData.setShowLoader(show);
        viewHolder.cartButton.showLoader(show);
    }

    @Override
    public void showCancelMakeOrderView(boolean show, int seconds) {
        if (!show) {
            viewHolder.bottomSheetHouse.hide();
            return;
        }
        // The window to take the order back: a bar filling over the seconds the cart gave, then
        // the order is sent; cancelling in time sends nothing.
        View sheet = getLayoutInflater().inflate(R.layout.cart_bottom_sheet_layout, null);
        ((NitroTextView) sheet.findViewById(R.id.pay_amount_text)).setText(getString(R.string.ordersdk_placing_your_order));
        ((NitroTextView) sheet.findViewById(R.id.sending_order_tv)).setText(getString(R.string.ordersdk_sending_order_to_restaurant));
        // The progress bar and cancel button of the new sheet replace any stored from an earlier
        // sheet.
        viewHolder.cancelProgressView = (ProgressBar) sheet.findViewById(R.id.cancel_progress_view);
        viewHolder.cancelProgressText = (ZTextButton) sheet.findViewById(R.id.cancel_progress_cancel_button);
        final ProgressAnimation animation = new ProgressAnimation(viewHolder.cancelProgressView, 0, 1);
        // The duration is in milliseconds, and multiplying by 1000L works in long: 5 seconds gives
        // 5000 ms, and large values do not overflow int.
        animation.setDuration(seconds * 1000L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The order goes out only while the bottom sheet still holds this very sheet, so
                // an animation from an earlier call, whose sheet was replaced, ends without
                // ordering.
                if (viewHolder.bottomSheetHouse.getSheetView() == sheet) {
                    viewHolder.bottomSheetHouse.hide();
                    presenter.doMakeOrder();
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        viewHolder.cancelProgressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is hidden and the animation cancelled before the presenter hears of
                // the cancel.
                viewHolder.bottomSheetHouse.hide();
                animation.cancel();
                presenter.onCancelOrderClicked();
            }
        });
        viewHolder.bottomSheetHouse.setCancellable(false);
        viewHolder.bottomSheetHouse.showContent(sheet);
        // The bar starts from empty every time, then fills over the animation's duration.
        viewHolder.cancelProgressView.setProgress(0);
        viewHolder.cancelProgressView.startAnimation(animation);
    }

    // endregion

    // region loaders, errors and dialogs

    @Override
    public void showFullLoader(boolean show) {
        // While the full loader shows, the cart button is hidden, and it comes back when the
        // loader goes.
        viewHolder.overlayViewHolder.setVisible(show);
        viewHolder.overlayViewHolder.setProgressVisible(show);
        showButton(!show);
    }

    @Override
    public void showErrorState(boolean show) {
        if (show) {
            // The empty-state type depends on whether the network is connected at this moment, and
            // is set only when showing.
            viewHolder.overlayViewHolder.noContentView.setNoContentViewType(NetworkUtils.isNetworkConnected(this) ? 1 : 0);
        }
        viewHolder.overlayViewHolder.setVisible(show);
        viewHolder.overlayViewHolder.setNoContentVisible(show);
        showButton(!show);
    }

    @Override
    public void showToast(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog(String title, String message, String positiveButton, String negativeButton,
                           CustomDialog.ButtonClickListener listener) {
        // Tapping outside closes the dialog unless the longer form says otherwise.
        showDialog(title, message, positiveButton, negativeButton, listener, true);
    }

    @Override
    public void showDialog(String title, String message, String positiveButton, String negativeButton,
                           CustomDialog.ButtonClickListener listener, boolean canceledOnTouchOutside) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // An empty positive text falls back to the OK string, and the negative button appears only
        // with non-empty text, so "" gives a single-button dialog.
        builder.setPositiveButtonText(TextUtils.isEmpty(positiveButton) ? getString(R.string.ok) : positiveButton);
        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButtonText(negativeButton);
        }
        // Without a listener, both buttons just dismiss.
        builder.setDialogClickListener(listener != null ? listener : new CustomDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
        // show returns the dialog, and the outside-touch rule is applied to it.
        builder.show().setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void showPaymentFailureScreen(boolean show) {
        // false does nothing; true only shows the payment-failed toast.
        if (show) {
            showToast(getString(R.string.payment_failed));
        }
    }

    @Override
    public void showPaymentFailureScreen(String title, String message, String buttonText, String imageUrl) {
        // A single-button dialog, since the negative text is empty; its button dismisses and asks
        // the presenter to retry the payment.
        showDialog(title, message, buttonText, "", new CustomDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
                presenter.retryPayment();
            }

            @Override
            public void onNegativeButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showForceOrderDialog(String header, String message) {
        // OK places the order anyway through the presenter, and cancel only dismisses.
        showDialog(header, message, getString(R.string.ok), getString(R.string.dialog_cancel), new CustomDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
                presenter.makeForcedOrder();
            }

            @Override
            public void onNegativeButtonClicked(CustomDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showCancellationDialog(ArrayList<OrderItem> cancelledOrderItems, String message) {
        // Only the message is shown, in a single-button dialog.
        showDialog("", message, getString(R.string.ok), "", null);
    }

    @Override
    public void showTaxesAndChargesDialog(ArrayList<OrderItem> orderItems) {
        // One "name: cost" line per item, with newlines between them and none at the end. Items A
        // costing 10 and B costing 5 give "A: 10" and "B: 5" on two lines, and an empty list gives
        // an empty message.
        StringBuilder text = new StringBuilder();
        for (OrderItem item : orderItems) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(item.getItem_name()).append(": ").append(item.getDisplay_cost());
        }
        showDialog("", text.toString(), getString(R.string.ok), "", null);
    }

    @Override
    public void showDeliveryClosedDialogFragment(int resId, String message) {
        showDialog("", message, getString(R.string.ok), "", null);
    }

    @Override
    public void showOrderChangedDialogFragment(Bundle extras, String message) {
        showDialog("", message, getString(R.string.ok), "", null);
    }

    @Override
    public void showTreatsDialog(final OrderItem treatItem) {
        // Cancel is the button that acts: it dismisses and has the presenter remove the treat
        // membership item, passing false.
        showDialog("", treatItem.getItem_name(), getString(R.string.ok), getString(R.string.dialog_cancel),
                new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                        presenter.removeTreatMembershipItem(treatItem, false);
                    }
                });
    }

    // endregion

    // region navigation

    @Override
    public void openSpecialInstructions(String title, String hintText, String helpText, String existingText) {
        // This activity is passed as the sheet's listener, and the tag names the fragment in the
        // manager.
        SpecialInstructionsBottomSheet.newInstance(title, hintText, helpText, existingText, this)
                .show(getSupportFragmentManager(), "special_instructions");
    }

    // The activity is the sheet's listener, so a sheet recreated after rotation finds it again.
    @Override
    public void onInstructionsSaved(String instructions) {
        MenuSingleton.getInstance().setSpecialInstructions(instructions);
        getCurrentAdapter().updateSpecialInstructionsData(instructions);
    }

    @Override
    public void openPersonalDetailsActivity(Bundle bundle) {
        Intent intent = new Intent(this, PersonalDetailsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PERSONAL_DETAILS);
    }

    @Override
    public void openChangePaymentActivity(Bundle bundle) {
        Intent intent = new Intent(this, SelectSavedPaymentMethodsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PAYMENT_METHOD);
    }

    @Override
    public void openAddPaymentActivity(Bundle bundle) {
        Intent intent = new Intent(this, SelectAllPaymentActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PAYMENT_METHOD);
    }

    @Override
    public void openCVVPage(Bundle bundle) {
        Intent intent = new Intent(this, PaymentsFragmentContainerActivity.class);
        // The flag is put into the caller's bundle before it is copied, so the container screen
        // gets it with the other extras.
        bundle.putBoolean("CardCVVFragment", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CVV);
    }

    @Override
    public void openExternalRecharge(Bundle bundle) {
        Intent intent = new Intent(this, PaymentsFragmentContainerActivity.class);
        intent.putExtras(bundle);
        // Same container screen as the CVV page, without that flag and under a request code of its
        // own.
        startActivityForResult(intent, REQUEST_RECHARGE);
    }

    @Override
    public void openPaymentAuthentication(Bundle bundle) {
        Intent intent = new Intent(this, PaymentWebviewActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_PAYMENT_AUTHENTICATION);
    }

    @Override
    public void showPaymentVerificationView(@NonNull BaseVerificationModel verificationModel, int requestCode) {
        // The request code comes from the caller, not from the constants here.
        UPIVerificationActivity.start(this, verificationModel, requestCode);
    }

    @Override
    public void showBankTransferView(BankVerificationModel bankVerificationModel, int requestCode) {
        BankTransferVerificationActivity.start(this, bankVerificationModel, requestCode);
    }

    @Override
    public void showUpiTransactionView(ExternalLink externalLink) {
        AppUtils.openExternalLink(this, externalLink);
    }

    @Override
    public void openPromoActivity() {
        // Restaurant and subtotal come from MenuSingleton and the payment type from the
        // presenter's payment model. Mode is "pickup" in the pickup flow and "delivery" otherwise,
        // and PromoActivity sends all four with its request.
        MenuSingleton menu = MenuSingleton.getInstance();
        startActivityForResult(PromoActivity.newIntent(this, menu.getResId(), menu.getSubtotal(),
                presenter.getPaymentModel().getSelectedPaymentType(),
                menu.getIsPickupFlow() ? "pickup" : "delivery"), REQUEST_PROMO);
    }

    @Override
    public void openAddAddress(Bundle extras) {
        Intent intent = new Intent(this, AddUserAddressActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    public void openAddressSelection(Bundle extras) {
        Intent intent = new Intent(this, NewLocationSelectionActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    public void openPinMapActivity(Bundle extras) {
        // Same screen and request code as adding an address.
        openAddAddress(extras);
    }

    @Override
    public void openLinkWalletActivity(Bundle extras) {
        Intent intent = new Intent(this, LinkWalletActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_LINK_WALLET);
    }

    @Override
    public void openLogin(UserLoggedInAction userLoggedInAction) {
        ZUtil.openLogin(this, userLoggedInAction);
    }

    @Override
    public void openFlowActivity(Bundle extras) {
        // personal details first, which then asks for the address (request code 102 in extras)
        Intent intent = new Intent(this, PersonalDetailsActivity.class);
        intent.putExtras(extras);
        startActivityForResult(intent, REQUEST_PERSONAL_DETAILS_AND_ADDRESS);
    }

    @Override
    public void openDirections(Uri gmmIntentUri) {
        // Opened with ACTION_VIEW, so any app that handles the URI can show it.
        startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri));
    }

    @Override
    public void browseValidDeliveringRestaurants(int addressId) {
        // Finishes with result code 3 and no data.
        setResult(3);
        finish();
    }

    @Override
    public void paymentSuccessful(MakeOnlineOrderResponse orderResponse) {
        openOrderingTab(orderResponse);
    }

    /**
     * The order is placed: its tracking screen opens, the kept cart is removed, and the menu under
     * this cart closes.
     */
    @Override
    public void openOrderingTab(MakeOnlineOrderResponse orderResponse) {
        // The tracking screen starts only when the tab id is all digits, since the id is parsed to
        // an int.
        if (orderResponse != null && orderResponse.getTab() != null
                && TextUtils.isDigitsOnly(orderResponse.getTab().getId())) {
            CrystalInitHelper.fireCrystalInitHelper(this, Integer.parseInt(orderResponse.getTab().getId()));
        }
        // Set before the cart is removed and the screen finished, so the onPause that finishing
        // brings does not save the removed cart back.
        orderPlaced = true;
        MenuSingleton.getInstance().removeFromSavedCart();
        finishAndKillParent();
    }

    @Override
    public void setResultAndFinish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void finishCart() {
        finish();
    }

    @Override
    public void finishAndKillParent() {
        Intent data = new Intent();
        // The caller gets RESULT_OK with "killParent" set to true.
        data.putExtra("killParent", true);
        setResultAndFinish(RESULT_OK, data);
    }

    @Override
    public void closeOnCartEmpty() {
        // Result code -99 with no data marks a cart that was emptied.
        setResultAndFinish(-99, null);
    }

    // endregion

    // region payment method chosen

    /**
     * The chosen method on the button's payment row (its name and image), as bindPaymentData shows
     * it. The presenter prices the cart again itself when the method changes (a wallet's refreshed
     * balance comes back here too, so pricing here again would loop).
     */
    private void showPaymentMethod(String name, String imageUrl) {
        PaymentItemRvData data = new PaymentItemRvData();
        data.setTitle(name);
        data.setUrl(imageUrl);
        bindPaymentData(data);
    }

    @Override
    public void setSelectedPaymentMethodUPI(UpiOption upiPayment, boolean shouldHidePromo, boolean isFromCart) {
        showPaymentMethod(upiPayment.getName(), upiPayment.getImageUrl());
    }

    @Override
    public void setSelectedPaymentMethodCard(SavedCard selectedCard, boolean shouldHidePromo, boolean isFromCart) {
        showPaymentMethod(selectedCard.getCardName(), selectedCard.getImageUrl());
    }

    @Override
    public void setSelectedPaymentMethodWallet(Wallet wallet, boolean shouldUseZomatoCredits, boolean isFromCart) {
        showPaymentMethod(wallet.getName(), wallet.getImageUrl());
    }

    @Override
    public void setSelectedPaymentMethodBank(Bank selectedBank, boolean shouldHidePromo, boolean isFromCart) {
        showPaymentMethod(selectedBank.getName(), selectedBank.getImageUrl());
    }

    @Override
    public void setSelectedPaymentMethodCOD(PaymentSubtype subtype, boolean shouldHidePromo, boolean isFromCart) {
        showPaymentMethod(subtype.getDisplayText(), subtype.getImageUrl());
    }

    @Override
    public void setSelectedPaymentMethodBankTransfer(Bank bankTransferOption, boolean shouldHidePromo, boolean isFromCart) {
        // A bank transfer option shows on the button the way a bank does, by name and image.
        showPaymentMethod(bankTransferOption.getName(), bankTransferOption.getImageUrl());
    }

    // endregion
}
