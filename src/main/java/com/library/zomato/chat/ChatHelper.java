/*
 * Static helpers for the chat module. They log errors to Crashlytics, fetch a chat access token
 * and store it through ChatPreferences, and download the chat JS bundle through BundleDownloader
 * with delayed retries. The token request is sent only when no token is stored. A successful
 * download stores the version, clears the update flag, records the bundle path and resets the
 * shared retry counter.
 */
package com.library.zomato.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.crashlytics.android.answers.CustomEvent;
import com.library.zomato.chat.download.BundleDownloader;
import com.library.zomato.chat.response.ChatResponse;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Response;

public class ChatHelper {
    /**
     * Shared by every downloadBundle call in the process and reset to 0 only in onSuccess, so
     * failures of separate downloads add to the same count.
     */
    private static int retryCount;

    public static void logError(Throwable throwable) {
        CrashlyticsLogger.logWithPriority(1, "ZChat", "ZChat Error", throwable);
    }

    /**
     * When a token is already stored, no request is made and neither callback method is ever
     * called, so callers must not wait on the callback in that case.
     */
    public static void fetchChatToken(final ChatTokenCallback callback) {
        if (TextUtils.isEmpty(ChatPreferences.getChatAccessToken())) {
            ChatAPIService chatAPIService =
                    RetrofitProvider.createService(ChatAPIService.class);
            Call<ChatResponse> call = chatAPIService.getChatToken();
            call.enqueue(
                    new LoggingCallback<ChatResponse>() {
                        @Override
                        public void onResponseImpl(
                                Call<ChatResponse> call,
                                Response<ChatResponse> response) {
                            // A non-2xx status and a 2xx reply with no body, no response object or
                            // an empty token both end in onFailureImpl, carrying the HTTP status
                            // message.
                            if (response.isSuccessful()) {
                                if (response.body() != null
                                        && response.body().getResponse() != null
                                        && !TextUtils.isEmpty(
                                        response.body().getResponse().getAccessToken())) {
                                    // The token is persisted before the callback runs, so a
                                    // callback that reads ChatPreferences already sees it.
                                    ChatPreferences.setAccessToken(
                                            response.body().getResponse().getAccessToken());
                                    callback.onTokenReceived(
                                            response.body().getResponse().getAccessToken());
                                } else {
                                    onFailureImpl(call, new Throwable(response.message()));
                                }
                            } else {
                                onFailureImpl(call, new Throwable(response.message()));
                            }
                        }

                        @Override
                        public void onFailureImpl(Call<ChatResponse> call, Throwable t) {
                            callback.onTokenFailed(t.getMessage());
                        }
                    });
        }
    }

    /**
     * Fire-and-forget token fetch with empty callbacks. hasAccessToken reads the same key and
     * default as getChatAccessToken, so this check matches the one inside fetchChatToken.
     */
    public static void ensureChatToken() {
        if (!ChatPreferences.hasAccessToken()) {
            fetchChatToken(
                    new ChatTokenCallback() {
                        @Override
                        public void onTokenReceived(String token) {
                        }

                        @Override
                        public void onTokenFailed(String message) {
                        }
                    });
        }
    }

    /**
     * The md5 is handed to BundleDownloader, which compares it case-insensitively with the
     * uppercase hex digest of the inflated file.
     */
    public static void downloadBundle(
            final Context context, final String version, final String md5, final String url) {
        BundleDownloader bundleDownloader =
                new BundleDownloader(
                        context,
                        url,
                        "android.jsbundle",
                        new BundleDownloader.Callback() {
                            @Override
                            public void onSuccess(String downloadedPath) {
                                ChatPreferences.setChatVersion(version);
                                ChatPreferences.setUpdateRequired(false);
                                ChatPreferences.setBundlePath(downloadedPath);
                                retryCount = 0;
                            }

                            @Override
                            public void onError(String errorMessage) {
                                CrashlyticsLogger.sendCustomEvent(
                                        new CustomEvent("ota_bundle_failure")
                                                .putCustomAttribute(
                                                        "Throwable", errorMessage));
                                // Retry the download a limited number of times after a delay
                                new Handler()
                                        .postDelayed(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The counter rises only after a retry has been
                                                        // started. Starting from 0, four retries run (counts
                                                        // 0 to 3), and the fifth failure schedules a run
                                                        // that does nothing: at most five attempts in total
                                                        // unless a success resets the count.
                                                        if (retryCount < 4) {
                                                            downloadBundle(context, version, md5, url);
                                                            retryCount++;
                                                        }
                                                    }
                                                },
                                                5000);
                            }
                        });
        // With verification on, a digest mismatch reaches onError and so enters the retry path
        // above.
        bundleDownloader.setVerifyChecksum(true);
        bundleDownloader.setChecksum(md5);
        bundleDownloader.download();
    }
}
