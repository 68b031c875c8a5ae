/*
 * Wraps either a Retrofit response or a thrown error into one immutable result: a status code, the
 * body or error text, and relations parsed from an HTTP Link header. LiveDataCallAdapter builds
 * one per call, from the Response on delivery or from the Throwable on failure.
 */
package com.zomato.commons.network2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.zomato.commons.logging.CrashlyticsLogger;

import retrofit2.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common class used by API responses.
 *
 * @param <T> the type of the response object
 */
public class ApiResource<T> {
    @NonNull
    public final Map<String, String> headers;
    public final int code;
    @Nullable
    public final String errorMessage;
    @Nullable
    public final T data;

    /**
     * Transport failures get code 500, no data and no headers. The message may be null if the
     * throwable carries none.
     */
    public ApiResource(Throwable throwable) {
        code = 500;
        data = null;
        errorMessage = throwable.getMessage();
        headers = Collections.emptyMap();
    }

    public ApiResource(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            data = response.body();
            errorMessage = null;
        } else {
            // The raw error body is preferred. If it is missing, unreadable or blank, the HTTP
            // status message is used instead.
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    CrashlyticsLogger.logException(ignored);
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            data = null;
        }
        // Each <url>; rel="name" entry becomes name -> url. Example: <a?page=2>; rel="next" stores
        // next -> a?page=2. Entries whose rel value contains anything but letters and digits do
        // not match and are skipped.
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            headers = Collections.emptyMap();
        } else {
            headers = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    headers.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    private static final Pattern LINK_PATTERN = Pattern
            .compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    private static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");
}
