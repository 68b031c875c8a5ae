package com.application.zomato.red.nitro.cart;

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
import com.library.zomato.ordering.nitro.cart.cartBase.BaseMembershipCartPresenter;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.util.List;

/**
 * The Gold cart screen: its title, what the cart holds (the priced rows, GoldCartAdapter) and a pay
 * button; the subclass's presenter reads the cart from the screen's extras and sends the purchase.
 */
public abstract class BaseGoldCartActivity extends ZToolBarActivity implements GoldCartView {

    protected GoldCartPresenter presenter;

    private TextView summaryView;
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
        RecyclerView cartView = new RecyclerView(this);
        cartView.setLayoutManager(new LinearLayoutManager(this));
        cartView.setAdapter(cartAdapter);
        root.addView(titleView);
        root.addView(summaryView);
        root.addView(cartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(payButton);
        setContentView(root);

        BaseMembershipCartPresenter cartPresenter = getPresenter();
        cartPresenter.restoreFromBundle(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        cartPresenter.trackPageLoaded();
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkout();
            }
        });
    }

    @Override
    public void showLoading(boolean loading) {
        payButton.setEnabled(!loading);
    }

    @Override
    public void showSummary(String title) {
        summaryView.setText(title);
    }

    @Override
    public void showError(String message) {
        summaryView.setText(message);
    }

    /** The priced cart's rows (what is bought, its total) under the cart's title; no promo, credits or wallet. */
    @Override
    public void showCart(List<BillInfo> billInfos) {
        cartAdapter.setCartData(billInfos, getCartTitle(), null, null, null, null, true, false, null, false);
    }
}
