package com.application.zomato.exact.userLocationTracking.test.activities;

import com.application.zomato.exact.userLocationTracking.tracking.approximation.GeofenceTracker;

class TestActivity$8$1 implements Runnable {

  final TestActivity$8 this$1;

  TestActivity$8$1(TestActivity$8 listener) {
    this.this$1 = listener;
  }

  /**
   * Runs on the worker thread and calls GeofenceTracker's onFencesInactive.
   */
  @Override
  public void run() {
    GeofenceTracker.getInstance().onFencesInactive();
  }
}
