package com.zomato.commons.network3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.keyexchange.DhKeyExchange;
import com.zomato.commons.keyexchange.PinnedTrustManager;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.resources.AppPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import okhttp3.Response;

/**
 * Network state, the common request parameters (locale, app version, device) and small helpers for
 * request and response bodies.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /** Uses the context attached to ZomatoCommons; false before one is attached. */
    public static boolean isNetworkConnectedGlobal() {
        Context context = ZomatoCommons.getInstance().getContext();
        return context != null && isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkUnavailable(Context context) {
        return !isNetworkConnected(context);
    }

    /** "wifi", "mobile", "ethernet", another network's type name in lower case, or "none". */
    public static String getConnectionType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) return "none";
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            case ConnectivityManager.TYPE_ETHERNET:
                return "ethernet";
            default:
                return info.getTypeName().toLowerCase(Locale.ENGLISH);
        }
    }

    public static String getNetworkState(Context context) {
        return getConnectionType(context);
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) return null;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static HashMap<String, String> getLocaleParamsMap() {
        Locale locale = Locale.getDefault();
        HashMap<String, String> map = new HashMap<>();
        map.put("lang", locale.getLanguage());
        map.put("android_language", locale.getLanguage());
        map.put("android_country", locale.getCountry());
        return map;
    }

    /** The locale parameters as a query string that starts with '&', to append to a URL. */
    public static String getLocaleParams() {
        return toQuery(getLocaleParamsMap());
    }

    /** The locale parameters plus the app version and client id from the network settings. */
    public static HashMap<String, String> getVersionMap() {
        HashMap<String, String> map = getLocaleParamsMap();
        map.put("app_version", String.valueOf(ApiHttpClient.getAppVersion()));
        map.put("client_id", String.valueOf(ApiHttpClient.getClientId()));
        return map;
    }

    /** Version, device id and access token as a query string that starts with '&'. */
    public static String getCommonParams() {
        HashMap<String, String> map = getVersionMap();
        map.put("uuid", AppPreferences.getString("app_id", ""));
        map.put("access_token", AppPreferences.getString("access_token", ""));
        return toQuery(map);
    }

    public static String getDeviceParams() {
        return "device_manufacturer=" + Uri.encode(Build.MANUFACTURER)
                + "&device_brand=" + Uri.encode(Build.BRAND)
                + "&device_model=" + Uri.encode(Build.MODEL)
                + "&android_version=" + Build.VERSION.SDK_INT;
    }

    public static String getInfo() {
        return getDeviceParams();
    }

    private static String toQuery(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append('&').append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return query.toString();
    }

    /** "a=1&b=x%20y" (a leading '?' or '&' is allowed) to a map; null or empty gives an empty map. */
    public static HashMap<String, String> parseQuery(String query) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) return map;
        for (String pair : query.split("[?&]")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }

    /** True for a URL on the host of the app's own server (the base URL). */
    public static boolean isZomatoUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(ApiHttpClient.getBaseUrl()).getHost());
    }

    /** The response body as a stream, unzipped when the server sent it gzip-encoded. */
    public static InputStream openBody(Response response) throws IOException {
        InputStream stream = response.body().byteStream();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            return new GZIPInputStream(stream);
        }
        return stream;
    }

    public static InputStream getResponseStream(Response response) throws IOException {
        return openBody(response);
    }

    /** Java serialization of a Serializable object, as the local caches store it. */
    public static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        out.close();
        return bytes.toByteArray();
    }

    /** A failed answer from the server side (5xx): its failure is reported after a pause. */
    public static boolean serialize(retrofit2.Response<?> response) {
        return response != null && response.code() >= 500;
    }

    /**
     * After a TLS handshake failure: re-reads the stored "use_zomato_client" setting into
     * ApiHttpClient and returns it. True means the pinned client stays, after a new key exchange.
     */
    public static boolean refreshZomatoClientFlag() {
        boolean useRetryClient = AppPreferences.getBoolean("use_zomato_client", true);
        ApiHttpClient.setUseRetryClient(useRetryClient);
        return useRetryClient;
    }

    /**
     * Runs the key exchange (fb_token.json), pins the key it gives and stores it for the next
     * start. Blocking; true when a key was pinned.
     */
    public static boolean storeFbToken() {
        String envelope = DhKeyExchange.getInstance().exchangeKey();
        if (TextUtils.isEmpty(envelope)) return false;
        String key = PinnedTrustManager.decryptAndPin(envelope);
        if (TextUtils.isEmpty(key)) return false;
        AppPreferences.putString("fb_token_dh", key);
        return true;
    }
}
