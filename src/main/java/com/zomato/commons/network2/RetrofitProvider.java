/*
 * Builds and caches two Retrofit instances that share one Gson, which reads only @Expose fields
 * and parses leniently. createService picks the secure instance when ApiHttpClient.useRetryClient
 * is true, else the fallback one. The secure client's interceptor adds default headers, handles
 * TLS handshake failures by retrying or rerouting, and always returns a response. The fallback
 * client only adds default headers and also maps empty bodies to null. Each instance is created on
 * first use under the class lock and then reused.
 */
package com.zomato.commons.network2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitProvider {
    /**
     * Captured at class initialization; both Retrofit instances use this value.
     */
    private static String baseUrl = ApiHttpClient.getBaseUrl();

    private static Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation().setLenient().create();

    private static Retrofit retrofitSecure;
    private static Retrofit retrofitFallback;

    /**
     * BODY level logs full request and response bodies. It is attached only when
     * DebugLogger.enabled is set.
     */
    private static final HttpLoggingInterceptor loggingInterceptor
            = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY);

    private static final Interceptor fallbackInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Rebuilding with the original method and body keeps the request unchanged apart from
            // the added headers.
            Request.Builder requestBuilder = ApiHttpClient.addDefaultHeaders(originalRequest.newBuilder());
            Request.Builder builder = requestBuilder.method(originalRequest.method(), originalRequest.body());
            Request request = (builder instanceof Request.Builder) ?
                    OkHttp3Instrumentation.build(builder) : builder.build();

            /*
            Never return null from here: when no response could be obtained,
            a placeholder local response is returned instead.
             */
            final Response[] response = new Response[1];

            // On a handshake failure, if NetworkUtils.refreshZomatoClientFlag returns true, the
            // request is retried on this chain only when storeFbToken succeeds. Otherwise it is
            // sent once through ApiHttpClient.executeWithoutRetry. Exceptions from either retry
            // propagate to the caller. An ArrayIndexOutOfBoundsException is logged and treated as
            // no response.
            try {
                response[0] = chain.proceed(request);
            } catch (SSLHandshakeException e) {
                //Try again with fb_token.json client
                if (NetworkUtils.refreshZomatoClientFlag()) {
                    if (NetworkUtils.storeFbToken()) {
                        response[0] = chain.proceed(request);
                    }
                } else {
                    response[0] = ApiHttpClient.executeWithoutRetry(request);
                }
            } catch (ArrayIndexOutOfBoundsException ae) {
                CrashlyticsLogger.logException(ae);
            }

            // The placeholder has status 0 and a short text body. Callers therefore see an
            // unsuccessful response rather than a null, which OkHttp's interceptor chain would
            // reject.
            if (response[0] == null) {
                // Placeholder response with code 0
                Response.Builder responseBuilder = new Response.Builder();
                Request.Builder nullRequestBuilder = new Request.Builder().url("https://www.app.example");
                Request nullRequest = (nullRequestBuilder instanceof Request.Builder) ?
                        OkHttp3Instrumentation.build(nullRequestBuilder) : nullRequestBuilder.build();
                responseBuilder = responseBuilder.request(nullRequest);
                responseBuilder = responseBuilder.protocol(Protocol.HTTP_1_0).code(0).message("local object");
                ResponseBody body = ResponseBody.create(
                        MediaType.parse("text/plain"),
                        "test"
                );
                Response.Builder bodiedResponseBuilder = (responseBuilder instanceof Response.Builder) ?
                        OkHttp3Instrumentation.body(responseBuilder, body) : responseBuilder.body(body);
                response[0] = bodiedResponseBuilder.build();
            }
            return response[0];
        }
    };

    /**
     * Used by the fallback client. It adds default headers and leaves error handling to OkHttp.
     */
    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = ApiHttpClient.addDefaultHeaders(originalRequest.newBuilder());
            Request.Builder builder = requestBuilder.method(originalRequest.method(), originalRequest.body());
            Request request = (builder instanceof Request.Builder) ?
                    OkHttp3Instrumentation.build(builder) : builder.build();
            return chain.proceed(request);
        }
    };

    /**
     * addInterceptor changes the shared builder itself. Each builder is built once, when its
     * Retrofit instance is first created.
     */
    private static OkHttpClient.Builder secureClientBuilder = ApiHttpClient.newClientBuilder().addInterceptor(fallbackInterceptor);
    private static OkHttpClient.Builder fallbackClientBuilder = ApiHttpClient.newCompatClientBuilder().addInterceptor(headerInterceptor);

    /**
     * The flag is read on every call, and each branch reuses its own cached Retrofit, so changing
     * the flag switches clients without rebuilding.
     */
    public static <S> S createService(Class<S> serviceClass) {
        if (ApiHttpClient.useRetryClient)
            return createSecureService(serviceClass);
        return createFallbackService(serviceClass);
    }

    private static <S> S createSecureService(Class<S> serviceClass) {
        // Holding the class lock across the null check and creation makes concurrent first calls
        // build only one instance.
        synchronized (RetrofitProvider.class) {
            if (retrofitSecure == null) {
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);

                retrofitSecure = builder.addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                        .client(DebugLogger.enabled ?
                                secureClientBuilder.addInterceptor(loggingInterceptor).build() :
                                secureClientBuilder.build())
                        .build();
            }

            return retrofitSecure.create(serviceClass);
        }
    }

    public static <S> S createFallbackService(Class<S> serviceClass) {
        synchronized (RetrofitProvider.class) {
            if (retrofitFallback == null) {
                // to avoid empty converter exception
                Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(new NullOnEmptyConverterFactory());

                retrofitFallback = builder.addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                        .client(DebugLogger.enabled ?
                                fallbackClientBuilder.addInterceptor(loggingInterceptor).build() :
                                fallbackClientBuilder.build())
                        .build();
            }
            return retrofitFallback.create(serviceClass);
        }
    }
}
