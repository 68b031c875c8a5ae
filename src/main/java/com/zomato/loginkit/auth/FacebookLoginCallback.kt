/*
 * Adds delivery of Facebook auth data to the shared login callbacks.
 */
package com.zomato.loginkit.auth

interface FacebookLoginCallback: LoginCallback {
    fun onSuccess(facebookAuthData: FacebookAuthData)
}
