package com.application.zomato.exact.userLocationTracking.errors;

import retrofit2.Response;

/**
 * Checks a tracking server reply before its body is read.
 */
public class ResponseChecker {

  private ResponseChecker() {
  }

  /**
   * A client error (4xx) is a refused request: retrying it would fail the same way.
   */
  public static void checkResponse(Response response) throws LocationException {
    if (response == null) {
      throw new LocationException("No response");
    }
    if (response.code() >= 400 && response.code() < 500) {
      throw new LocationException("Request refused, response code = " + response.code());
    }
  }
}
