package com.zomato.commons.network2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;

import e.b_2;
import e.d_2;
import e.l;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

public abstract class LoggingCallback<T> implements d_2<T> {

    @Override
    public void onResponse(final b_2<T> call, final l<T> response) {
        if (response.b() == 401) {
            ApiHttpClient.refreshLocation();
        } else if (!response.e() || response.f() == null) {
            CustomEvent event = new CustomEvent(
                    "[APIResponseCodeFailure] " + getCallName(call)
            ).putCustomAttribute(
                    "Code", response.b() + ""
            ).putCustomAttribute(
                    "Call", call.f().url().toString()
            );
            if (call.f().body() != null) {
                event.putCustomAttribute(
                        "Body", bodyToString(call.f())
                );
            } else {
                event.putCustomAttribute(
                        "Body", "body null"
                );
            }
            Answers.getInstance().logCustom(event);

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

    private void handleFailure(b_2<T> call, l<T> response) {
        this.onFailure(
                call,
                new Throwable("API Failure with code " + response.b())
        );
    }

    @Override
    public void onFailure(b_2<T> call, Throwable throwable) {
        CustomEvent event = new CustomEvent(
                "API Failures"
        );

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
        if (!TextUtils.isEmpty(call.f().url().toString())) {
            event.putCustomAttribute(
                    "Call", call.f().url().toString().substring(
                            0,
                            Math.min(call.f().url().toString().length(), 100)
                    )
            );
        }

        if (call.f().body() != null) {
            event.putCustomAttribute(
                    "Body", bodyToString(call.f())
            );
        }
        Answers.getInstance().logCustom(event);
        onFailureImpl(call, throwable);
    }

    private String getCallName(b_2<T> call) {
        String path = call.f().url().toString();
        // Setup the pattern to find the path portion
        Pattern pattern = Pattern.compile(ApiHttpClient.getBaseUrl() + "[a-zA-Z_/-]*[^.0-9?]");
        Matcher matcher = pattern.matcher(path);
        // Try matching the pattern against it
        if (matcher.find() && matcher.end() <= path.length() && matcher.start() == 0) {
            return path.substring(ApiHttpClient.getBaseUrl().length(), matcher.end());
        }
        return path;
    }

    private static String bodyToString(final Request request) {
        try {
            Request.Builder builder = request.newBuilder();
            Request copy = (builder instanceof Request.Builder) ?
                    OkHttp3Instrumentation.build((Request.Builder) builder) : builder.build();

            final c.c_2 buffer = new c.c_2();

            copy.body().writeTo(buffer);
            return buffer.r();
        } catch (final IOException e) {
            return "";
        }
    }

    public abstract void onResponseImpl(b_2<T> call, l<T> response);

    public abstract void onFailureImpl(b_2<T> call, Throwable throwable);
}
