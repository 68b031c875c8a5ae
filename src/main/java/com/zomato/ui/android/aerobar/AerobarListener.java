/*
 * Receives the tapped entry for right-action, left-action and body taps.
 */
package com.zomato.ui.android.aerobar;

public interface AerobarListener {
  void onRightAction(AerobarEntry entry);

  void onLeftAction(AerobarEntry entry);

  void onBodyClick(AerobarEntry entry);
}
