/*
 * Supplies the Android context used by tracking classes; declared non-null.
 */
package com.application.zomato.exact.userLocationTracking.structure.interfaces;

import android.content.Context;
import android.support.annotation.NonNull;

public interface ContextProvider {

  @NonNull
  Context getContext();
}
