/*
 * Prices a Treats plan and then buys it, with the base cart presenter running the shared payment
 * steps around these hooks. start copies the plan and duration ids into the cart model and calls
 * fireCalculateCart. fireCalculateCart loads the plan info, hands it to the model and pushes it to
 * the view. makeOrder posts the purchase and keeps the reply on the model.
 * onCompletePaymentSuccess later reads that same stored reply, so it relies on makeOrder having
 * run first. The cart model is the state every step shares: ids, voucher, totals and the purchase
 * reply.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartPresenter;
import com.library.zomato.ordering.treats.TreatsPlanInfo;
import com.library.zomato.ordering.treats.TreatsPurchaseResponse;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Buys a Treats plan: fetches its price and the user's payment methods (treats/plan_info), then
 * places the purchase (treats/purchase) through the shared payment flow. A purchase paid online
 * stays pending until the payment completes; only then is the user a member.
 */
public class BuyTreatsCartPresenter extends BaseCartPresenter<BuyTreatsCartViewInterface, BuyTreatsCartModel> {

    /**
     * Request code handed to the base flow for verification; getVerificationModel returns null for
     * this flow.
     */
    private static final int VERIFICATION_REQUEST_CODE = 7999;

    public BuyTreatsCartPresenter(BuyTreatsCartViewInterface view) {
        super(new BuyTreatsCartModel(), view);
    }

    @Override
    public void start(Bundle bundle) {
        if (bundle != null) {
            // Missing keys fall back to 0. A null bundle leaves the model's ids unchanged, and
            // fireCalculateCart still runs with them.
            cartModel.setPlanId(bundle.getInt(BuyTreatsCartActivity.PLAN_ID, 0));
            cartModel.setDurationId(bundle.getInt(BuyTreatsCartActivity.DURATION_ID, 0));
        }
        // The full-screen loader is turned off by either callback of fireCalculateCart, but only
        // while the view is attached.
        viewInterface.showFullLoader(true);
        fireCalculateCart();
    }

    @Override
    public void fireCalculateCart() {
        // The button loader shows while plan info loads; both callbacks hide it.
        if (isAttached()) {
            viewInterface.showButtonLoader(true);
        }
        // The promo code the user entered goes out as voucher_code. Retrofit leaves a null query
        // value out of the URL.
        RetrofitProvider.createService(TreatsPurchaseService.class)
                .getPlanInfo(cartModel.getPlanId(), cartModel.getDurationId(), cartModel.getmPromoCodeEntered())
                .enqueue(new LoggingCallback<TreatsPlanInfo.TreatsPlanInfoDataContainer>() {
                    @Override
                    public void onResponseImpl(Call<TreatsPlanInfo.TreatsPlanInfoDataContainer> call,
                                               Response<TreatsPlanInfo.TreatsPlanInfoDataContainer> response) {
                        // The reply can arrive after the view has detached; returning here leaves
                        // both the view and the model untouched.
                        if (!isAttached()) {
                            return;
                        }
                        viewInterface.showFullLoader(false);
                        viewInterface.showButtonLoader(false);
                        // A null body, as Retrofit gives for a non-2xx reply, and a body with no
                        // inner response both lead to the error state.
                        TreatsPlanInfo planInfo = response.body() != null ? response.body().getResponse() : null;
                        if (planInfo == null) {
                            viewInterface.showErrorState(true);
                            return;
                        }
                        // Bill items are filled in before the model and the view receive the plan,
                        // so both see the same bill.
                        planInfo.populateBillItems();
                        cartModel.consumeApiResponse(planInfo);
                        viewInterface.showErrorState(false);
                        viewInterface.setBuyTreatsData(planInfo, getSelectedPaymentMethod(), getSelectedPaymentType());
                        // Runs after the view has its data, so the button state matches the plan
                        // just shown.
                        setUpNextButtonStates();
                    }

                    @Override
                    public void onFailureImpl(Call<TreatsPlanInfo.TreatsPlanInfoDataContainer> call, Throwable t) {
                        // On a network or parse failure, both loaders close and the error state
                        // shows in place of the plan.
                        if (isAttached()) {
                            viewInterface.showFullLoader(false);
                            viewInterface.showButtonLoader(false);
                            viewInterface.showErrorState(true);
                        }
                    }
                });
    }

    @Override
    protected void putMakeOrderParams(HashMap<String, String> params) {
        // Plan and duration go as form strings. The voucher code is sent only when the voucher
        // exists and isValid() holds; otherwise the field is left out.
        params.put("plan_id", String.valueOf(cartModel.getPlanId()));
        params.put("duration_id", String.valueOf(cartModel.getDurationId()));
        if (cartModel.getVoucher() != null && cartModel.getVoucher().isValid()) {
            params.put("voucher_code", cartModel.getVoucher().getCode());
        }
    }

    @Override
    protected void makeOrder(HashMap<String, String> params) {
        // Shown before the request. Each callback hides it again when the view is attached.
        viewInterface.showFullLoader(true);
        RetrofitProvider.createService(TreatsPurchaseService.class).purchase(params)
                .enqueue(new LoggingCallback<TreatsPurchaseResponse.Container>() {
                    @Override
                    public void onResponseImpl(Call<TreatsPurchaseResponse.Container> call,
                                               Response<TreatsPurchaseResponse.Container> response) {
                        if (!isAttached()) {
                            return;
                        }
                        viewInterface.showFullLoader(false);
                        TreatsPurchaseResponse purchase = response.body() != null ? response.body().getTreatsPurchaseResponse() : null;
                        // Stored even when null, so a failed purchase clears any earlier reply
                        // that onCompletePaymentSuccess would otherwise read.
                        cartModel.setPurchaseResponse(purchase);
                        if (purchase == null) {
                            viewInterface.showToast(ResourceUtils.getString(R.string.something_went_wrong_generic));
                            return;
                        }
                        // Only a non-null purchase reaches the base class's order handling.
                        onMakeOrderResponse(purchase);
                    }

                    @Override
                    public void onFailureImpl(Call<TreatsPurchaseResponse.Container> call, Throwable t) {
                        // A failed request also clears the stored purchase, whether or not the
                        // view is still attached.
                        cartModel.setPurchaseResponse(null);
                        if (isAttached()) {
                            viewInterface.showFullLoader(false);
                            viewInterface.showToast(ResourceUtils.getString(R.string.something_went_wrong_generic));
                        }
                    }
                });
    }

    @Override
    public boolean isValidTab(MakeOnlineOrderResponse response) {
        // Any reply that carries a tab counts as valid; no other field is checked.
        return response.getTab() != null;
    }

    @Override
    protected double getTotalAmount() {
        return cartModel.getTotalAmount();
    }

    @Override
    protected double getCurrentGrandTotal() {
        // The grand total is the same model amount as getTotalAmount.
        return cartModel.getTotalAmount();
    }

    @Override
    protected String getCurrentGrandDisplayString() {
        return cartModel.getAmountDisplayString();
    }

    @Override
    protected String getAmountDisplayString() {
        return cartModel.getAmountDisplayString();
    }

    @Override
    public String getPurchaseText() {
        return ResourceUtils.getString(R.string.treats_buy_membership);
    }

    @Override
    public String getPurchaseSubtext() {
        // Empty string: the purchase button has no subtext in this flow.
        return "";
    }

    @Override
    protected void onCompletePaymentSuccess(String trackId, @Nullable String message) {
        // This is the reply makeOrder stored. If it is null, the view is still told of success,
        // with null.
        TreatsPurchaseResponse purchase = cartModel.getPurchaseResponse();
        if (purchase != null) {
            // Marks the stored purchase as paid.
            purchase.setWasPaymentSuccessful(true);
        }
        if (isAttached()) {
            // The view's paymentSuccessful takes a MakeOnlineOrderResponse, and the purchase reply
            // is passed to it as one.
            viewInterface.paymentSuccessful(purchase);
        }
    }

    @Override
    protected void onCompletePaymentFailed(String error) {
        if (isAttached()) {
            viewInterface.showFullLoader(false);
            // The failure screen carries the error text, a retry label and a label for retrying
            // with a different payment method.
            viewInterface.showPaymentFailureScreen(ResourceUtils.getString(R.string.order_payment_failed), error,
                    ResourceUtils.getString(R.string.retry_generic), ResourceUtils.getString(R.string.order_retry_different_payment_method));
        }
    }

    @Override
    protected int getVerificationRequestCode() {
        return VERIFICATION_REQUEST_CODE;
    }

    @Nullable
    @Override
    protected BaseVerificationModel getVerificationModel(@NonNull String trackID, @NonNull String landingPageURL) {
        return null;
    }

    @Override
    protected String getSourceForPaymentScreen() {
        return "buy_treats_page";
    }

    @Override
    protected Bundle getPaymentBundle() {
        Bundle bundle = new Bundle();
        // The payment screen gets only the model's city id.
        bundle.putInt("city_id", cartModel.getCityId());
        return bundle;
    }

    @Override
    protected boolean shouldFireCalculateCartOnPaymentMethodChange() {
        // Returning true asks the base presenter to run fireCalculateCart again after a payment
        // method change.
        return true;
    }
}
