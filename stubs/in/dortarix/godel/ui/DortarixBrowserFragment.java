// Stand-in for the payment browser SDK's browser fragment (in.dortarix.godel.ui), which is not
// served anywhere: a fragment holding one web view that opens the "url" argument, with the web
// view client its subclass supplies.
package in.dortarix.godel.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DortarixBrowserFragment extends Fragment {

    private DortarixWebView webView;

    /**
     * The client the web view reports to; subclasses hand in their own.
     */
    protected DortarixWebViewClient createWebViewClient(DortarixWebView webview) {
        return new DortarixWebViewClient(webview, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new DortarixWebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(createWebViewClient(webView));
        return webView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null && savedInstanceState == null) {
            webView.loadUrl(url);
        }
    }
}
