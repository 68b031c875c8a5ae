/*
 * Hosts a payment page in a browser fragment and relays page events to a listener. The response
 * URL prefix comes from the fragment arguments, and the inner client uses it to decide which
 * navigations the listener may take over. The listener is held weakly, so each event first checks
 * that it is still reachable and is dropped if it is not.
 */
package com.zomato.library.payments.webview;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import in.dortarix.godel.ui.DortarixWebView;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.DortarixWebViewClient;

import java.lang.ref.WeakReference;

public class WebViewFragment2 extends DortarixBrowserFragment {

    WeakReference<WebViewCallback> listenerRef;
    /**
     * Empty by default, and every URL starts with "", so when the argument is missing every
     * navigation is offered to the listener.
     */
    String responseUrl = "";
    /**
     * Holds the listener's last answer and is not reset between calls, so when the listener is
     * gone, the earlier answer decides.
     */
    boolean overrideHandled = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);

        if (getArguments () != null) {
            responseUrl = getArguments ().getString ("response_url", "");
        }
    }

    // Supplies the web view client that reports page events to the listener
    @Override
    protected DortarixWebViewClient createWebViewClient(DortarixWebView webview) {
        return new PaymentWebViewClient (webview, this);
    }

    /**
     * Page events that arrive before this call reach no listener.
     */
    public void setListener(WeakReference<WebViewCallback> listener) {
        listenerRef = listener;
    }

    public class PaymentWebViewClient extends DortarixWebViewClient {

        public PaymentWebViewClient(DortarixWebView webview, DortarixBrowserFragment fragment) {
            super (webview, fragment);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished (view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted (view, url, favicon);

            if (listenerRef != null && listenerRef.get () != null) {
                listenerRef.get ().onPageStarted (url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only URLs under the response prefix are offered to the listener; returning false
            // lets the web view load the page itself.
            if (url.startsWith (responseUrl)) {
                if (listenerRef != null && listenerRef.get () != null) {
                    overrideHandled = listenerRef.get ().shouldOverrideUrl (url);
                }
                if (overrideHandled) {
                    return true;
                }
            }
            return false;
        }

        /**
         * This overload of onReceivedError exists only from API 23 on, so on older releases no
         * onError is sent from here.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError (view, request, error);

            if (listenerRef != null && listenerRef.get () != null) {
                listenerRef.get ().onError ();
            }
        }

    }

}
