/*
 * Presenter for the rider-tip cart. start copies the tab id, tip amount and restaurant id from the
 * bundle, then fireCalculateCart fetches the tip options and payment methods, fills the model and
 * pushes them to the view. Tapping an amount only updates the model and the pay button, while a
 * reset recalculates from the server. Paying builds make-order params, stores the order response
 * in the model and, after the base payment flow reports success, marks non-cash payments as paid,
 * notifies the view and tracks the result. Activity results for payment method choice, UPI and
 * verification are routed here.
 */
package com.library.zomato.ordering.crystal.tips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.network.TipsApi;
import com.library.zomato.ordering.crystal.network.data.CalculateTipsCartResponse;
import com.library.zomato.ordering.crystal.network.data.TipStatusResponse;
import com.library.zomato.ordering.crystal.network.data.TipsMakeOrderResponse;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartPresenter;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.common.PaymentCommon;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Locale;

class TipsCartPresenter extends BaseCartPresenter<BuyTipsViewInterface, BuyTipsCartModel> implements TipsPresenterUseCase {

    /**
     * Returned by getVerificationRequestCode and matched in onActivityResult, so verification
     * results go to processVerificationResult.
     */
    private final int VERIFICATION_REQUEST_CODE = 7998;

    public TipsCartPresenter(BuyTipsViewInterface view) {
        super(new BuyTipsCartModel(), view);
    }

    @Override
    public void start(Bundle bundle) {
        // The tab id is required by every request; a missing key gives an empty string.
        cartModel.setTabID(bundle.getString("tabId", ""));
        cartModel.setTipAmount(bundle.getDouble(TipsCartBottomSheet.ARG_TIP_AMOUNT, 0.0));
        cartModel.setResId(bundle.getInt(TipsCartBottomSheet.ARG_RES_ID, 0));

        // The full loader stays up until the calculate-cart callback hides it.
        viewInterface.showFullLoader(true);

        fireCalculateCart();
    }

    @Override
    public void fireCalculateCart() {

        HashMap<String, String> param = new HashMap<>(1);

        viewInterface.showButtonLoader(true);

        param.put("tab_id", cartModel.getTabID());
        // Sends the current amount as text, for example 0.0 becomes "0.0".
        param.put("tip_amount", String.valueOf(cartModel.getTotalAmount()));

        TipsApi.Companion.create().calculateTipsCart(ZUtil.getFormBuilderFromHashMap(param).build(), PaymentCommon.getCommonParams()).enqueue(new LoggingCallback<CalculateTipsCartResponse>() {
            @Override
            public void onResponseImpl(Call<CalculateTipsCartResponse> call, Response<CalculateTipsCartResponse> response) {
                viewInterface.showFullLoader(false);
                viewInterface.showButtonLoader(false);

                // An empty runnrTip is treated as a failure. Without the tip data there is nothing
                // the model getters could read.
                CalculateCart calculateCart = response.body().getTipsCartResponse();

                if (calculateCart.getRunnrTip() != null) {
                    // This replaces the local tipAmount with the server default before the view is
                    // filled, so the first display shows that default.
                    cartModel.consumeApiResponse(calculateCart);

                    if (calculateCart.getPaymentMethodsDetails() != null) {
                        cartModel.setPaymentMethodsDetails(calculateCart.getPaymentMethodsDetails());
                    }

                    viewInterface.setTipsDataOnCart(
                            cartModel,
                            getSelectedPaymentMethod(),
                            getSelectedPaymentType()
                    );
                    // This runs after the model is filled, because the button title and enabled
                    // state depend on the new total.
                    setUpNextButtonStates();
                    ZTracker.trackJumboEnameO2CrystalRunnrTipDataFetched(cartModel.getTabID());
                }else {
                    // Reports the missing tip data as a failure of this call rather than leaving
                    // the loaders' result unhandled.
                    onFailure(call, new Throwable("Tips was null"));
                }
            }

            @Override
            public void onFailureImpl(Call<CalculateTipsCartResponse> call, Throwable t) {
                viewInterface.showToast("Something went wrong");
                viewInterface.onCalculateCartApiFailure();
            }
        });
    }

    @Override
    protected void makeOrder(HashMap<String, String> params) {
        viewInterface.showFullLoader(true);

        TipsApi.Companion.create().makeOrderTips(ZUtil.getFormBuilderFromHashMap(params).build()).enqueue(new LoggingCallback<TipsMakeOrderResponse>() {
            @Override
            public void onResponseImpl(Call<TipsMakeOrderResponse> call, Response<TipsMakeOrderResponse> response) {
                viewInterface.showFullLoader(false);
                // The response is stored before the base handler runs, so onCompletePaymentSuccess
                // and getTrackId can read it later.
                cartModel.setMakeOrderResponse(response.body());

                onMakeOrderResponse(response.body());

            }

            @Override
            public void onFailureImpl(Call<TipsMakeOrderResponse> call, Throwable t) {
                viewInterface.showFullLoader(false);
                viewInterface.showToast("Something went wrong");
                // Clearing it makes onCompletePaymentSuccess return early and makes getTrackId
                // return an empty string.
                cartModel.setMakeOrderResponse(null);
            }
        });

    }

    @Override
    protected double getTotalAmount() {
        return cartModel.getTotalAmount();
    }

    @Override
    protected void putMakeOrderParams(HashMap<String, String> params) {
        params.put("service_type", cartModel.getServiceType());
        params.put("tab_id", cartModel.getTabID());
        // Rounds to two decimals with Locale.US so the decimal mark is always a dot, then
        // reparses. For example, 25.456 gives "25.46" and 25.0 gives "25.0".
        params.put("tip_amount", String.valueOf(Double.valueOf(String.format(Locale.US, "%.2f", cartModel.getTotalAmount()))));

        // The tracked amount is truncated by the int cast, so 25.99 is tracked as 25.
        ZTracker.trackJumboEnameO2CrystalRunnrTipCheckoutButtonClicked(cartModel.getTabID(), (int)cartModel.getTotalAmount(), cartModel.getSelectedPaymentType());
    }

    @Override
    public boolean isValidTab(MakeOnlineOrderResponse makeOnlineOrderResponse) {
        // Every make-order response is accepted as a valid tab for tips.
        return true;
    }

    @Override
    protected String getAmountDisplayString() {
        return cartModel.getAmountDisplayString();
    }

    @Override
    protected String getCurrentGrandDisplayString() {
        return cartModel.getCurrentGrandDisplayString();
    }

    @Override
    protected double getCurrentGrandTotal() {
        return cartModel.getCurrentGrandTotal();
    }

    @Override
    public String getPurchaseText() {
        return cartModel.getPurchaseText();
    }

    @Override
    public String getPurchaseSubtext() {
        return cartModel.getPurchaseSubtext();
    }

    @Override
    protected void onCompletePaymentSuccess(String status, @Nullable String paymentData) {
        // It returns without tracking unless a stored order with a tab and payment method exists.
        if (cartModel == null || cartModel.getMakeOrderResponse() == null ||
                cartModel.getMakeOrderResponse().getTab() == null ||
                cartModel.getMakeOrderResponse().getTab().getPaymentMethod() == null ) return;

        String paymentMethod = cartModel.getMakeOrderResponse().getTab().getPaymentMethod();
        // A cash payment is not flagged as successful here; any other method is.
        if (!"cash".equalsIgnoreCase(paymentMethod)) {
            cartModel.getMakeOrderResponse().setWasPaymentSuccessful(true);
        }

        // The view is notified only while it is attached, but the success is tracked either way.
        if (isAttached()) {
            viewInterface.paymentSuccessful(cartModel.getMakeOrderResponse());
        }

        ZTracker.trackO2RunnrTipPaidSuccess(cartModel.getResId(), cartModel.getTabID(), cartModel.getAmountDisplayString(), "crystal", cartModel.getMakeOrderResponse().getStatus(), paymentMethod);
    }

    @Override
    protected void onCompletePaymentFailed(String error) {
        if (!isAttached()) {
            return;
        }

        // The flag is set only when a view is attached, because of the early return above.
        hasPaymentGatewayFailed = true;

        String errorTitle = ResourceUtils.getString(R.string.order_payment_failed);
        if (isAttached()) {
            viewInterface.showFullLoader(false);
            // Offers a retry and a switch to a different payment method.
            viewInterface.showPaymentFailureScreen(errorTitle, error, ResourceUtils.getString(R.string.retry_generic), ResourceUtils.getString(R.string.order_retry_different_payment_method));
        }
    }

    @Override
    protected int getVerificationRequestCode() {
        return VERIFICATION_REQUEST_CODE;
    }

    @Nullable
    @Override
    protected BaseVerificationModel getVerificationModel(@NonNull String orderId, @NonNull String amount) {
        return null; // No verification is applied.
    }


    @Override
    protected String getNextButtonTitleText() {
        // A zero total disables paying and asks the user to pick an amount. Any other total
        // enables the button. This getter therefore changes the button state as a side effect.
        if(getCurrentGrandTotal() == 0){
            viewInterface.disablePayButton();
            return ResourceUtils.getString(R.string.order_select_tip_amount);
        }else {
            viewInterface.enablePayButton();
            return getPayNextButtonTitleText();
        }
    }

    @Override
    protected String getSourceForPaymentScreen() {
        return "buy_tips_page";
    }


    protected String getPayNextButtonTitleText() {
        double currentGrandTotal = getCurrentGrandTotal();
        String formattedCurrentGrandTotal = getCurrentGrandDisplayString();

        // For a total of 50, the title is the purchase text followed by the formatted total in
        // brackets, for example "Tip the rider (" + display string + ")".
        if (currentGrandTotal > 0) {
            if (TextUtils.isEmpty(getPurchaseText())) {
                return String.format(
                        ResourceUtils.getString(R.string.proceed_to_pay),
                        formattedCurrentGrandTotal);
            } else {
                return getPurchaseText() + " (" + formattedCurrentGrandTotal + ")";
            }
        } else {
            return TextUtils.isEmpty(getPurchaseText())
                    ? ResourceUtils.getString(R.string.place_order)
                    : getPurchaseText();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1709: payment method selection result
        if (requestCode == 1709 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {


            Bundle extras = data.getExtras();

            // A generic payment method choice is refused with a toast and is not passed to the
            // base handler. Tracking and the button refresh still run.
            if(extras.containsKey("generic_payment_method")){
                viewInterface.showToast("Cannot use cash");
            }else {
                super.onActivityResult(requestCode, resultCode, data);
            }

            ZTracker.trackJumboEnameO2CrystalRunnrTipPaymentMethodChanged(cartModel.getTabID(), (int)cartModel.getTotalAmount(), cartModel.getSelectedPaymentType());

            setUpNextButtonStates();


        }else if(requestCode == 7997){
            // UPI payment result
            processUpiResult(data, getTrackId());

        }else if(requestCode == VERIFICATION_REQUEST_CODE) {
            processVerificationResult(data);

        }else {
            // Request code 1709 with a result other than OK, or with no extras, also falls through
            // to the base handler.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private String getTrackId() {
        if(cartModel == null || cartModel.getMakeOrderResponse() == null)
            return "";
        return cartModel.getMakeOrderResponse().getTrackId();
    }

    @Override
    protected Bundle getPaymentBundle() {
        Bundle bundle = new Bundle();
        // The payment screen gets the city id from the SDK singleton via the model.
        bundle.putInt("city_id", cartModel.getCityId());
        return bundle;
    }

    public void onTipAdded(double amount) {
        ZTracker.trackO2RunnrTipAmountTapped(cartModel.getResId(), cartModel.getTabID(), amount);
        // A tapped amount only changes the local total and the button. No calculate-cart request
        // is sent.
        cartModel.setTipAmount(amount);
        setUpNextButtonStates();
    }

    @Override
    public void checkPaymentStatus() {
        viewInterface.showFullLoader(true);

        // The status is looked up by service type and tab id.
        TipsApi.Companion.create().getPaymentStatus(cartModel.getServiceType(), cartModel.getTabID()).enqueue(new LoggingCallback<TipStatusResponse>() {
            @Override
            public void onResponseImpl(Call<TipStatusResponse> call, Response<TipStatusResponse> response) {
                viewInterface.showFullLoader(false);

                viewInterface.setPaymentResponseView(response.body());

                // Once the result panel is shown, the pay button is hidden.
                viewInterface.showButton(false);

            }

            @Override
            public void onFailureImpl(Call<TipStatusResponse> call, Throwable t) {
                viewInterface.showFullLoader(false);
                viewInterface.showToast("Something went wrong");

            }
        });

    }

    public void onTipReset() {
        ZTracker.trackO2RunnrTipAmountTapped(cartModel.getResId(), cartModel.getTabID(), 0.0);
        // Zero is sent to the server, and the response then sets tipAmount back to the server
        // default through consumeApiResponse.
        cartModel.setTipAmount(0.0);
        fireCalculateCart();
    }

    @Override
    protected boolean shouldFireCalculateCartOnPaymentMethodChange() {
        // Answers false for this cart, so the payment method change handled in onActivityResult
        // only tracks the change and refreshes the button.
        return false;
    }
}
