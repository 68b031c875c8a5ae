// Stand-in for the payment browser SDK's web view client (in.dortarix.godel.ui, obfuscated name
// c_2), which is not served anywhere: a plain WebViewClient tied to its browser fragment.
package in.dortarix.godel.ui;

import android.webkit.WebViewClient;

public class c_2 extends WebViewClient {

    protected final DortarixWebView webView;
    protected final a_2 fragment;

    public c_2(DortarixWebView webView, a_2 fragment) {
        this.webView = webView;
        this.fragment = fragment;
    }
}
