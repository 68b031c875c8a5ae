package com.application.zomato.red.nitro.cart;

import android.os.Bundle;

import com.application.zomato.red.gold.CheckoutResponse;
import com.application.zomato.red.network.RedApiService;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseMembershipCartPresenter;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A Gold cart: the subclass says what is bought (putCartParams) and how the server's answer is
 * titled; priceCart has the server price it (red/cart.json); checkout sends the cart to
 * red/checkout.json (cart_type tells a plan from tickets) and shows the answer. A purchase stays unpaid until the payment is made.
 */
public abstract class GoldCartPresenter<M extends GoldCartCountsModel> extends BaseMembershipCartPresenter {

    protected final GoldCartView view;
    protected final M cartModel;
    protected String triggerIdentifier = "";

    public GoldCartPresenter(GoldCartView view, M cartModel) {
        this.view = view;
        this.cartModel = cartModel;
    }

    protected abstract String getSummaryTitle(CheckoutResponse checkoutResponse);

    public double getTotalAmount() {
        return cartModel.getTotalAmount();
    }

    /** What the payment screen opens with: the cart's source (by which it lists the Gold page's methods) and its total. */
    public Bundle getPaymentBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("source", getSourceForPaymentScreen());
        bundle.putDouble("sub_total_amount", getTotalAmount());
        return bundle;
    }

    /** Prices the cart on the server: its bill rows are shown, and its total is what checkout sends; a refusal shows the server's message. */
    public void priceCart() {
        HashMap<String, String> params = NetworkUtils.getVersionMap();
        putPlanParams(params);
        params.put("cart_type", String.valueOf(getCartType()));
        RetrofitProvider.createService(RedApiService.class).priceCart(params)
                .enqueue(new LoggingCallback<CheckoutResponse.CheckoutResponseWrapper>() {
                    @Override
                    public void onResponseImpl(Call<CheckoutResponse.CheckoutResponseWrapper> call,
                                               Response<CheckoutResponse.CheckoutResponseWrapper> response) {
                        CheckoutResponse cart = response.body() == null ? null : response.body().getResponse();
                        if (cart != null && cart.getBillInfo() != null) {
                            cartModel.setTotalAmount(cart.getTotalAmount());
                            view.showCart(cart.getBillInfo());
                        } else {
                            view.showError(cart != null ? cart.getMessage() : response.message());
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<CheckoutResponse.CheckoutResponseWrapper> call, Throwable throwable) {
                        view.showError(throwable == null ? "" : throwable.getMessage());
                    }
                });
    }

    public void checkout() {
        trackPurchaseTapped();
        HashMap<String, String> params = NetworkUtils.getVersionMap();
        putCartParams(params);
        params.put("cart_type", String.valueOf(getCartType()));
        params.put("source", getSourceForPaymentScreen());
        view.showLoading(true);
        RetrofitProvider.createService(RedApiService.class).checkout(params)
                .enqueue(new LoggingCallback<CheckoutResponse.CheckoutResponseWrapper>() {
                    @Override
                    public void onResponseImpl(Call<CheckoutResponse.CheckoutResponseWrapper> call,
                                               Response<CheckoutResponse.CheckoutResponseWrapper> response) {
                        view.showLoading(false);
                        CheckoutResponse checkout = response.body() == null ? null : response.body().getResponse();
                        if (checkout != null) {
                            view.showSummary(getSummaryTitle(checkout));
                        } else {
                            view.showError(response.message());
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<CheckoutResponse.CheckoutResponseWrapper> call, Throwable throwable) {
                        view.showLoading(false);
                        view.showError(throwable == null ? "" : throwable.getMessage());
                    }
                });
    }
}
