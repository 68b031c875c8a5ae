package com.zomato.android.book;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.library.zomato.ordering.JobTestSupport;
import com.zomato.commons.common.HostCallbacks;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.network.ConfigProvider;
import com.zomato.commons.network.NetworkBootstrap;
import com.zomato.commons.network.NetworkConfig;
import com.zomato.commons.periodicTasks.PeriodicTask;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.app.AppContextProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the Application of the booking tests until the app's own is in. It starts the
 * stand-in server, points the network at it (as the app's start does) and signs asha (user 1001)
 * in; the location the headers carry is Market Square's.
 */
public class BookingTestApp extends Application implements HostCallbacks, ConfigProvider {

    @Override
    public void onCreate() {
        super.onCreate();
        StubServer.start();
        AppPreferences.Initialize(this);
        ResourceUtils.setContext(this);
        AppContextProvider.init(this);
        AppPreferences.putString("access_token", "token-1001");
        AppPreferences.putInt("uid", 1001);
        NetworkBootstrap.initialize(new NetworkConfig(this), this);
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads first). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        if (!JobTestSupport.waitUntil(condition)) {
            throw new AssertionError("timed out");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown text view with the text (case aside) in the tree, or null. */
    public static TextView find(View view, String text) {
        return (TextView) JobTestSupport.find(view, text);
    }

    /** Taps the shown text (the nearest view up its tree that takes taps) and runs the main looper. */
    public static void click(View root, String text) throws Exception {
        JobTestSupport.tap(root, text);
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("app.base_url");
    }

    @Override
    public String getApiKey() {
        return "test";
    }

    @Override
    public String getClientId() {
        return "test";
    }

    @Override
    public String getUserAgent() {
        return "test";
    }

    @Override
    public int getAppVersion() {
        return 1;
    }

    @Override
    public String getAuthToken() {
        return "";
    }

    @Override
    public String getConfigString() {
        return "";
    }

    @Override
    public String getAccessUuid() {
        return "";
    }

    @Override
    public void setAccessUuid(String accessUuid) {
    }

    @Override
    public String getVersionName() {
        return "1";
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public boolean isCookiesEnabled() {
        return false;
    }

    @Override
    public String getCookieName() {
        return "";
    }

    @Override
    public String getCookieValue() {
        return "";
    }

    @Override
    public boolean isLoggingEnabled() {
        return false;
    }

    @Override
    public int getLogLevel() {
        return 0;
    }

    @Override
    public List<PeriodicTask> getPeriodicTasks() {
        return new ArrayList<>();
    }

    @Override
    public void restoreState(Context context, Bundle state) {
    }

    @Override
    public void sendEvent(Context context, String key, String entityId) {
    }

    @Override
    public void dispatchRequest(RequestConfig config) {
    }

    @Override
    public void setEnabled(boolean status) {
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void openZomatoActivity(Activity activity, boolean isPro) {
    }

    @Override
    public void reset() {
    }

    @Override
    public String getSessionToken() {
        return "";
    }

    @Override
    public double getLatitude() {
        return 12.9750;
    }

    @Override
    public double getLongitude() {
        return 77.6050;
    }
}
