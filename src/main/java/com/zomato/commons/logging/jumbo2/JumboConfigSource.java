/*
 * Supplies the context and identity values that JumboLogger and JumboJsonBuilder read into event
 * headers.
 */
package com.zomato.commons.logging.jumbo2;

import android.content.Context;

public interface JumboConfigSource {

  Context getContext();

  String getAppType();

  String getDeviceId();

  int getUserId();

  String getAppVersion();

  int getLocation();
}
