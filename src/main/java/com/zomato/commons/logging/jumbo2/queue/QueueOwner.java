package com.zomato.commons.logging.jumbo2.queue;

/**
 * Owner of a Queue of T that takes new items through add.
 */
public interface QueueOwner<T> {
    void add(T item);

    Queue<T> getQueue();
}
