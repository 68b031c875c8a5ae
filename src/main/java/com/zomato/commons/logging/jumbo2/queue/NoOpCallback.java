package com.zomato.commons.logging.jumbo2.queue;

/**
 * Callback whose run does nothing, for enqueue callers needing no follow-up.
 */
public class NoOpCallback implements Callback {
    @Override
    public void run() {
    }
}
