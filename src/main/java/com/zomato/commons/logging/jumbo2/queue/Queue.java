package com.zomato.commons.logging.jumbo2.queue;

import java.util.ArrayList;

/**
 * Generic queue contract: items go in with a Callback and come out as keyed QueueItem batches,
 * which can be requeued.
 */
public interface Queue<T> {
    void enqueue(T item, Callback callback);

    ArrayList<QueueItem<T>> fetch(int count);

    void requeue(ArrayList<QueueItem<T>> items);

    int size();
}
