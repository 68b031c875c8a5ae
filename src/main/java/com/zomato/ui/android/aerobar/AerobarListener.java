package com.zomato.ui.android.aerobar;

/**
 * Click callbacks for an entry: right action, left action and the bar itself.
 */
public interface AerobarListener {
  void onRightActionClick(AerobarEntry entry);

  void onLeftActionClick(AerobarEntry entry);

  void onAerobarClick(AerobarEntry entry);
}
