package com.zomato.commons.network;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.zomato.commons.common.HostCallbacks;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.periodicTasks.PeriodicTask;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * Test set-up: the network stack started the way the app starts it (NetworkBootstrap with the
 * settings of a ConfigProvider), pointed at the stand-in server, with a host at a fixed location.
 */
public class StandInNetwork {

    public static String start() {
        String base = StubServer.start();
        StubServer.reset();
        Context app = RuntimeEnvironment.getApplication();
        AppPreferences.Initialize(app);
        ResourceUtils.setContext(app);
        NetworkBootstrap.initialize(new NetworkConfig(new Settings(base)), new Host(app));
        return base;
    }

    private static class Host extends ContextWrapper implements HostCallbacks {
        Host(Context base) {
            super(base);
        }

        @Override public List<PeriodicTask> getPeriodicTasks() { return Collections.emptyList(); }
        @Override public void restoreState(Context context, Bundle state) { }
        @Override public void sendEvent(Context context, String key, String entityId) { }
        @Override public void dispatchRequest(RequestConfig config) { }
        @Override public void setEnabled(boolean status) { }
        @Override public void attachActivity(Activity activity) { }
        @Override public void openZomatoActivity(Activity activity, boolean isPro) { }
        @Override public void reset() { }
        @Override public String getSessionToken() { return ""; }
        @Override public double getLatitude() { return 12.975; }
        @Override public double getLongitude() { return 77.605; }
    }

    private static class Settings implements ConfigProvider {
        private final String baseUrl;
        private String accessUuid = "";

        Settings(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override public String getApiKey() { return "test-key"; }
        @Override public String getClientId() { return "test-client"; }
        @Override public String getUserAgent() { return "test-agent"; }
        @Override public int getAppVersion() { return 1; }
        @Override public String getBaseUrl() { return baseUrl; }
        @Override public String getAuthToken() { return ""; }
        @Override public String getConfigString() { return ""; }
        @Override public String getAccessUuid() { return accessUuid; }
        @Override public void setAccessUuid(String accessUuid) { this.accessUuid = accessUuid; }
        @Override public String getVersionName() { return "1.0"; }
        @Override public boolean isAuthRequired() { return false; }
        @Override public boolean isCookiesEnabled() { return false; }
        @Override public String getCookieName() { return ""; }
        @Override public String getCookieValue() { return ""; }
        @Override public boolean isLoggingEnabled() { return false; }
        @Override public int getLogLevel() { return 0; }
    }
}
