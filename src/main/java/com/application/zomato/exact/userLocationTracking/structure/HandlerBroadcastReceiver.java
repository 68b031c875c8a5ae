package com.application.zomato.exact.userLocationTracking.structure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that handles each broadcast on the tracking worker thread (BackgroundHandler), not on
 * the main thread.
 */
public abstract class HandlerBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(final Context context, final Intent intent) {
    final PendingResult pendingResult = goAsync();
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          handleEvent(intent, context);
        } finally {
          if (pendingResult != null) {
            pendingResult.finish();
          }
        }
      }
    });
  }

  public abstract void handleEvent(Intent intent, Context context);
}
