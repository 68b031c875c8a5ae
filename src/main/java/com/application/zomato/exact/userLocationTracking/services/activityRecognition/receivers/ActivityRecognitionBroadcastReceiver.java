/*
 * Takes activity recognition results from incoming intents and passes each one to the
 * ActivityRecognitionHandler that ActivityRecognitionManager provides. Intents without a result
 * are dropped, as are results that arrive while asService returns no handler.
 */
package com.application.zomato.exact.userLocationTracking.services.activityRecognition.receivers;

import android.content.Context;
import android.content.Intent;

import com.application.zomato.exact.userLocationTracking.services.activityRecognition.ActivityRecognitionManager;
import com.application.zomato.exact.userLocationTracking.structure.HandlerBroadcastReceiver;
import com.google.android.gms.location.ActivityRecognitionResult;

/**
 * Receives activity recognition results (ActivityRecognitionManager's PendingIntent) and hands
 * them to the manager's handler.
 */
public class ActivityRecognitionBroadcastReceiver extends HandlerBroadcastReceiver {

  @Override
  public void handleEvent(Intent intent, Context context) {
    if (!ActivityRecognitionResult.hasResult(intent)) {
      return;
    }
    // Looked up on every event rather than kept, so whichever handler the manager singleton
    // returns at that moment is used.
    ActivityRecognitionHandler handler =
        ActivityRecognitionManager.getInstance().asService(ActivityRecognitionHandler.class);
    if (handler != null) {
      handler.handleResult(ActivityRecognitionResult.extractResult(intent));
    }
  }
}
