// Stand-in for the payment browser SDK's view contract (in.dortarix.godel.ui.PaymentView), which is
// not served anywhere: what GodelTracker and JsInterface ask of the payment page that hosts them.
package in.dortarix.godel.ui;

import in.dortarix.godel.analytics.JsInterface;

public interface PaymentView {
    JsInterface getJsInterface();

    boolean isReady();

    Object getGatekeeper();
}
