// Stand-in for the payment browser SDK's web view client (in.dortarix.godel.ui), which is not
// served anywhere: a plain WebViewClient tied to its browser fragment.
package in.dortarix.godel.ui;

import android.webkit.WebViewClient;

public class DortarixWebViewClient extends WebViewClient {

    protected final DortarixWebView webView;
    protected final DortarixBrowserFragment fragment;

    public DortarixWebViewClient(DortarixWebView webView, DortarixBrowserFragment fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }
}
