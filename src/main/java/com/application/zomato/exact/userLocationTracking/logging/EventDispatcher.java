/*
 * Forwards each event it receives to every item that getItems() of its ObserverList base returns,
 * through one shared instance created eagerly. Being an EventListener itself, it can stand
 * wherever a listener is expected.
 */
package com.application.zomato.exact.userLocationTracking.logging;

import com.application.zomato.exact.userLocationTracking.logging.events.Event;
import com.application.zomato.exact.userLocationTracking.structure.ObserverList;

public class EventDispatcher extends ObserverList<EventListener> implements EventListener {
    private static EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return instance;
    }

    private EventDispatcher() {
    }

    @Override
    public <T extends Event> void onEvent(T event) {
        for (EventListener listener : getItems()) {
            listener.onEvent(event);
        }
    }
}
