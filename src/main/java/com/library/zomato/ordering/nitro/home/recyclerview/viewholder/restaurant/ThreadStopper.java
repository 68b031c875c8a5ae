/*
 * Interface with two void, no-argument methods, stopNow and resumeNow, for implementers to define.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

public interface ThreadStopper {
    void stopNow();

    void resumeNow();
}
