/*
 * Starts a HandlerThread named by the caller and posts runnables to its looper, where they run one
 * at a time in order of due time. post is postDelayed with zero delay.
 */
package com.zomato.commons.logging.jumbo2.queue;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;

public class BackgroundHandler {
    @NonNull final Handler handler;
    final String threadName;

    public BackgroundHandler(String threadName) {
        this.threadName = threadName;
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    public void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    public Handler getHandler() {
        return handler;
    }
}
