/*
 * Process-wide LiveData singleton. Each refreshHome call routes an empty string through the
 * listener into setValue, which notifies observers. Because of setValue, calls must run on the
 * main thread.
 */
package com.library.zomato.ordering.utils;

import android.arch.lifecycle.LiveData;
import android.support.annotation.MainThread;

public class HomeRefreshLiveData extends LiveData<String> {

  private HomeRefreshListener mListener = new HomeRefreshListener() {
    @Override
    public void refreshHome(String s) {
      HomeRefreshLiveData.this.setValue(s);
    }
  };

  public void refreshHome() {
    mListener.refreshHome("");
  }

  private static HomeRefreshLiveData sInstance;

  @MainThread
  public static HomeRefreshLiveData get() {
    if (sInstance == null) {
      sInstance = new HomeRefreshLiveData();
    }
    return sInstance;
  }

}
