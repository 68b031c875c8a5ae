/*
 * Base Retrofit callback that routes every response to onResponseImpl or onFailureImpl, logging
 * failures as analytics events first. A 401 calls ApiHttpClient.refreshLocation and fails at once.
 * Any other unsuccessful code, or a null body, logs an event with the code, URL and request body,
 * then fails, possibly after a delay. Everything else goes to onResponseImpl. Every failure passes
 * through onFailure, which logs again before calling onFailureImpl.
 */
package com.zomato.commons.network2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public abstract class LoggingCallback<T> implements Callback<T> {

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // A 401 skips the response-code event, so it is logged only once, by onFailure.
        if (response.code() == 401) {
            ApiHttpClient.refreshLocation();
            handleFailure(call, response);
        } else if (!response.isSuccessful() || response.body() == null) {
            // The event name includes the endpoint path from getCallName, so failures group per
            // endpoint.
            CustomEvent event = new CustomEvent(
                    "[APIResponseCodeFailure] " + getCallName(call)
            ).putCustomAttribute(
                    "Code", response.code() + ""
            ).putCustomAttribute(
                    "Call", call.request().url().toString()
            );
            if (call.request().body() != null) {
                event.putCustomAttribute(
                        "Body", bodyToString(call.request())
                );
            } else {
                event.putCustomAttribute(
                        "Body", "body null"
                );
            }
            Answers.getInstance().logCustom(event);

            // When NetworkUtils.serialize returns true, the failure is delivered on the main
            // thread after 2500 ms. Otherwise it is delivered at once on the current thread.
            if (NetworkUtils.serialize(response)) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleFailure(call, response);
                    }
                }, 2500);
            } else {
                handleFailure(call, response);
            }

        } else {
            onResponseImpl(call, response);
        }
    }

    /**
     * Turns an HTTP-level failure into a Throwable, so both kinds of failure reach subclasses
     * through onFailureImpl.
     */
    private void handleFailure(Call<T> call, Response<T> response) {
        this.onFailure(
                call,
                new Throwable("API Failure with code " + response.code())
        );
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        CustomEvent event = new CustomEvent(
                "API Failures"
        );

        // Attribute values are cut to the first 100 characters. Example: a 250-character message
        // keeps characters 0 to 99.
        if (throwable != null
                && !TextUtils.isEmpty(throwable.getMessage())) {
            throwable.printStackTrace();
            event.putCustomAttribute(
                    "Throwable",
                    throwable.getMessage().substring(
                            0,
                            Math.min(throwable.getMessage().length(), 100)
                    )
            );
        }
        if (!TextUtils.isEmpty(call.request().url().toString())) {
            event.putCustomAttribute(
                    "Call", call.request().url().toString().substring(
                            0,
                            Math.min(call.request().url().toString().length(), 100)
                    )
            );
        }

        if (call.request().body() != null) {
            event.putCustomAttribute(
                    "Body", bodyToString(call.request())
            );
        }
        Answers.getInstance().logCustom(event);
        onFailureImpl(call, throwable);
    }

    /**
     * Strips the base URL to get a short endpoint name. The pattern takes letters, underscores,
     * slashes and hyphens, then one character that is not a dot, digit or question mark. Example:
     * base + "search/restaurants.json?x=1" gives "search/restaurants". A URL that does not start
     * with the base URL is returned whole.
     */
    private String getCallName(Call<T> call) {
        String path = call.request().url().toString();
        // Setup the pattern to find the path portion
        Pattern pattern = Pattern.compile(ApiHttpClient.getBaseUrl() + "[a-zA-Z_/-]*[^.0-9?]");
        Matcher matcher = pattern.matcher(path);
        // Try matching the pattern against it
        if (matcher.find() && matcher.end() <= path.length() && matcher.start() == 0) {
            return path.substring(ApiHttpClient.getBaseUrl().length(), matcher.end());
        }
        return path;
    }

    /**
     * Writes the body of a rebuilt copy of the request into a buffer and reads it as UTF-8. An
     * IOException yields an empty string.
     */
    private static String bodyToString(final Request request) {
        try {
            Request.Builder builder = request.newBuilder();
            Request copy = (builder instanceof Request.Builder) ?
                    OkHttp3Instrumentation.build(builder) : builder.build();

            final okio.Buffer buffer = new okio.Buffer();

            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "";
        }
    }

    /**
     * Called only for responses that are not 401, are successful, and have a non-null body.
     */
    public abstract void onResponseImpl(Call<T> call, Response<T> response);

    public abstract void onFailureImpl(Call<T> call, Throwable throwable);
}
