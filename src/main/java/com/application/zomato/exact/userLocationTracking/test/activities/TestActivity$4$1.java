package com.application.zomato.exact.userLocationTracking.test.activities;

import com.application.zomato.exact.userLocationTracking.tracking.approximation.GeofenceTracker;

class TestActivity$4$1 implements Runnable {

  final TestActivity$4 this$1;

  TestActivity$4$1(TestActivity$4 listener) {
    this.this$1 = listener;
  }

  /**
   * Runs on the worker thread and calls GeofenceTracker's onUserSettled2.
   */
  @Override
  public void run() {
    GeofenceTracker.getInstance().onStill();
  }
}
