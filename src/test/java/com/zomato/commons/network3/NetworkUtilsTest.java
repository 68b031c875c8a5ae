/*
 * Checks NetworkUtils in three areas. Its connection state is checked against the active network
 * set on Robolectric's ConnectivityManager shadow. Query-string parsing and locale parameters are
 * checked for consistency. Body opening is checked on a hand-built gzip-encoded OkHttp response.
 */
package com.zomato.commons.network3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Scanner;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void connectionStateFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each setActiveNetworkInfo call replaces the active network, so every assertion that
        // follows sees only the latest one.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(NetworkUtils.isNetworkConnected(context));
        assertEquals("wifi", NetworkUtils.getConnectionType(context));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("mobile", NetworkUtils.getConnectionType(context));

        // With no active network: not connected, unavailable, and type "none".
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkConnected(context));
        assertTrue(NetworkUtils.isNetworkUnavailable(context));
        assertEquals("none", NetworkUtils.getConnectionType(context));
    }

    @Test
    public void queriesAreDecodedAndLocaleParamsAppendToAUrl() {
        // A leading '?' is accepted, %20 decodes to a space, a key without '=' maps to "", and
        // null gives an empty map.
        Map<String, String> params = NetworkUtils.parseQuery("?plan=gold%20plus&city_id=1&flag");
        assertEquals("gold plus", params.get("plan"));
        assertEquals("1", params.get("city_id"));
        assertEquals("", params.get("flag"));
        assertTrue(NetworkUtils.parseQuery(null).isEmpty());

        String locale = NetworkUtils.getLocaleParams();
        // Locale params start with "&" so they can be appended after an existing query. Parsing
        // them back must equal the map form, which keeps the string and map versions in step.
        assertTrue(locale.startsWith("&"));
        assertEquals(NetworkUtils.getLocaleParamsMap(), NetworkUtils.parseQuery(locale));
    }

    @Test
    public void gzipBodiesAreOpenedUnzipped() throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(zipped);
        gzip.write("{\"status\":\"success\"}".getBytes("UTF-8"));
        gzip.close();
        // The Content-Encoding header is set to gzip, so openBody has to inflate the zipped bytes
        // instead of returning them raw.
        Response response = new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Content-Encoding", "gzip")
                .body(ResponseBody.create(MediaType.parse("application/json"), zipped.toByteArray()))
                .build();
        // The \A delimiter makes Scanner return the whole stream as one token.
        assertEquals("{\"status\":\"success\"}", new Scanner(NetworkUtils.openBody(response), "UTF-8").useDelimiter("\\A").next());
    }
}
