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

import e.b_2;
import e.l;

public class ChatHelper {
    private static int retryCount;

    public static void logError(Throwable throwable) {
        CrashlyticsLogger.logWithPriority(1, "ZChat", "ZChat Error", throwable);
    }

    public static void fetchChatToken(final ChatTokenCallback callback) {
        if (TextUtils.isEmpty(ChatPreferences.getChatAccessToken())) {
            ChatAPIService chatAPIService =
                    RetrofitProvider.createService(ChatAPIService.class);
            b_2<ChatResponse> call = chatAPIService.getChatToken();
            call.a(
                    new LoggingCallback<ChatResponse>() {
                        @Override
                        public void onResponseImpl(
                                b_2<ChatResponse> call,
                                l<ChatResponse> response) {
                            if (response.e()) {
                                if (response.f() != null
                                        && response.f().getResponse() != null
                                        && !TextUtils.isEmpty(
                                        response.f().getResponse().getAccessToken())) {
                                    ChatPreferences.setAccessToken(
                                            response.f().getResponse().getAccessToken());
                                    callback.onTokenReceived(
                                            response.f().getResponse().getAccessToken());
                                } else {
                                    onFailureImpl(call, new Throwable(response.c()));
                                }
                            } else {
                                onFailureImpl(call, new Throwable(response.c()));
                            }
                        }

                        @Override
                        public void onFailureImpl(b_2<ChatResponse> call, Throwable t) {
                            callback.onTokenFailed(t.getMessage());
                        }
                    });
        }
    }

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
                                                        if (retryCount < 4) {
                                                            downloadBundle(context, version, md5, url);
                                                            retryCount++;
                                                        }
                                                    }
                                                },
                                                5000);
                            }
                        });
        bundleDownloader.setVerifyChecksum(true);
        bundleDownloader.setChecksum(md5);
        bundleDownloader.download();
    }
}
