/*
 * An Application for Robolectric tests that starts StubServer and points both the jumbo URL
 * preference and the network config at its base URL. It also initializes AppPreferences,
 * ResourceUtils, NetworkBootstrap and ZomatoCommons in onCreate, before any screen runs. As
 * HostCallbacks, it records sendEvent calls and dispatched RequestConfigs in two public lists that
 * tests read, while the other callbacks do nothing or return empty or zero values. As
 * TextProvider, it returns fixed device text and a fixed title.
 */
package com.zomato.ui.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zomato.commons.common.HostCallbacks;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.network.ConfigProvider;
import com.zomato.commons.network.NetworkBootstrap;
import com.zomato.commons.network.NetworkConfig;
import com.zomato.commons.periodicTasks.PeriodicTask;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.interfaces.TextProvider;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Test helper: the host application the UI kit's screens expect, standing in for the app's own
 * application. It does what the app's start does for them (preferences, resources,
 * the commons kit, the network against the stand-in server), gives the device text, and records
 * the events the commons kit hands the host.
 */
public class StandInHostApp extends Application implements HostCallbacks, TextProvider {

    /**
     * Each entry is {context, key, entityId} in call order; ChatHelperTest reads index 1 as the
     * chat kind and index 2 as the message.
     */
    public final List<Object[]> events = new ArrayList<>();
    /**
     * Every RequestConfig passed to dispatchRequest, in call order; tests read the last one.
     */
    public final List<RequestConfig> requests = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The server starts first because its base URL feeds both the jumbo URL preference and the
        // network config below.
        String base = StubServer.start();
        // commit writes synchronously, so the jumbo URL is stored before AppPreferences and the
        // commons kit are initialized.
        getSharedPreferences("jumbo_prefs", Context.MODE_PRIVATE).edit().putString("jumbo_url", base + "jumbo/").commit();
        AppPreferences.Initialize(this);
        ResourceUtils.setContext(this);
        NetworkBootstrap.initialize(new NetworkConfig(new StandInConfig(base)), this);
        // The commons kit gets the context last, after the network is set up.
        ZomatoCommons.getInstance().attachContext(this);
    }

    @Override
    public String getText(Context context) {
        // Fixed device text, so the output is the same on every run.
        return "device: robolectric";
    }

    @Override
    public String getTitle() {
        return "Feedback";
    }

    @Override
    public void sendEvent(Context context, String key, String entityId) {
        events.add(new Object[]{context, key, entityId});
    }

    @Override
    public List<PeriodicTask> getPeriodicTasks() {
        // Returns a fresh empty list on each call, so the host offers no periodic tasks.
        return new ArrayList<>();
    }

    @Override
    public void restoreState(Context context, Bundle state) {
    }

    @Override
    public void dispatchRequest(RequestConfig config) {
        requests.add(config);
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
        // An empty session token, and zero for both coordinates below.
        return "";
    }

    @Override
    public double getLatitude() {
        return 0;
    }

    @Override
    public double getLongitude() {
        return 0;
    }

    /** The network settings the app gives the commons kit, pointed at the stand-in server. */
    private static class StandInConfig implements ConfigProvider {
        /**
         * The StubServer base URL passed in from onCreate.
         */
        private final String baseUrl;
        /**
         * The only mutable setting: it starts empty, and setAccessUuid stores the value that
         * getAccessUuid returns.
         */
        private String accessUuid = "";

        StandInConfig(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override public String getApiKey() { return "key"; }
        @Override public String getClientId() { return "android"; }
        @Override public String getUserAgent() { return "test"; }
        @Override public int getAppVersion() { return 1; }
        @Override public String getBaseUrl() { return baseUrl; }
        @Override public String getAuthToken() { return ""; }
        @Override public String getConfigString() { return ""; }
        @Override public String getAccessUuid() { return accessUuid; }
        @Override public void setAccessUuid(String accessUuid) { this.accessUuid = accessUuid; }
        @Override public String getVersionName() { return "1.0"; }
        /**
         * Auth, cookies and logging are all off, and the token, config and cookie strings are
         * empty.
         */
        @Override public boolean isAuthRequired() { return false; }
        @Override public boolean isCookiesEnabled() { return false; }
        @Override public String getCookieName() { return ""; }
        @Override public String getCookieValue() { return ""; }
        @Override public boolean isLoggingEnabled() { return false; }
        @Override public int getLogLevel() { return 0; }
    }
}
