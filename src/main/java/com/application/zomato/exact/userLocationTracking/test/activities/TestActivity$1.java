package com.application.zomato.exact.userLocationTracking.test.activities;

import android.view.View;

class TestActivity$1 implements View.OnClickListener {

  final TestActivity this$0;

  TestActivity$1(TestActivity testActivity) {
    this.this$0 = testActivity;
  }

  /**
   * Click handler that asks the owning activity to refresh its logs.
   */
  @Override
  public void onClick(View view) {
    this.this$0.refreshLogs();
  }
}
