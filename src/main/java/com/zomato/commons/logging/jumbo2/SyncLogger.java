package com.zomato.commons.logging.jumbo2;

import com.zomato.commons.logging.DebugLogger;

/**
 * Debug log of the sync steps (shown while DebugLogger is enabled).
 */
class SyncLogger {
    static void log(Event event) {
        DebugLogger.info(event.tag, event.message);
    }

    static class Event {
        final String tag;
        final String message;

        Event(String tag, String message) {
            this.tag = tag;
            this.message = message;
        }
    }
}
