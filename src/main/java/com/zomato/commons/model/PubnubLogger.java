/*
 * Writes one debug line per realtime event under the tag "pubnub": a state or step, followed by
 * the channel text passed in. Message logs also carry the message id and, for actions, the action
 * name.
 */
package com.zomato.commons.model;

import com.zomato.commons.logging.DebugLogger;

/**
 * Debug log of the realtime channel life cycle and messages (shown while DebugLogger is enabled).
 */
class PubnubLogger {
    /**
     * Every line shares this tag, so filtering the debug log on it shows the whole channel
     * sequence.
     */
    private static final String TAG = "pubnub";

    static void logPubnubSubscribed(String channels) {
        DebugLogger.info(TAG, "subscribed: " + channels);
    }

    static void logPubnubUnsubscribed(String channels) {
        DebugLogger.info(TAG, "unsubscribed: " + channels);
    }

    static void logPubnubConnected(String channels) {
        DebugLogger.info(TAG, "connected: " + channels);
    }

    static void logPubnubReconnected(String channels) {
        DebugLogger.info(TAG, "reconnected: " + channels);
    }

    static void logPubnubDisconnected(String channels) {
        DebugLogger.info(TAG, "disconnected: " + channels);
    }

    static void logRawMessageReceived(String channels) {
        DebugLogger.info(TAG, "message received: " + channels);
    }

    /**
     * Labelled "history message" in the log, as distinct from the "message received" of
     * logRawMessageReceived.
     */
    static void logMessageReceived(String channels) {
        DebugLogger.info(TAG, "history message received: " + channels);
    }

    static void logMessageParsed(String channels, String id) {
        DebugLogger.info(TAG, "message " + id + " parsed: " + channels);
    }

    static void logMessageActionInvoked(String channels, String action, String id) {
        DebugLogger.info(TAG, "message " + id + " action " + action + ": " + channels);
    }
}
