package com.application.zomato.exact.userLocationTracking.errors;

/**
 * A reply of the tracking server that is not worth retrying (the request itself was refused).
 */
public class LocationException extends Exception {

  public LocationException(String message) {
    super(message);
  }
}
