/*
 * Holds the Google ID token and an access token that may be null.
 */
package com.zomato.loginkit.auth

class GoogleAuthData(val idToken: String, val accessToken: String?)
