package com.application.zomato.exact.userLocationTracking.test.activities;

import android.content.Intent;
import android.view.View;

class TestActivity$6 implements View.OnClickListener {

  final TestActivity this$0;

  TestActivity$6(TestActivity testActivity) {
    this.this$0 = testActivity;
  }

  @Override
  public void onClick(View view) {
    // Opens LogActivity, with the owning activity serving as the launch Context.
    Intent intent = new Intent(this.this$0, LogActivity.class);
    this.this$0.startActivity(intent);
  }
}
