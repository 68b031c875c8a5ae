package com.application.zomato.exact.userLocationTracking.structure.interfaces;

/**
 * Told when a location request fails because a permission was withdrawn.
 */
public interface SecurityExceptionListener {

  void onSecurityException(SecurityException e);
}
