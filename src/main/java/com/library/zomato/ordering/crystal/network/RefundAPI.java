/*
 * Requests a refund for one tab in a chosen mode and hands the result to a subclass. The
 * constructor fixes the tab id and the mode. execute builds the query map from them plus the
 * locale parameters, enqueues the refund call through CrystalNetworkService and reports back
 * asynchronously. Subclasses supply onAPIResponse for a usable reply and onAPIFailure for a
 * request that did not complete.
 */
package com.library.zomato.ordering.crystal.network;

import android.support.annotation.NonNull;

import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public abstract class RefundAPI {

    public static final String TAB_ID = "tab_id";
    public static final String SELECTED_MODE = "selected_mode";
    public static final String BLANK = "";
    public static final String TREATS_KEY = "c";
    public static final String TREATS_VALUE = "1";
    /**
     * Both start as BLANK, but the only constructor replaces them with its arguments, which may be
     * null.
     */
    private String mTabId = BLANK;
    private String mMode = BLANK;

    public RefundAPI(String tabId, String mode) {
        this.mTabId = tabId;
        this.mMode = mode;
    }

    @NonNull
    private Map<String, Object> getQueryMap() {
        Map<String, Object> map = new HashMap<>();
        map.put(TAB_ID, mTabId);
        map.put(SELECTED_MODE, mMode);
        // The locale parameters go in as a single map value under the BLANK key, not as separate
        // entries.
        map.put(BLANK, NetworkUtils.getLocaleParams());
        return map;
    }

    public void execute() {
        RetrofitProvider.createService(CrystalNetworkService.class).makeCallToRefund(getQueryMap()).enqueue(new LoggingCallback<RefundPaymentResponse.RefundPaymentResponseContainer>() {

            @Override
            public void onResponseImpl(Call<RefundPaymentResponse.RefundPaymentResponseContainer> call, Response<RefundPaymentResponse.RefundPaymentResponseContainer> response) {
                // An unsuccessful status or an empty body calls neither callback, so the subclass
                // hears nothing in that case; only the onFailureImpl path reaches onAPIFailure.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    onAPIResponse(response.body().getResponseModel());
                }
            }

            @Override
            public void onFailureImpl(Call<RefundPaymentResponse.RefundPaymentResponseContainer> call, Throwable t) {
                onAPIFailure();
            }
        });
    }

    public abstract void onAPIResponse(RefundPaymentResponse response);

    public abstract void onAPIFailure();
}
