package com.application.zomato.exact.userLocationTracking.test.activities;

import android.view.View;

import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;

class TestActivity$5 implements View.OnClickListener {

  final TestActivity this$0;

  TestActivity$5(TestActivity testActivity) {
    this.this$0 = testActivity;
  }

  @Override
  public void onClick(View view) {
    // Posts the call to the worker thread, so the click handler returns without waiting for it.
    BackgroundHandler.post(new TestActivity$5$1(this));
  }
}
