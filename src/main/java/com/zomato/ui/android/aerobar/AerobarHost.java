/*
 * Implemented by the Context given to AerobarManager.attach, which registers its data and action
 * callbacks here and asks it to fetch data.
 */
package com.zomato.ui.android.aerobar;

import java.util.ArrayList;

public interface AerobarHost {

  void subscribeChannels(ArrayList<String> channels);

  void setDataListener(AeroBarController.AeroBarDataCallback dataCallback);

  void setActionListener(AeroBarController.AeroBarActionCallback entryCallback);

  void fetchData();

  void notifyHostChanged();
}
