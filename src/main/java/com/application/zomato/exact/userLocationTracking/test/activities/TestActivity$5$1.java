package com.application.zomato.exact.userLocationTracking.test.activities;

import com.application.zomato.exact.userLocationTracking.tracking.approximation.GeofenceTracker;

class TestActivity$5$1 implements Runnable {

  final TestActivity$5 this$1;

  TestActivity$5$1(TestActivity$5 listener) {
    this.this$1 = listener;
  }

  /**
   * Runs on the worker thread and calls GeofenceTracker's onUserUnsettled2.
   */
  @Override
  public void run() {
    GeofenceTracker.getInstance().onNonStill();
  }
}
