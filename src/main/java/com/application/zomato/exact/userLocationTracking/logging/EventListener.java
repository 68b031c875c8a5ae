/*
 * Callback contract for receiving any Event subtype; EventDispatcher implements it to fan events
 * out.
 */
package com.application.zomato.exact.userLocationTracking.logging;

import com.application.zomato.exact.userLocationTracking.logging.events.Event;

public interface EventListener {
    <T extends Event> void onEvent(T event);
}
