/*
 * Parameterless action handed to Queue.enqueue together with each item.
 */
package com.zomato.commons.logging.jumbo2.queue;

public interface Callback {
    void run();
}
