package com.application.zomato.exact.userLocationTracking.services.activityRecognition.listeners;

/**
 * Handles the user's most probable activity, one method per recognised type.
 */
public interface ActivityTypeListener {

  void onStill();

  void onWalking();

  void onOnFoot();

  void onInVehicle();

  void onTilting();
}
