/*
 * Runs tasks off the calling thread on two looper threads held by one shared instance: one for
 * general work, which takes delays and cancellation, and one for database work. Each handler is
 * built on first use by starting a named HandlerThread and wrapping its looper, then reused for
 * every later post.
 */
package com.application.zomato.exact.userLocationTracking.structure;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandler {

  private static BackgroundHandler instance = new BackgroundHandler();
  private Handler workerHandler = null;
  private Handler dbHandler = null;

  private BackgroundHandler() {
  }

  public static BackgroundHandler getInstance() {
    return instance;
  }

  public static void post(Runnable runnable) {
    postDelayed(runnable, 0L);
  }

  public static void postDelayed(Runnable runnable, long delay) {
    if (getInstance().workerHandler == null) {
      getInstance().workerHandler = createHandler("XHandler_WorkerThread");
    }
    postToHandler(getInstance().workerHandler, runnable, delay);
  }

  private static void postToHandler(Handler handler, Runnable runnable, long delay) {
    handler.postDelayed(runnable, delay);
  }

  /**
   * Only the worker queue is searched; if nothing was ever posted there, the handler does not
   * exist yet and the call just returns.
   */
  public static void cancel(Runnable runnable) {
    if (runnable == null || getInstance().workerHandler == null) {
      return;
    }
    getInstance().workerHandler.removeCallbacks(runnable);
  }

  public static void postToDb(Runnable runnable) {
    if (getInstance().dbHandler == null) {
      getInstance().dbHandler = createHandler("XHandler_DBThread");
    }
    postToHandler(getInstance().dbHandler, runnable, 0L);
  }

  private static Handler createHandler(String name) {
    HandlerThread handlerThread = new HandlerThread(name);
    handlerThread.start();
    return new Handler(handlerThread.getLooper());
  }
}
