package com.zomato.commons.logging.jumbo2.queue;

/**
 * Pairs a queued value with the string key it is held under; both are set in the constructor.
 */
public class QueueItem<T> {
    String key;
    T value;

    public QueueItem(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
