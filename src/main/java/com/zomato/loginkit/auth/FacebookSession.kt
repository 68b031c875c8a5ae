/*
 * Top-level shortcuts that read the Facebook SDK's current token, profile and login manager again
 * on every call.
 */
package com.zomato.loginkit.auth

import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager

fun getAccessToken(): String? {
    return AccessToken.getCurrentAccessToken().token
}

fun getPermissions(): Set<String>? {
    return AccessToken.getCurrentAccessToken().permissions
}

fun getProfileId(): String {
    return Profile.getCurrentProfile().id
}

fun logOut() {
    LoginManager.getInstance().logOut()
}
