/*
 * Wraps the platform WebView so that every load made through loadUrl carries one shared header
 * map, and passes the web client's events to a single optional delegate. The constructor fills the
 * headers and installs the inner client. That client forwards page start, page finish and
 * main-frame errors, and sends each link to handleUrl, which either takes mail and in-place-load
 * links itself or asks the delegate. Scroll offsets go to a separate optional callback. The
 * delegate and the callback are read again on each event, so either may be set, swapped or cleared
 * at any time.
 */
package com.library.zomato.ordering.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.ui.android.ScrollView.OnScrollChangedCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view for its own pages (referral, loyalty, help): JavaScript on, the signed-in
 * user's token sent as a header with every load (plus any header the screen adds), page events and
 * links handed to a WebViewDelegate ("mailto:" links become a mail intent; a "zomato://load?url="
 * link loads that url in place), and scrolling reported to a callback.
 */
public class ZomatoWebView extends WebView {

    /**
     * Kept as one live map: getHeaders hands it out and setHeaders copies into it, so each later
     * load sends whatever it holds at that moment.
     */
    private final HashMap<String, String> headers = new HashMap<>();
    @Nullable
    private WebViewDelegate delegate;
    @Nullable
    private OnScrollChangedCallback scrollCallback;

    public ZomatoWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ZomatoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The token is read only once, here. An empty token adds no header, and a token stored
        // later reaches loads only if the headers are set again.
        String token = AppPreferences.getString("access_token", "");
        if (!TextUtils.isEmpty(token)) {
            headers.put("X-Access-Token", token);
        }
        setWebViewClient(new Client());
    }

    public void setWebViewDelegate(@Nullable WebViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setOnScrollChangedCallback(@Nullable OnScrollChangedCallback callback) {
        this.scrollCallback = callback;
    }

    /** The headers sent with every load; the screen may add to them. */
    public Map<String, String> getHeaders() {
        // This is the live map itself, so anything the caller puts in it is sent from the next
        // load on.
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        // Passing the map back to itself returns early, because clearing first would empty the
        // source before the copy. Any other map, including one without the token, replaces every
        // entry.
        if (headers == this.headers) return;
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }

    @Override
    public void loadUrl(@Nullable String url) {
        // A null url is dropped and nothing loads.
        if (url == null) return;
        super.loadUrl(url, headers);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollCallback != null) {
            // Only the new left and top offsets are reported; the old ones are not passed on.
            scrollCallback.onScroll(l, t);
        }
    }

    /** Whether the link was handled here (mail or in-place load) or by the delegate. */
    boolean handleUrl(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        if ("mailto".equalsIgnoreCase(uri.getScheme())) {
            if (delegate != null) {
                String address = url.substring("mailto:".length());
                int q = address.indexOf('?');
                Uri params = Uri.parse("mailto:///" + (q >= 0 ? address.substring(q) : ""));
                if (q >= 0) address = address.substring(0, q);
                delegate.newEmailIntent(Uri.decode(address), params.getQueryParameter("subject"),
                        params.getQueryParameter("body"), params.getQueryParameter("cc"));
            }
            // Mail links are always consumed, even with no delegate, so the web view never tries
            // to load them.
            return true;
        }
        if ("zomato".equalsIgnoreCase(uri.getScheme()) && "load".equalsIgnoreCase(uri.getHost())
                && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
            if (delegate != null) {
                delegate.loadCustomUrl(uri.getQueryParameter("url"));
            }
            // The same holds for the app-scheme load link, but only when its url parameter is
            // non-empty; otherwise the link falls through to the delegate.
            return true;
        }
        // Any other link is loaded by the web view unless a delegate exists and returns true.
        return delegate != null && delegate.shouldOverrideUrlLoading(this, url);
    }

    private class Client extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (delegate != null) delegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (delegate != null) delegate.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from images, scripts and other sub-resources are ignored; only the main
            // frame, or a call with no request, reports a page error.
            if (request == null || request.isForMainFrame()) {
                if (delegate != null) delegate.onPageError();
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This older callback carries no request, so every call counts as a page error.
            if (delegate != null) delegate.onPageError();
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }
    }
}
