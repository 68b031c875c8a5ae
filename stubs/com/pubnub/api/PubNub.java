// Stand-in for PubNub (com.pubnub:pubnub-gson), a realtime messaging service that does not run
// here. Subscribing connects at once. Its network is this process: publish (the stand-in server's
// call when it steps an order) hands a message to each client subscribed to the channel. Listeners
// hear statuses and messages on the main thread.
package com.pubnub.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.pubnub.api.builder.SubscribeBuilder;
import com.pubnub.api.builder.UnsubscribeBuilder;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.endpoints.History;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class PubNub {
    /** The clients subscribed to some channel. */
    private static final List<PubNub> clients = new CopyOnWriteArrayList<>();
    private final PNConfiguration configuration;
    private final List<SubscribeCallback> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> subscribedChannels = new LinkedHashSet<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public PubNub(PNConfiguration configuration) {
        this.configuration = configuration;
    }

    public PNConfiguration getConfiguration() {
        return configuration;
    }

    public void addListener(SubscribeCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(SubscribeCallback listener) {
        listeners.remove(listener);
    }

    public SubscribeBuilder subscribe() {
        return new SubscribeBuilder(this);
    }

    public UnsubscribeBuilder unsubscribe() {
        return new UnsubscribeBuilder(this);
    }

    public History history() {
        return new History();
    }

    public synchronized List<String> getSubscribedChannels() {
        return new ArrayList<>(subscribedChannels);
    }

    /** Called by SubscribeBuilder.execute. */
    public void subscribeTo(List<String> channels) {
        synchronized (this) {
            subscribedChannels.addAll(channels);
        }
        if (!clients.contains(this)) clients.add(this);
        announce(PNStatusCategory.PNConnectedCategory, channels);
    }

    /** Called by UnsubscribeBuilder.execute. */
    public void unsubscribeFrom(List<String> channels) {
        synchronized (this) {
            subscribedChannels.removeAll(channels);
            if (subscribedChannels.isEmpty()) clients.remove(this);
        }
        announce(PNStatusCategory.PNAcknowledgmentCategory, channels);
    }

    /** The network forgets its clients (StubServer.reset: screens of earlier tests hear no more). */
    public static void reset() {
        clients.clear();
    }

    /** The network's side: hands message to each client subscribed to channel (timetoken: now, in 100 ns). */
    public static void publish(String channel, JsonElement message) {
        final PNMessageResult result = new PNMessageResult(channel, message, System.currentTimeMillis() * 10000);
        for (final PubNub client : clients) {
            if (!client.getSubscribedChannels().contains(channel)) continue;
            client.main.post(new Runnable() {
                @Override
                public void run() {
                    for (SubscribeCallback listener : client.listeners) {
                        listener.message(client, result);
                    }
                }
            });
        }
    }

    private void announce(PNStatusCategory category, List<String> channels) {
        final PNStatus status = new PNStatus(category, false, new ArrayList<>(channels));
        main.post(new Runnable() {
            @Override
            public void run() {
                for (SubscribeCallback listener : listeners) {
                    listener.status(PubNub.this, status);
                }
            }
        });
    }
}
