/*
 * Builds the Gold cart screen in code and wires it to a presenter. onCreate lays out a title, a
 * summary line, the cart list and a pay button. It then has the subclass's presenter restore the
 * cart from saved state or the launch extras and log the page load. The GoldCartView methods
 * update the button and texts, and the pay button stays disabled until showCart or
 * showLoading(false) enables it. The payment row opens the saved-methods screen, and its result
 * replaces the adapter's payment method. The remaining adapter callbacks do nothing.
 */
package com.application.zomato.red.nitro.cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartRvInterface;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseMembershipCartPresenter;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;

import java.util.List;

/**
 * The Gold cart screen: its title, what the cart holds (the priced rows, GoldCartAdapter) and a pay
 * button; the subclass's presenter reads the cart from the screen's extras and sends the purchase.
 */
public abstract class BaseGoldCartActivity extends ZToolBarActivity implements GoldCartView, BaseCartRvInterface {

    /**
     * Assigned by the subclass, as in its getPresenter. The pay button and the payment row read
     * this field directly, so a subclass must assign it there or those taps meet a null presenter.
     */
    protected GoldCartPresenter presenter;

    private TextView summaryView;
    /**
     * Created with the activity, so it exists before onCreate hands it to the RecyclerView and
     * before any showCart or payment result reaches it.
     */
    private final GoldCartAdapter cartAdapter = new GoldCartAdapter();
    private Button payButton;

    protected abstract BaseMembershipCartPresenter getPresenter();

    public abstract void openPromoActivity();

    @NonNull
    protected abstract String getCartTitle();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(getCartTitle());
        summaryView = new TextView(this);
        payButton = new Button(this);
        payButton.setText(ResourceUtils.getString(R.string.gold_cart_pay));
        payButton.setEnabled(false); // until the server has priced the cart
        RecyclerView cartView = new RecyclerView(this);
        cartView.setLayoutManager(new LinearLayoutManager(this));
        cartView.setAdapter(cartAdapter);
        cartAdapter.setOrderCartRvInterface(this);
        root.addView(titleView);
        root.addView(summaryView);
        // A height of 0 with weight 1 lets the list take all the height left between the summary
        // and the pay button, which stays at the bottom.
        root.addView(cartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(payButton);
        setContentView(root);

        BaseMembershipCartPresenter cartPresenter = getPresenter();
        // A saved state wins over the extras, so a recreated screen keeps its cart; on first
        // launch the extras that started the screen are read. Either may be null, which the
        // presenter must accept.
        cartPresenter.restoreFromBundle(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        cartPresenter.trackPageLoaded();
        // Registered after getPresenter has run, so a tap finds the presenter field already
        // assigned in subclasses that set it there.
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkout();
            }
        });
    }

    @Override
    public void showLoading(boolean loading) {
        // Pay stays disabled while a request is in flight, which blocks a second checkout. loading
        // false re-enables the button even if the cart has not been priced yet.
        payButton.setEnabled(!loading);
    }

    @Override
    public void showSummary(String title) {
        summaryView.setText(title);
    }

    @Override
    public void showError(String message) {
        // Errors reuse the summary line and replace any summary shown there.
        summaryView.setText(message);
    }

    /** The priced cart's rows (what is bought, its total) under the cart's title; no promo, credits or wallet. Pay is enabled. */
    @Override
    public void showCart(List<BillInfo> billInfos) {
        cartAdapter.setCartData(billInfos, getCartTitle(), null, null, null, null, true, false, null, false);
        // Enabling pay only after priced rows arrive keeps checkout from starting on an unpriced
        // cart; showLoading(false) is the other path that enables it.
        payButton.setEnabled(true);
    }

    /** The cart's payment row ("Add payment method") opens the saved methods, as the other carts' rows do. */
    @Override
    public void onChangePaymentClicked() {
        // The request code 1709 is matched again in onActivityResult. The presenter's payment
        // bundle supplies the extras for the saved-methods screen.
        startActivityForResult(new Intent(this, SelectSavedPaymentMethodsActivity.class).putExtras(presenter.getPaymentBundle()), 1709);
    }

    /** The method picked there takes the payment row. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, a cancelled result and a result without data, leaving the
        // current payment method unchanged.
        if (requestCode != 1709 || resultCode != RESULT_OK || data == null) return;
        // Checks the extras in a fixed order and applies only the first key found, so a result
        // carrying two kinds sets just the earlier one. A result with none of these keys changes
        // nothing.
        if (data.hasExtra("saved_card")) cartAdapter.setPaymentMethodCard((SavedCard) data.getSerializableExtra("saved_card"), true, false);
        else if (data.hasExtra("saved_bank")) cartAdapter.setPaymentMethodBank((Bank) data.getSerializableExtra("saved_bank"), true, false);
        else if (data.hasExtra("bank_transfer")) cartAdapter.setPaymentMethodBankTransfer((Bank) data.getSerializableExtra("bank_transfer"), true, false);
        else if (data.hasExtra("linked_wallet")) cartAdapter.setPaymentMethodWallet((Wallet) data.getSerializableExtra("linked_wallet"), true, false);
        else if (data.hasExtra("upi_data")) cartAdapter.setPaymentMethodUPI((UpiOption) data.getSerializableExtra("upi_data"), true, false);
        else if (data.hasExtra("generic_payment_method")) cartAdapter.setPaymentMethodCOD((PaymentSubtype) data.getSerializableExtra("generic_payment_method"), true, false);
    }

    // the rows the Gold cart does not show (dishes, promo, credits, tips, address, instructions) call nothing here
    @Override public void onItemQuantityAdded(OrderItem mItem) { }
    @Override public void onItemQuantityReduced(OrderItem orderItem, int quantity) { }
    @Override public void onMaxQuantityAdded(String title, String message) { }
    @Override public void onApplyPromoClicked(ZEditTextFinal iEditTextFinal) { }
    @Override public void onPersonalDetailsClicked() { }
    @Override public void onAddMoreClicked() { }
    @Override public void onAddSuggestedItemClicked(ZMenuItem sItem) { }
    @Override public void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert) { }
    @Override public void extraClicked(boolean isChecked, int childPosition) { }
    @Override public void onTipAdded(double amount) { }
    @Override public void onTipReset() { }
    @Override public void onCancellationChargesClicked() { }
    @Override public void removePromoCodeClicked() { }
    @Override public void applyPromoCodeClicked() { }
    @Override public void applyPromoCodeClicked(String voucherCode) { }
    @Override public void onPromoApply() { }
    @Override public void zomatoCreditsEnabled(boolean b) { }
    @Override public void popUpItemClicked() { }
    @Override public void onAddAddressClicked() { }
    @Override public void onChangeAddressClicked() { }
    @Override public void onPickupDirectionClicked() { }
    @Override public void openBrowseValidDeliveryRestaurants() { }
    @Override public void specialCookingInstructionsAddClicked() { }
    @Override public void specialCookingInstructionsRemoveClicked() { }
    /**
     * Returns null, so no listener is given for horizontal lists.
     */
    @Override public AdapterInteractionListener getHorizontalListInteraction() { return null; }
}
