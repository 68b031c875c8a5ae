package com.application.zomato.exact.userLocationTracking.logging.events;

/**
 * An event that ExactEventLogger also sends to Jumbo when isJumboEnabled is true.
 */
public interface JumboTrackable {

  boolean isJumboEnabled();

  String getJumboEventName();

  String getJumboVariable1();

  String getJumboVariable2();

  String getJumboVariable3();

  String getJumboVariable4();

  String getJumboVariable5();

  String getJumboVariable6();
}
