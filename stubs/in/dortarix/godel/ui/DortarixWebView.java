// Stand-in for the payment browser SDK's web view (in.dortarix.godel.ui), which is not served
// anywhere: a plain WebView.
package in.dortarix.godel.ui;

import android.content.Context;
import android.webkit.WebView;

public class DortarixWebView extends WebView {
    public DortarixWebView(Context context) {
        super(context);
    }
}
