/*
 * Builds two shared OkHttp clients and sends requests through them with the app's standard
 * headers. initialize must run first. It stores the config and context in static fields that most
 * other methods read. It then builds a retry client with the pinned trust manager and a response
 * cache, and a plain client with the TLS 1.2 socket factory on older Android. execute goes through
 * executeWithRetry, which picks a client from useRetryClient. On a TLS handshake failure it
 * re-enters itself through executeRetryIf with one attempt fewer. The location header helpers need
 * a context that implements HostCallbacks.
 */
package com.zomato.commons.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.common.HostCallbacks;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.keyexchange.PinnedTrustManager;
import com.zomato.commons.tls.TlsSocketFactory;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.TrustManager;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiHttpClient {

    // Base settings
    public static boolean useRetryClient = true;
    /**
     * Set once by initialize. The config-backed getters and the header helpers dereference it, so
     * calling them earlier throws NullPointerException.
     */
    private static NetworkConfig config;
    /**
     * Host context from initialize. It is used for package info, display metrics and the cache
     * directory, and is cast to HostCallbacks for location lookups and reset.
     */
    private static Context context;
    // Network clients
    private static OkHttpClient retryClient;
    /**
     * Built without the pinned trust manager or the cache. It is used when useRetryClient is false
     * and always by executeWithoutRetry.
     */
    private static OkHttpClient plainClient;
    // Cache settings
    private static long cacheSize = 10*1024*1024; // 10 MiB
    // Timeout settings
    private static int defaultTimeoutSeconds = 30;
    // Current and default timeout values
    private static int connectTimeoutSeconds = defaultTimeoutSeconds;
    /**
     * All three timeouts start at 30 seconds. They are read each time a builder is created, so
     * both shared clients and the public builders get the same values.
     */
    private static int readTimeoutSeconds = defaultTimeoutSeconds;
    private static int writeTimeoutSeconds = defaultTimeoutSeconds;
    // Logging interceptor settings
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    // Installer and version details for headers
    private static String installerPackage;
    /**
     * Zero means not yet loaded. ensureVersionCode repeats the lookup on each header build while
     * it stays zero, and the version-code header is sent only when the value is above zero.
     */
    private static int versionCode;

    /**
     * Both clients get the same timeouts, logging, passThrough and cookie jar. Only the retry
     * client gets the pinned TLS factory and the cache, and only the plain client gets the compat
     * TLS factory. Each try block logs any Throwable and still builds what the builder had so far,
     * so a step that throws leaves a client without that step and every step after it.
     */
    protected static void initialize(NetworkConfig config, Context context) {
        ApiHttpClient.config = config;
        ApiHttpClient.context = context;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);

            // TLS socket factory with custom trust manager
            builder = applyTlsSocketFactory(builder);

            // Optional logging interceptor
            builder = addLoggingInterceptor(builder);

            // Optional pass-through interceptor
            builder = passThrough(builder);

            // Response cache
            applyCache(builder);

            // Optional cookie jar
            if (ApiHttpClient.config.cookiesEnabled) {
                builder = addCookieJar(builder);
            }
        } catch (Throwable e){
            CrashlyticsLogger.logException(e);
        }
        retryClient = builder.build();

        builder = new OkHttpClient.Builder();
        try {
            builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);

            // Optional logging interceptor
            builder = addLoggingInterceptor(builder);

            // Optional pass-through interceptor
            builder = passThrough(builder);

            // Optional cookie jar
            if (ApiHttpClient.config.cookiesEnabled) {
                builder = addCookieJar(builder);
            }

            builder = applyTls12Compat(builder);
        } catch (Throwable e){
            CrashlyticsLogger.logException(e);
        }
        plainClient = builder.build();

        // Runs after both clients exist. The header helpers reload either value lazily if this
        // lookup left it empty or zero.
        loadInstallerPackage();
        loadVersionCode();
    }

    private static void loadInstallerPackage() {
        try {
            installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    private static void loadVersionCode() {
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    // TLS Compatibility for Android 4.1-4.4 (API 16-19)
    private static OkHttpClient.Builder applyTls12Compat(OkHttpClient.Builder builder) {
        // True only for API 16 through 19: JELLY_BEAN is 16 and KITKAT_WATCH is 20. API 20 and
        // later keep OkHttp's default socket factory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            try {
                builder.sslSocketFactory(new TlsSocketFactory());
            } catch (Exception e) {
                Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e);
            }
        }
        return builder;
    }

    // Apply TLS socket factory
    private static OkHttpClient.Builder applyTlsSocketFactory(OkHttpClient.Builder builder) {
        try {
            // Null key managers and a null SecureRandom fall back to the platform defaults. Only
            // server trust is decided by PinnedTrustManager.
            SSLContext sc = SSLContext.getInstance("TLS");
            TrustManager[] trustManagers = { new PinnedTrustManager() };
            sc.init(null, trustManagers, null);
            builder.sslSocketFactory(sc.getSocketFactory());
        } catch (Throwable e){
            CrashlyticsLogger.logException(e);
        }
        return builder;
    }

    // Recursive request with retry
    private static Response executeWithRetry(Request request, int retries) throws IOException {
        // Runs before the retries check and again on each recursive attempt. header() replaces any
        // existing Authorization, so repeats do not stack. It applies only when the URL contains
        // the literal checked here.
        if (config.authRequired && request.url().toString().contains("zdev")) {
            request = request.newBuilder().header("Authorization", getAuthToken()).build();
        }

        // Ends the recursion. execute starts at 3, so a request whose handshake keeps failing is
        // tried at most 3 times (3, 2, 1), and the call with 0 returns null.
        if (retries < 1) return null;

        if (useRetryClient) {
            try {
                // On this path only SSLHandshakeException leads to another attempt. Any other
                // exception, IOException included, is logged and becomes a null return. The
                // plain-client branch below lets IOException propagate instead.
                return FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(retryClient, request));
            } catch (SSLHandshakeException s) {
                // The NetworkUtils flag refresh runs before the retry. Its result tells
                // executeRetryIf whether storeFbToken must also succeed first.
                return executeRetryIf(NetworkUtils.refreshZomatoClientFlag(), request, retries - 1);
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
            return null;
        } else
            return FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(plainClient, request));
    }

    /**
     * When isFailover is true, it retries only if NetworkUtils.storeFbToken() returns true, and
     * otherwise returns null without another attempt. When false, it retries directly. The caller
     * has already decremented retries.
     */
    private static Response executeRetryIf(boolean isFailover, Request request, int retries) throws IOException {
        if (isFailover) {
            if (NetworkUtils.storeFbToken()) {
                return executeWithRetry(request, retries);
            }
        } else {
            return executeWithRetry(request, retries);
        }
        return null;
    }

    // Public API for executing requests
    @Nullable
    public static Response execute(Request request) throws IOException {
        // Starts with 3 attempts. It returns null when attempts run out, when the token store step
        // fails, or when a non-handshake error hits the retry client.
        return executeWithRetry(request, 3);
    }

    public static Response executeWithoutRetry(Request request) throws IOException {
        // Uses the plain client whatever useRetryClient says, and lets IOException reach the
        // caller.
        return FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(plainClient, request));
    }

    @NonNull
    private static OkHttpClient.Builder addCookieJar(OkHttpClient.Builder builder) {
        // One cookie made from the config name and value, on a fixed domain and the root path. It
        // is created once per builder and shared by all requests from that builder's client.
        final Cookie cookie = new Cookie.Builder()
                .domain("service.example")
                .path("/")
                .value(config.cookieValue)
                .name(config.cookieName)
                .build();

        // saveFromResponse records the config cookie under the URL instead of the response's
        // cookies. loadForRequest returns a new one-element list holding the config cookie for any
        // URL.
        builder.cookieJar(new CookieJar() {
            private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();

            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                List<Cookie> cookies1 = new ArrayList<>();
                cookies1.add(cookie);
                cookieStore.put(url, cookies1);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = new ArrayList<>();
                cookies.add(cookie);
                return cookies;
            }
        });
        return builder;
    }

    // Clients
    @Nullable
    public static OkHttpClient.Builder newClientBuilder() {
        // Same setup as the retry client minus passThrough. A Throwable during setup is logged and
        // null is returned, so callers must check the result.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
            builder = applyTlsSocketFactory(builder);
            builder = addLoggingInterceptor(builder);
            applyCache(builder);
            if (config.cookiesEnabled) {
                builder = addCookieJar(builder);
            }
            return builder;
        } catch (Throwable e){
            CrashlyticsLogger.logException(e);
        }
        return null; // Return null instead of empty builder
    }

    @Nullable
    public static OkHttpClient.Builder newCompatClientBuilder() {
        // Same setup as the plain client minus passThrough, and it also returns null if any step
        // throws.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            builder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
            builder = addLoggingInterceptor(builder);
            if (config.cookiesEnabled) {
                builder = addCookieJar(builder);
            }
            builder = applyTls12Compat(builder);
            return builder;
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
        return null; // Return null instead of empty builder
    }

    public static void setUseRetryClient(boolean use) {
        // While debug logging is on, the retry client is switched off whatever the argument is.
        if (DebugLogger.enabled) {
            useRetryClient = false;
        } else {
            useRetryClient = use;
        }
    }

    // Utility: Default headers
    public static Request.Builder addDefaultHeaders(Request.Builder request) {
        // Screen metrics are cached in AppPreferences, and a stored width of 0 means not yet
        // measured. With a null context they stay 0, so the headers carry "0", "0" and "0.0".
        int screenWidth = AppPreferences.getInt("screenWidth", 0);
        int screenHeight = AppPreferences.getInt("screenHeight", 0);
        float screenDensity = AppPreferences.getFloat("screenDensity", 0);
        if (screenWidth == 0 && context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            screenDensity = displayMetrics.density;
            AppPreferences.putInt("screenWidth", screenWidth);
            AppPreferences.putInt("screenHeight", screenHeight);
            AppPreferences.putFloat("screenDensity", screenDensity);
        }

        // header() replaces earlier values of the same name, so calling this twice on one builder
        // does not duplicate these. X-Network-Type is empty when context is null.
        request.header("X-Zomato-API-Key", config.apiKey)
                .header("X-App-Language", NetworkUtils.getLocaleParams())
                .header("X-Access-Token", AppPreferences.getString("access_token", ""))
                .header("X-Client-Id", config.clientId)
                .header("User-Agent", config.userAgent)
                .header("X-Zomato-App-Version", Integer.toString(config.appVersion))
                .header("X-Zomato-UUID", AppPreferences.getString("app_id", ""))
                .header("X-Network-Type", context != null ? NetworkUtils.getConnectionType(context) : "")
                .header("X-Device-Width", Integer.toString(screenWidth))
                .header("X-Device-Height", Integer.toString(screenHeight))
                .header("X-Device-Pixel-Ratio", Float.toString(screenDensity))
                .header("X-City-Id", "" + AppPreferences.getInt("city_id", -1))
                .header("X-O2-City-Id", "" + AppPreferences.getInt("o2_city_id", -1))
                .header("X-Jumbo-Session-Id", JumboManager.getJumboSessionId());
        if (AppPreferences.containsKey("city_details_is_metric")) {
            String isMetric = AppPreferences.getString("city_details_is_metric", "");
            if (!TextUtils.isEmpty(isMetric))
                request.addHeader("X-Zomato-Is-Metric", isMetric);
        }
        if (!TextUtils.isEmpty(config.accessUuid)) {
            request.header("X-Access-UUID", config.accessUuid);
        }
        // addHeader appends, so a builder that already has Authorization ends up with two values.
        // For URLs matching its check, executeWithRetry later replaces them with one.
        if (config.authRequired) {
            request.addHeader("Authorization", getAuthToken());
        }
        // JELLY_BEAN_MR1 is API 17, so older devices get no Accept header from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            request.header("Accept", "image/webp");
        }
        addInstallerHeader(request);
        addAppVersionHeader(request);
        // addCompatHeaders runs these three too. The location step casts context to HostCallbacks
        // and throws ClassCastException if it doesn't implement it, or NullPointerException if it
        // is null.
        addLocationHeaders(request);

        return request;
    }

    static void addLocationHeaders(Request.Builder request) {
        request.header("X-Present-Lat", "" + getPresentLatitude());
        request.header("X-Present-Long", "" + getPresentLongitude());
    }

    private static double getPresentLongitude() {
        return ((HostCallbacks)context).getLongitude();
    }

    private static double getPresentLatitude() {
        return ((HostCallbacks)context).getLatitude();
    }

    static void addAppVersionHeader(Request.Builder request) {
        ensureVersionCode();
        if (versionCode > 0)
            request.header("X-Zomato-App-Version-Code", String.valueOf(versionCode));
    }

    private static void ensureVersionCode() {
        if (versionCode == 0) loadVersionCode();
    }

    static void addInstallerHeader(Request.Builder request) {
        // A null or empty installerPackage starts a fresh PackageManager lookup on each call until
        // one returns a value.
        ensureInstallerName();
        if (!TextUtils.isEmpty(installerPackage))
            request.header("X-Installer-Package-Name", installerPackage);
    }

    private static void ensureInstallerName() {
        if (TextUtils.isEmpty(installerPackage)) {
            loadInstallerPackage();
        }
    }

    /**
     * Returns the default headers as a map for callers that don't use a Request.Builder. Unlike
     * addDefaultHeaders, User-Agent comes from NetworkUtils.getDeviceParams() and the Jumbo
     * session id comes from AppPreferences. There is no X-O2-City-Id or X-Access-UUID, and gzip
     * Accept-Encoding is set only when auth is not required. Any Exception, such as a failed
     * HostCallbacks cast, makes it return null instead of a partial map.
     */
    public static Map<String, String> getDefaultHeaders() {
        try {
            Map<String, String> headerMap = new HashMap<>();
            int screenWidth = AppPreferences.getInt("screenWidth", 0);
            int screenHeight = AppPreferences.getInt("screenHeight", 0);
            float screenDensity = AppPreferences.getFloat("screenDensity", 0);
            if (screenWidth == 0 && context != null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                screenHeight = displayMetrics.heightPixels;
                screenDensity = displayMetrics.density;
                AppPreferences.putInt("screenWidth", screenWidth);
                AppPreferences.putInt("screenHeight", screenHeight);
                AppPreferences.putFloat("screenDensity", screenDensity);
            }

            headerMap.put("X-Zomato-API-Key", config.apiKey);
            headerMap.put("X-App-Language", NetworkUtils.getLocaleParams());
            headerMap.put("X-Access-Token", AppPreferences.getString("access_token", ""));
            headerMap.put("X-Client-Id", config.clientId);
            headerMap.put("User-Agent", NetworkUtils.getDeviceParams());
            headerMap.put("X-Zomato-App-Version", Integer.toString(config.appVersion));
            headerMap.put("X-Zomato-UUID", AppPreferences.getString("app_id", ""));
            headerMap.put("X-Network-Type", NetworkUtils.getConnectionType(context));
            headerMap.put("X-Device-Width", Integer.toString(screenWidth));
            headerMap.put("X-Device-Height", Integer.toString(screenHeight));
            headerMap.put("X-Device-Pixel-Ratio", Float.toString(screenDensity));
            headerMap.put("X-City-Id", "" + AppPreferences.getInt("city_id", -1));
            headerMap.put("X-Jumbo-Session-Id", AppPreferences.getString("jumbo_session_id", ""));

            if (AppPreferences.containsKey("city_details_is_metric")) {
                String isMetric = AppPreferences.getString("city_details_is_metric", "");
                if (!TextUtils.isEmpty(isMetric)) headerMap.put("X-Zomato-Is-Metric", isMetric);
            }

            if (config.authRequired) {
                headerMap.put("Authorization", getAuthToken());
            } else {
                headerMap.put("Accept-Encoding", "gzip");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                headerMap.put("Accept", "image/webp");
            }

            ensureVersionCode();
            if (versionCode > 0) {
                headerMap.put("X-Zomato-App-Version-Code", String.valueOf(versionCode));
            }

            ensureInstallerName();
            if (!TextUtils.isEmpty(installerPackage)) {
                headerMap.put("X-Installer-Package-Name", installerPackage);
            }

            headerMap.put("X-Present-Lat", "" + getPresentLatitude());
            headerMap.put("X-Present-Long", "" + getPresentLongitude());
            return headerMap;
        } catch (Exception e){
            return null;
        }
    }

    // Reduced header set
    public static Request.Builder addCompatHeaders(Request.Builder builder) {
        // A reduced set with identity, token, language and version headers, plus version-code,
        // installer and location. It has no device size, network type, city or session headers.
        builder.header("X-Zomato-API-Key", config.apiKey)
                .header("X-Access-Token", AppPreferences.getString("access_token", ""))
                .header("X-App-Language", NetworkUtils.getLocaleParams())
                .header("X-Client-Id", config.clientId)
                .header("User-Agent", config.userAgent)
                .header("X-Zomato-App-Version", Integer.toString(config.appVersion))
                .header("X-Zomato-UUID", AppPreferences.getString("app_id", ""));
        if (config.authRequired) {
            builder.addHeader("Authorization", getAuthToken());
        }
        addAppVersionHeader(builder);
        addInstallerHeader(builder);
        addLocationHeaders(builder);
        return builder;
    }

    // Logging
    public static OkHttpClient.Builder addLoggingInterceptor(OkHttpClient.Builder builder) {
        // The interceptor is one static instance, so setting its level here changes logging for
        // every client already built with it. A logLevel outside 0–3 keeps the previous level.
        // With logging disabled, no interceptor is added.
        if (config.loggingEnabled) {
            switch (config.logLevel) {
                case 0:
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    break;
                case 1:
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    break;
                case 2:
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
                    break;
                case 3:
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    break;
            }
            builder.addInterceptor(loggingInterceptor);
        }
        return builder;
    }

    // Getters and setters
    public static String getBaseUrl() {
        return config.baseUrl;
    }

    /**
     * Writes into the shared config, so the next addDefaultHeaders call sends the new
     * X-Access-UUID.
     */
    public static void setAccessUuid(String accessUuid) {
        config.accessUuid = accessUuid;
    }

    public static boolean isAuthRequired() {
        return config.authRequired;
    }

    public static String getClientId() {
        return config.clientId;
    }

    public static int getAppVersion() {
        return config.appVersion;
    }

    public static String getVersionName() {
        return config.versionName;
    }

    /** The access token every request carries (X-Access-Token). */
    public static void setAccessToken(String accessToken) {
        // Stored in AppPreferences rather than config. The header helpers read it on every call,
        // so the next request built carries the new value.
        AppPreferences.putString("access_token", accessToken);
    }

    public static String getAccessUuid() {
        return config.accessUuid;
    }

    // Cookies
    public static boolean isCookiesEnabled() {
        return config.cookiesEnabled;
    }

    public static void syncCookies() {
        if (isCookiesEnabled()) {
            // Copies the config cookie into the WebView CookieManager for a fixed site URL. Web
            // content then sends the same cookie the OkHttp cookie jar supplies.
            CookieManager.getInstance().setCookie("https://www.service.example/", config.cookieName+"="+config.cookieValue);
        }
    }

    // Cache apply
    private static void applyCache(OkHttpClient.Builder builder) {
        try {
            // Needs context. If it is unset, the NullPointerException is caught and logged and the
            // builder gets no cache. Otherwise the cache holds 10 MiB (10,485,760 bytes) in a
            // subdirectory of the app cache dir.
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                File httpCacheDir = new File(cacheDir, "ConsumerHttpResponseCache");
                Cache cache = new Cache(httpCacheDir, cacheSize);
                builder.cache(cache);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    // Auth token logic
    private static String getAuthToken() {
        // Fixed when the config is built, and nothing in this class changes it.
        return config.authToken;
    }

    public static void refreshLocation() {
        // The cast and the reset call are both inside the try. A context that doesn't implement
        // HostCallbacks only prints a stack trace.
        try {
            ((HostCallbacks)context).reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCookieName() {
        return config.cookieName;
    }

    public static String getCookieValue() {
        return config.cookieValue;
    }

    public static OkHttpClient.Builder passThrough(OkHttpClient.Builder builder) {
        // Returns the builder unchanged. initialize calls it for both clients, so it is the one
        // place that affects both.
        return builder;
    }
}
