/*
 * Drives the treats intro screen. start reads the delivery subzone and an optional subscription
 * id, then fetches the plan in the background and pushes either the response or an error state to
 * the view. User actions come back from the view and become navigation bundles, or a renewal
 * toggle call to the server whose outcome updates the view. isAttached guards most callbacks, so
 * nothing reaches the view after onDestroy clears it. The payment id and type stored by
 * changePayment are reused by every later toggleRenewal call.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.treatsflow.treatscart.BuyTreatsCartActivity;
import com.library.zomato.ordering.nitro.treatsflow.treatsrenew.TreatsRenewResponse;
import com.library.zomato.ordering.nitro.treatsflow.treatsrenew.TreatsRenewalService;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class TreatsPresenterImpl implements TreatsPresenter {

    /**
     * Static, so one fetch is shared by all presenter instances; starting a new fetch cancels the
     * previous task, even one started by another instance.
     */
    private static TreatsAsync buyTreatsAsync;
    private UserAddress userAddress;
    private String deliverySubZoneId;
    String subscriptionId;
    /**
     * Stay 0 and null until changePayment sets them, and toggleRenewal sends them as they are.
     */
    int paymentId;
    String paymentType;
    /**
     * Set in start and cleared in onDestroy. Callbacks check it before using treatsView, which is
     * null after onDestroy.
     */
    private boolean isAttached = false;
    private TreatsView treatsView;
    private OrderSDK orderSDK;
    private TreatsResponse treatsResponse;
    private int requiredWidth = 72;
    private int requiredHeight = 72;
    /**
     * Comes from the constructor and is not changed here; when it is true, the next button opens
     * nothing.
     */
    boolean membership = false;
    private static final int INVALID = -1;

    public TreatsPresenterImpl(TreatsView treatsView, boolean isMembership) {
        this.treatsView = treatsView;
        this.orderSDK = OrderSDK.getInstance();
        this.membership = isMembership;
    }

    @Override
    public void start(Bundle extras) {
        isAttached = true;
        // The subzone is read from the current place on every start, so each fetch uses the latest
        // location.
        deliverySubZoneId = String.valueOf(LocationKit.Companion.getPlace().getDeliverySubzoneId());
        // Without the key, subscriptionId keeps its earlier value; if that is null or empty, the
        // fetch sends an empty string.
        if (extras != null && extras.containsKey("subscriptionid")) {
            subscriptionId = extras.getString("subscriptionid");
        }
        firePlanAsync();
    }


    public void onResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void firePlanAsync() {

        // A failure while cancelling is logged, not rethrown, so it does not stop the new fetch
        // from starting.
        if (buyTreatsAsync != null) {
            try {
                buyTreatsAsync.cancel(true);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }

        buyTreatsAsync = new TreatsAsync(deliverySubZoneId, requiredWidth, requiredHeight, TextUtils.isEmpty(subscriptionId) ? "" : subscriptionId) {
            @Override
            protected void onStart() {
                // Clears any earlier error before turning on the full-screen loader.
                treatsView.showErrorState(false);
                treatsView.showFullLoader(true, false);
            }

            @Override
            protected void onFinish(String res, String msg, TreatsResponse treatsResponse) {
                // Drops the result if the screen was destroyed while the request was running.
                if (isAttached()) {
                    // Success needs both a res of "success" (in any letter case) and a non-null
                    // response; anything else hides the loader and shows the error state.
                    if ("success".equalsIgnoreCase(res) && treatsResponse != null) {
                        treatsView.showFullLoader(false, false);
                        treatsView.showErrorState(false);
                        setTreatsResponse(treatsResponse);
                        treatsView.updateView(treatsResponse);


                    } else {
                        treatsView.showFullLoader(false, false);
                        treatsView.showErrorState(true);
                    }
                }
            }
        };
        // THREAD_POOL_EXECUTOR can reject a task when it is saturated; the same task then runs on
        // SERIAL_EXECUTOR instead of failing.
        try {
            AsyncTaskInstrumentation.executeOnExecutor(buyTreatsAsync, AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (RejectedExecutionException ex) {
            AsyncTaskInstrumentation.executeOnExecutor(buyTreatsAsync, AsyncTask.SERIAL_EXECUTOR);

        }

    }

    /**
     * Only the first subscription is checked, and an is_active of 1 switches the view to member
     * mode and hides the button. An inactive, empty or missing subscription changes nothing, so
     * member mode set earlier stays.
     */
    void setTreatsResponse(TreatsResponse treatsResponse) {
        this.treatsResponse = treatsResponse;
        if (treatsResponse.getUserSubscription() != null && treatsResponse.getUserSubscription().size() > 0 && treatsResponse.getUserSubscription().get(0).getIsActive() == 1) {
            treatsView.setMembership(true);
            treatsView.showButton(false);
        }
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    @Override
    public void onDestroy() {
        isAttached = false;
        treatsView = null;
    }

    @Override
    public void onNextButtonClicked() {
        if (isAttached()) {
            // Only a non-member screen with a loaded plan opens the cart, passing the plan id and
            // duration id under the cart activity's keys.
            if (!membership && treatsResponse != null && treatsResponse.getPlan() != null) {
                Bundle args = new Bundle();
                args.putInt(BuyTreatsCartActivity.PLAN_ID, treatsResponse.getPlan().getId());
                args.putInt(BuyTreatsCartActivity.DURATION_ID, treatsResponse.getPlan().getDuration_id());
                treatsView.openBuyTreatsCart(args);
            }
        }
    }

    @Override
    public void onRestaurantClicked(int resId, String query, ImageProperties imageProperties) {

        // The bundle is built even when detached but used only when attached. It asks for delivery
        // mode with request code 1901, and adds the query only when it is non-empty.
        Bundle args = new Bundle();
        args.putInt("res_id", resId);
        args.putString("preferred_mode", "delivery");
        args.putInt("REQUEST_CODE", 1901);
        if (!TextUtils.isEmpty(query)) {
            args.putString(ZUtil.QUERY_PARAMS, query);
        }
        if (isAttached()) {
            treatsView.openRestaurantMenu(args, resId, imageProperties);
        }
    }

    @Override
    public void onSeeAllActionClicked(String deeplink) {
        if (isAttached()) {
            treatsView.onSeeAllActionClicked(deeplink);
        }
    }

    @Override
    public void toggleRenewal(boolean isChecked, boolean shouldRevertOnFailure) {
        // Shows the loader without an isAttached check, so this must only run while treatsView is
        // set.
        treatsView.showFullLoader(true, true);
        // isChecked is sent as 1 or 0, along with the stored subscription id, payment id and
        // payment type.
        RetrofitProvider.createService(TreatsRenewalService.class).grantRenewal(getSubscriptionId(), isChecked ? 1 : 0, getPaymentId(), getPaymentType())
                .enqueue(new LoggingCallback<TreatsRenewResponse>() {
                    @Override
                    public void onResponseImpl(Call<TreatsRenewResponse> call, Response<TreatsRenewResponse> apiResponse) {
                        if (isAttached()) {
                            treatsView.showFullLoader(false, true);
                            // The server message is shown only when every link down to it is
                            // non-null and the text is non-empty.
                            if (apiResponse != null && apiResponse.body() != null && apiResponse.body().getResponse() != null && !TextUtils.isEmpty(apiResponse.body().getResponse().getMessage())) {
                                treatsView.showToast(apiResponse.body().getResponse().getMessage());
                            }
                            // Once onResponseImpl is called, the view follows the requested state,
                            // not a state read from the response body.
                            if (isChecked) {
                                treatsView.showRenewalPaymentMethod();
                            } else {
                                treatsView.removeRenewalPaymentMethod();
                            }

                            treatsView.updateMembershipDescription(isChecked);
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<TreatsRenewResponse> call, Throwable t) {
                        if (isAttached()) {
                            treatsView.showFullLoader(false, true);
                            treatsView.showToast(ResourceUtils.getString(R.string.something_went_wrong_generic));
                            // The switch is flipped back to !isChecked only when the caller asked
                            // for it. changePayment passes false, so a failed payment change
                            // leaves the switch on.
                            if (shouldRevertOnFailure) {
                                treatsView.toggleRenewalSwitch(!isChecked);
                            }
                        }
                    }
                });
    }

    @Override
    public void changePaymentClicked() {
        // Like setTreatsResponse, this reads only the first subscription. Every link down to the
        // payment categories must be present, and the list non-empty, before the picker opens.
        if (isAttached() && treatsResponse != null && treatsResponse.getUserSubscription() != null && treatsResponse.getUserSubscription().size() > 0) {
            TreatsResponse.UserSubscription userSubscription = treatsResponse.getUserSubscription().get(0);
            if (userSubscription.getRenewal() != null && userSubscription.getRenewal().getPaymentObject() != null) {
                // The cast to ArrayList holds for lists that Gson builds for a List field.
                ArrayList<PaymentCategory> paymentCategories = (ArrayList<PaymentCategory>) userSubscription.getRenewal().getPaymentObject().getPaymentCategories();
                if (!ListUtils.isNullOrEmpty(paymentCategories)) {
                    treatsView.openRenewalPaymentMethods(paymentCategories);
                }
            }
        }
    }

    @Override
    public void paymentMethodChanged(int paymentId, String paymentType) {
        changePayment(paymentId, paymentType);
    }


    /**
     * Stores the new method first and then turns renewal on with it; the order matters because
     * toggleRenewal reads these fields.
     */
    public void changePayment(int paymentId, String paymentType) {
        this.paymentId = paymentId;
        this.paymentType = paymentType;
        toggleRenewal(true, false);
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public int getPaymentId() {
        return paymentId;
    }

    public String getPaymentType() {
        return paymentType;
    }


}
