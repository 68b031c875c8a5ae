/*
 * Owns the event queue: each added payload is enqueued in the JumboQueueStore singleton, with a
 * callback that asks JumboSync to schedule a sync. JumboLogger and JumboSync both reach the queue
 * through this singleton.
 */
package com.zomato.commons.logging.jumbo2;

import com.zomato.commons.logging.jumbo2.queue.EventPayload;
import com.zomato.commons.logging.jumbo2.queue.NoOpCallback;
import com.zomato.commons.logging.jumbo2.queue.Queue;
import com.zomato.commons.logging.jumbo2.queue.QueueOwner;

public class JumboSyncQueue implements QueueOwner<EventPayload> {
  private static JumboSyncQueue instance;

  public static JumboSyncQueue getInstance() {
    if (instance == null) {
      instance = new JumboSyncQueue();
    }
    return instance;
  }

  @Override
  public void add(final EventPayload event) {
    // The callback's run asks JumboSync to schedule a sync, so adding an event leads to an upload
    // attempt without a separate call.
    getQueue()
        .enqueue(
            event,
            new NoOpCallback() {
              @Override
              public void run() {
                JumboSync.getInstance().requestSync();
              }
            });
  }

  @Override
  public Queue<EventPayload> getQueue() {
    return JumboQueueStore.getInstance();
  }
}
