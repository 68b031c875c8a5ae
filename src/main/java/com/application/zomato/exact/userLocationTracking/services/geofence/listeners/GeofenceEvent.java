package com.application.zomato.exact.userLocationTracking.services.geofence.listeners;

/**
 * An event GeofenceEventHandler dispatches: a geofence transition or a device broadcast.
 */
public interface GeofenceEvent {
}
