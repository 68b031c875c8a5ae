// Stand-in for the payment browser SDK's session store (in.dortarix.godel.session.SessionData),
// which is not served anywhere. No payment session is ever opened here, so the session data stays
// empty and GodelTracker sends no payment status.
package in.dortarix.godel.session;

import org.json.JSONObject;

public class SessionData {
    private static final JSONObject sessionData = new JSONObject();

    public static JSONObject getSessionData() {
        return sessionData;
    }

    public static String getAppName() {
        return "";
    }

    public static String getSessionId() {
        return "";
    }
}
