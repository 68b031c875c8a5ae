package com.zomato.commons.logging;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.core.CrashlyticsCore;
import com.zomato.commons.resources.AppPreferences;

import io.fabric.sdk.android.Fabric;

/**
 * This class is a wrapper class for the crashlytics. it initializes and sets
 * the configurations for the crashlytics.
 */
public class CrashlyticsLogger {

    /**
     * Method to initialize the Crashlytics and set some basic Id's.
     *
     * @param context  app context
     * @param disabled passed to {@link CrashlyticsCore.Builder#disabled(boolean)}
     * @param version  Application version
     */
    public static void initialize(Context context, boolean disabled, String version) {

        //initialize crashlytics.
        setupCrashlytics(context, disabled);

        // setup version name and store it for the session
        Crashlytics.setString("version", version);
        // This runs after setupCrashlytics, so Fabric is already up. setDeviceId still skips the
        // value while "app_id" is empty.
        setDeviceId(AppPreferences.getString("app_id", ""));
    }

    /**
     * This is the helper method which initializes the crashlytics using
     * configuration object.
     *
     * @param context  app application context
     * @param disabled passed to {@link CrashlyticsCore.Builder#disabled(boolean)}
     */
    private static void setupCrashlytics(Context context, boolean disabled) {

        // initialize(context, true, ...) builds a core with disabled(true): nothing is reported.
        CrashlyticsCore coreBuilder = new CrashlyticsCore.Builder()
                .disabled(disabled)
                .build();

        Crashlytics crashlytics = new Crashlytics.Builder()
                .core(coreBuilder)
                .answers(new Answers())
                .build();

        // Every other method in this class checks Fabric.isInitialized(), so before this call they
        // all do nothing.
        Fabric.with(context, crashlytics);
    }

    /**
     * This method logs exception to Crashlytics when throwable is not null
     *
     * @param throwable Throwable to be logged
     */
    public static void logException(Throwable throwable) {

        // Null throwables, and any raised before Fabric starts, are dropped. The local stack trace
        // is printed only while DebugLogger.enabled is set.
        if (throwable != null && Fabric.isInitialized()) {
            Crashlytics.logException(throwable);
            if (DebugLogger.enabled) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * This method logs string data to crashlytics
     *
     * @param message message to put on the report
     */
    public static void log(String message) {

        if (isLoggable(message)) {
            Crashlytics.log(message);
        }
    }

    /**
     * This method saves a log message with a level and tag information.
     *
     * @param priority Crashlytics logging priority
     * @param tag      tag name
     * @param msg      message
     * @param tr       Throwable for additional information
     */
    public static void logWithPriority(int priority, String tag, String msg, Throwable tr) {

        String message;

        // Log.getStackTraceString returns "" for a null throwable. So msg "a" with no throwable
        // becomes "a\n". An empty msg with no throwable stays empty and is skipped below.
        if (isLoggable(msg)) {
            message = msg + "\n" + Log.getStackTraceString(tr);
        } else {
            message = Log.getStackTraceString(tr);
        }

        if (isLoggable(message)) {
            Crashlytics.log(priority, tag, message);
        }
    }

    /**
     * Logs a custom event with the given name to Answers.
     *
     * @param metricsName event name
     */
    public static void logCustomEvent(String metricsName) {

        if (isLoggable(metricsName)) {
            Answers.getInstance().logCustom(new CustomEvent(metricsName));
        }
    }

    /**
     * helper method to send custom event to Answers
     *
     * @param customEvent custom event object
     */
    public static void sendCustomEvent(CustomEvent customEvent) {

        if (Fabric.isInitialized()) {
            Answers.getInstance().logCustom(customEvent);
        }
    }

    /**
     * Sets the identifier of the current user.
     *
     * @param userId value
     */
    public static void setUserId(String userId) {

        if (isLoggable(userId)) {
            Crashlytics.setUserIdentifier(userId);
        }
    }

    /**
     * sets the user name.
     *
     * @param userName value
     */
    public static void setUserName(String userName) {

        if (isLoggable(userName)) {
            Crashlytics.setUserName(userName);
        }
    }

    /**
     * sets the Device ID.
     *
     * @param deviceId value
     */
    public static void setDeviceId(String deviceId) {

        if (isLoggable(deviceId)) {
            Crashlytics.setString("deviceId", deviceId);
        }
    }

    /**
     * checks if the logging need to perform or not.
     * returns false if Fabric is not initialized or the statement is empty.
     *
     * @param logStatement log statement or logged message
     * @return boolean
     */
    private static boolean isLoggable(String logStatement) {

        // Both null and "" count as empty.
        return Fabric.isInitialized() && !TextUtils.isEmpty(logStatement);
    }

    /**
     * Returns the opposite of flag.
     */
    public static boolean invertFlag(boolean flag) {

        return !flag;
    }

}
