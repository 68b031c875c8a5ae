package com.application.zomato.exact.userLocationTracking.test.activities;

import com.application.zomato.exact.userLocationTracking.tracking.approximation.GeofenceTracker;

class TestActivity$7$1 implements Runnable {

  final TestActivity$7 this$1;

  TestActivity$7$1(TestActivity$7 listener) {
    this.this$1 = listener;
  }

  /**
   * Runs on the worker thread and calls GeofenceTracker's onFencesActive.
   */
  @Override
  public void run() {
    GeofenceTracker.getInstance().onFencesActive();
  }
}
