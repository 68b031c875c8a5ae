/*
 * Lifecycle and failure events shared by FacebookLoginCallback and FriendsCallback.
 */
package com.zomato.loginkit.auth

import com.zomato.loginkit.data.FailureReason

interface LoginCallback {
    fun onFailure(failureReason: FailureReason)
    fun onStart()
    fun onError(exception: Exception?)
    fun onCancel()
    fun onPermissionDenied(permissionName: String)
}
