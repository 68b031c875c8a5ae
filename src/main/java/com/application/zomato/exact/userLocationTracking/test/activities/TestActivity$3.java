package com.application.zomato.exact.userLocationTracking.test.activities;

import android.view.View;

import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;

class TestActivity$3 implements View.OnClickListener {

  final TestActivity this$0;

  TestActivity$3(TestActivity testActivity) {
    this.this$0 = testActivity;
  }

  @Override
  public void onClick(View view) {
    // Logs are cleared first, so the refresh that follows shows the emptied store.
    LocationDatabase.AppLogStore.clearLogs();
    this.this$0.refreshLogs();
  }
}
