/*
 * Singleton that owns the React Native root view and instance manager for the chat screen, and
 * starts the chat activities. init builds a fresh instance only while the static rootView is null.
 * initWithParams needs the application context to implement AppInfoProvider, then builds the view
 * through setupReactView. configureBundle chooses between the packaged asset and a downloaded
 * bundle file, builds the manager and starts the "NativeChatUser" app with initial props.
 * clearSession tears these down and wipes chat preferences, so the next init or getRootView
 * rebuilds them.
 */
package com.library.zomato.chat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.library.zomato.chat.reactpackage.ZomatoReactPackage;
import com.zomato.zdatakit.utils.AppUtils;

import io.sentry.RNSentryPackage;

import java.io.File;

public class ChatSdk {

    static ChatSdk instance;

    Application application;
    Context context;
    private AppInfoProvider appInfoProvider;
    public ReactInstanceManager reactInstanceManager;
    private ReactInstanceManagerBuilder instanceManagerBuilder;

    /**
     * Static, so it outlives reset(); while it is non-null, init refuses to build again.
     */
    public static ReactRootView rootView;

    private ChatSdk() {}

    /**
     * After reset(), the next call returns a new instance whose fields stay unset until
     * initWithParams runs.
     */
    public static ChatSdk getInstance() {
        if (instance == null) {
            instance = new ChatSdk();
        }

        return instance;
    }

    public static void reset() {
        instance = null;
    }

    /**
     * Returns false without changing anything when a root view already exists, for example after
     * an earlier init and before clearSession.
     */
    public static boolean init(Application application) {
        if (rootView == null) {
            ChatSdk.reset();
            ChatInitParams params = new ChatInitParams();
            params.setContext(application.getApplicationContext());
            params.setApplication(application);
            return ChatSdk.getInstance().initWithParams(params);
        } else {
            return false;
        }
    }

    public boolean initWithParams(ChatInitParams params) {
        application = params.getApplication();
        context = params.getContext();
        // When the context is not an AppInfoProvider, no view is built and appInfoProvider stays
        // null, so getAppVersionCode depends on this branch having succeeded.
        if (context instanceof AppInfoProvider) {
            appInfoProvider = (AppInfoProvider) context;
            setupReactView();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Nulling the static view first lets the next init proceed. Destroying the manager before
     * clearing preferences stops the old JS app before its token and bundle path disappear.
     */
    public void clearSession() {
        rootView = null;
        if (reactInstanceManager != null) {
            reactInstanceManager.destroy();
            reactInstanceManager = null;
        }
        ChatPreferences.clearChatPrefs();
    }

    /**
     * May still return null when building the view failed inside setupReactView, which is why the
     * property methods below check for null.
     */
    public ReactRootView getRootView() {
        if (rootView != null) {
            return rootView;
        } else {
            setupReactView();
            return rootView;
        }
    }

    public interface AppInfoProvider {
        int getAppCode();

        String getAppType();

        int getAppVersion();
    }

    public int getAppVersionCode() {
        return appInfoProvider.getAppCode();
    }

    public Context getContext() {
        return context;
    }

    void setupReactView() {
        // Both Exceptions and Errors are caught and logged, so a failed React setup leaves the SDK
        // without a view instead of crashing.
        try {
            rootView = new ReactRootView(context);
            instanceManagerBuilder =
                    ReactInstanceManager.builder()
                            .setApplication(application)
                            .setJSMainModulePath("index.android")
                            .addPackage(new ZomatoReactPackage())
                            .addPackage(new RNSentryPackage())
                            .addPackage(new ChatReactPackage())
                            .setUseDeveloperSupport(ChatPreferences.isDebugEnabled())
                            .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);
            configureBundle(instanceManagerBuilder);
        } catch (Exception | Error e) {
            ChatHelper.logError(e);
        }
    }

    private void configureBundle(ReactInstanceManagerBuilder builder) {
        // The same files-dir path and name that BundleDownloader writes when ChatHelper downloads
        // a bundle.
        String localFilePath = context.getFilesDir() + File.separator + "android.jsbundle";
        boolean downloadJS;

        // Use the downloaded bundle file only if the stored chat version compares as 1 against "1.2.2" and the file exists
        try {
            downloadJS =
                    AppUtils.compareVersions(ChatPreferences.getChatVersion(), "1.2.2") != 1
                            || !new File(localFilePath).exists();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            downloadJS = true;
        }

        // When downloadJS is true, the bundle packaged in the app's assets is loaded; otherwise
        // the downloaded file at localFilePath is loaded.
        if (downloadJS) {
            builder.setBundleAssetName("android.jsbundle");
        } else {
            builder.setJSBundleFile(localFilePath);
        }

        // The bundle source must be set on the builder before build().
        reactInstanceManager = builder.build();

        // Initial props for the JS app. The token key is added only when a token is stored, so the
        // JS side sees no key rather than an empty string.
        Bundle b = new Bundle();
        b.putInt("foreground", 0);
        b.putInt("app_version", appInfoProvider.getAppVersion());
        b.putString("app_type", appInfoProvider.getAppType());
        b.putString("chat_version", ChatPreferences.getChatVersion());
        b.putInt("app_state", 1);
        if (!TextUtils.isEmpty(ChatPreferences.getChatAccessToken())) {
            b.putString("chat_access_token", ChatPreferences.getChatAccessToken());
        }
        // rootView is non-null here because setupReactView assigns it before calling
        // configureBundle.
        rootView.startReactApplication(reactInstanceManager, "NativeChatUser", b);
    }

    public static void launchChat(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ZChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts ChatInitHelper as an activity, passing the type and source as extras.
     */
    public static void launchChatWithType(Context context, String type, String source) {
        Intent intent = new Intent(context, ChatInitHelper.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("source", source);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Calling getRootView may build the view as a side effect. A null bundle is ignored.
     */
    public void setAppProperties(Bundle bundle) {
        ReactRootView view = getRootView();
        if (view != null && bundle != null) {
            view.setAppProperties(bundle);
        }
    }

    /**
     * Returns an empty Bundle rather than null when there is no view or it has no props.
     */
    public Bundle getAppProperties() {
        ReactRootView view = getRootView();
        if (view != null && view.getAppProperties() != null) {
            return view.getAppProperties();
        }
        return new Bundle();
    }
}
