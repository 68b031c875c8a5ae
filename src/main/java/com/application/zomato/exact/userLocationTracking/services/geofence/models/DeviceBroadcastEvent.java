package com.application.zomato.exact.userLocationTracking.services.geofence.models;

import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceEvent;

/**
 * A device-wide broadcast that affects geofencing (location providers changed, device rebooted).
 */
public class DeviceBroadcastEvent implements GeofenceEvent {

  private String type;

  public DeviceBroadcastEvent(String type) {
    this.type = type;
  }

  public String getType() {
    return type;
  }
}
