// Stand-in for the payment browser SDK's logger (in.dortarix.godel.analytics.GodelLog), which is
// not served anywhere: writes to the Android log.
package in.dortarix.godel.analytics;

import android.util.Log;

public class GodelLog {
    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void logWarning(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tag, "exception", throwable);
    }
}
