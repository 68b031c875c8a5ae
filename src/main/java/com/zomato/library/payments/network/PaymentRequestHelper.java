/*
 * Sends one request to a payments endpoint with the locale parameters appended to the URL and the
 * shared default headers, and returns the raw response.
 */
package com.zomato.library.payments.network;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PaymentRequestHelper {

    public static Response postRequest(String url, RequestBody requestBody) throws Exception {
        Response response;
        Request.Builder request = new Request.Builder();
        request.url(url + NetworkUtils.getLocaleParams());
        ApiHttpClient.addDefaultHeaders(request);
        // A null body leaves the builder's default GET method; otherwise the request is a POST.
        if (requestBody != null) {
            request.post(requestBody);
        }
        // The response is returned open and exceptions propagate, so the caller must close it.
        response = ApiHttpClient.execute(OkHttp3Instrumentation.build(request));
        return response;
    }
}
