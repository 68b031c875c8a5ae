package com.application.zomato.exact.userLocationTracking.tracking.exact.model;

/**
 * The last location fix accepted during exact tracking (stored as JSON in ExactPrefs).
 */
public class LocationFix {

  private double lat;
  private double lon;
  private int accuracy;

  public LocationFix(double lat, double lon, int accuracy) {
    this.lat = lat;
    this.lon = lon;
    this.accuracy = accuracy;
  }

  public double getLat() {
    return lat;
  }

  public double getLon() {
    return lon;
  }

  public int getAccuracy() {
    return accuracy;
  }
}
