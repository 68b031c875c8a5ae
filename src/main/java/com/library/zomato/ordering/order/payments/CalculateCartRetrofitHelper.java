/*
 * Requests a cart calculation from the server and hands the parsed result back to a subclass. run
 * adds postback parameters from MenuSingleton to the caller's form, calls onStart, cancels any
 * request still pending from an earlier run, then enqueues a new request carrying locale and place
 * parameters. On success, onFinish is posted to the handler from getMainHandler. A failure that is
 * not a cancellation calls onFinish with an empty cart. The pending call is kept in one static
 * field, so it is shared by every instance and subclass.
 */
package com.library.zomato.ordering.order.payments;

import android.os.Handler;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.ExecutorResponseHandler;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.payments.common.PaymentCommon;

import retrofit2.Call;
import retrofit2.Response;

import java.util.Map;

import okhttp3.FormBody;

public abstract class CalculateCartRetrofitHelper {

    /**
     * Shared by all instances, so a run on any helper cancels the request started by any other.
     */
    private static Call<CalculateCart.Container> containerCall;

    protected abstract void onStart();

    protected abstract void onFinish(CalculateCart calculateCart, String orderJson);

    protected abstract Handler getMainHandler();

    public void run(final FormBody.Builder builder, final String orderJson) {
        // Cart postback params win over the general ones. For example, cart "" and general "p"
        // adds postback_params=p, and if both are empty the field is left out of the form.
        if(TextUtils.isEmpty(MenuSingleton.getInstance().getCartPostBackParams())) {
            if(!TextUtils.isEmpty(MenuSingleton.getInstance().getPostBackParams())) {
                builder.add("postback_params", MenuSingleton.getInstance().getPostBackParams());
            }
        } else {
            builder.add("postback_params", MenuSingleton.getInstance().getCartPostBackParams());
        }
        onStart();
        ExecutorResponseHandler<CalculateCart.Container> responseHandler = new ExecutorResponseHandler<CalculateCart.Container>(
                new kotlin.jvm.functions.Function1<Response<CalculateCart.Container>, Boolean>() {
                    @Override
                    public Boolean invoke(Response<CalculateCart.Container> apiResponse) {
                        // Starts as an empty cart so onFinish still gets a non-null object if
                        // body() or getCart() throws. If a later step throws, the parsed cart is
                        // passed on as far as it was filled.
                        CalculateCart calculateCart = new CalculateCart();
                        try {
                            calculateCart = apiResponse.body().getCart();
                            calculateCart.getOrder().populateItemLists();
                            calculateCart.setOrderJson(orderJson);
                        } catch (Exception e) {
                            CrashlyticsLogger.logException(e);
                            CustomEvent eventCrashlytics =
                                    new CustomEvent("Retrofit Calculate Cart Exception");
                            Answers.getInstance().logCustom(eventCrashlytics);
                        }
                        final CalculateCart finalCalculateCart = calculateCart;
                        // onFinish runs on the handler returned by getMainHandler rather than on
                        // the thread that delivered the response.
                        getMainHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                onFinish(finalCalculateCart, orderJson);
                            }
                        });
                        return true;
                    }
                }
        ) {
            @Override
            public void onFailureImpl(Call<CalculateCart.Container> call, Throwable t) {
                CrashlyticsLogger.logException(t);
                CustomEvent eventCrashlytics =
                        new CustomEvent("Retrofit Calculate Cart onFailure");
                Answers.getInstance().logCustom(eventCrashlytics);
                // A call cancelled by a newer run reports nothing, so only a calculation that was
                // not superseded reaches onFinish from this path.
                if (!call.isCanceled()) {
                    CalculateCartRetrofitHelper.this.onFinish(new CalculateCart(), orderJson);
                }
            }
        };
        // Cancel the previous calculation before starting a new one
        if (containerCall != null) {
            containerCall.cancel();
        }

        Map<String, String> localeParams = NetworkUtils.getLocaleParamsMap();
        // Place type, name and id come from LocationKit's current place and are added to the
        // locale map sent with the request.
        localeParams.put("place_type", LocationKit.Companion.getPlace().getPlaceType());
        localeParams.put("place_name", LocationKit.Companion.getPlace().getPlaceName());
        localeParams.put("place_id", String.valueOf(LocationKit.Companion.getPlace().getPlaceId()));

        // Stored before enqueue() is called, so the next run can reach this call.
        containerCall = RetrofitProvider.createService(APIService.class).calculateCart(
                localeParams,
                builder.build(),
                PaymentCommon.getCommonParams());
        containerCall.enqueue(responseHandler);
    }

}
