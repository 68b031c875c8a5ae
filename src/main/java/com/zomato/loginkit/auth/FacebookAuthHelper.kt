/*
 * Drives Facebook SDK login and Graph API calls for one activity, reporting through
 * FacebookLoginCallback or FriendsCallback. Each public fetch first checks whether the current
 * access token is active and already holds the needed permission. If it does, the fetch goes
 * straight to the result or the Graph request. Otherwise it logs out, starts a new login with the
 * required read permissions and registers a one-shot callback on callbackManager, which fires only
 * when the activity forwards its results to onActivityResult. The companion initialize must run
 * before any instance is built, and once the weakly held activity is gone, a login attempt does
 * nothing.
 */
package com.zomato.loginkit.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zomato.loginkit.data.FailureReason
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

class FacebookAuthHelper(activity: Activity) {

    /**
     * Held weakly so the helper does not keep the activity alive; both login methods do nothing
     * once it has been cleared.
     */
    private val activityRef = WeakReference(activity)

    companion object {

        // Process-wide flag set by initialize and read by the constructor check below.
        private var initialized: Boolean = false

        @JvmStatic
        fun initialize(context: Context, appId: String) {
            // The application id is set before sdkInitialize, and the application context is
            // passed rather than the caller's context.
            FacebookSdk.setApplicationId(appId)
            FacebookSdk.sdkInitialize(context.applicationContext)
            initialized = true
        }
    }

    init {
        // Building a helper before initialize has run throws RuntimeException.
        if (!initialized) {
            throw RuntimeException("FacebookAuthHelper has not been initialized, make sure to call FacebookAuthHelper.init() first.")
        }
    }

    /**
     * Public so callers can match it against the name passed to onPermissionDenied.
     */
    val emailPermission: String = "email"
    private val publicProfilePermission: String = "public_profile"
    val userFriendsPermission: String = "user_friends"

    private val idKey = "id"
    private val nameKey = "name"
    private val emailKey = "email"
    private val limitKey = "limit"
    /**
     * Sent as the limit parameter of the friends request.
     */
    private val friendsLimit = 5000

    private var loginManager: LoginManager = LoginManager.getInstance()
    /**
     * Owned by this instance; login callbacks are registered on it and fire only after
     * onActivityResult passes results through.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Must be called from the activity's onActivityResult, or no registered login callback ever
     * runs.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When email is already granted, the token and the permission set's toString are returned at
     * once, with empty id and profile JSON. Otherwise a login asking for email and public_profile
     * runs first and then returns the same shape.
     */
    fun fetchAuthData(callback: FacebookLoginCallback?) {
        if (hasPermissions(emailPermission)) {
            callback?.onSuccess(FacebookAuthData(getAccessToken()!!, getPermissions().toString()))
        } else {
            loginWithProfilePermissions(true, callback)
        }
    }

    /**
     * Unlike fetchAuthData, a successful path here ends in a /me Graph request, run either
     * directly or after a login that granted email.
     */
    fun fetchProfileWithLogin(callback: FacebookLoginCallback?) {
        if (hasPermissions(emailPermission)) {
            requestProfile(callback)
        } else {
            loginWithProfilePermissions(false, callback)
        }
    }

    /**
     * Needs user_friends; without it, a login asking only for that permission runs before the
     * friends request.
     */
    fun fetchFriends(callback: FriendsCallback) {
        if (hasPermissions(userFriendsPermission)) {
            requestFriends(callback)
        } else {
            loginWithFriendsPermissions(callback)
        }
    }

    // withEmail: hand back the token right after login instead of fetching the profile
    private fun loginWithProfilePermissions(withEmail: Boolean, callback: FacebookLoginCallback?) {
        // If the activity is gone, nothing happens and the callback is never invoked.
        activityRef.get()?.let {
            // Logging out first forces a fresh login instead of reusing the current token.
            loginManager.logOut()
            loginManager.logInWithReadPermissions(it, listOf(emailPermission, publicProfilePermission))
            // Registered after login starts; the result arrives only through callbackManager, and
            // every branch unregisters it so one attempt is reported once.
            loginManager.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {

                override fun onSuccess(result: LoginResult?) {

                    // A null result and a result without a token are reported as separate failure
                    // reasons.
                    if (result == null || result.accessToken == null) {
                        if (result == null) {
                            callback?.onFailure(FailureReason.NULL_RESULT_ON_LOGIN)
                        } else {
                            callback?.onFailure(FailureReason.NULL_ACCESS_TOKEN)
                        }
                    } else if (!result.recentlyDeniedPermissions.isEmpty() && result.recentlyDeniedPermissions.contains(emailPermission)) {
                        // Denying email fails the flow even though login succeeded; other denied
                        // permissions are ignored here.
                        callback?.onPermissionDenied(emailPermission)
                    } else if(withEmail) {
                        // Same shape as the fast path of fetchAuthData: token plus the permission
                        // set's toString, with empty id and JSON.
                        callback?.onSuccess(FacebookAuthData(getAccessToken()!!, getPermissions().toString()))
                    } else {
                        requestProfile(callback)
                    }
                    // Runs after every branch above, including the failure and denial reports.
                    unregisterCallback()
                }

                override fun onCancel() {
                    callback?.onCancel()
                    unregisterCallback()
                }

                override fun onError(error: FacebookException) {
                    callback?.onError(error)
                    unregisterCallback()
                }
            })
        }
    }

    /**
     * Mirrors loginWithProfilePermissions but asks only for user_friends and, on an undenied
     * success, continues to the friends request.
     */
    private fun loginWithFriendsPermissions(callback: FriendsCallback?) {
        activityRef.get()?.let {
            loginManager.logOut()
            loginManager.logInWithReadPermissions(it, listOf(userFriendsPermission))
            loginManager.registerCallback(callbackManager, object: FacebookCallback<LoginResult> {

                override fun onSuccess(result: LoginResult?) {

                    if (result == null || result.accessToken == null) {
                        if (result == null) {
                            callback?.onFailure(FailureReason.NULL_RESULT_ON_LOGIN)
                        } else {
                            callback?.onFailure(FailureReason.NULL_ACCESS_TOKEN)
                        }
                    } else if (!result.recentlyDeniedPermissions.isEmpty() && result.recentlyDeniedPermissions.contains(userFriendsPermission)) {
                        callback?.onPermissionDenied(userFriendsPermission)
                    } else {
                        requestFriends(callback)
                    }
                    unregisterCallback()
                }

                override fun onCancel() {
                    callback?.onCancel()
                    unregisterCallback()
                }

                override fun onError(error: FacebookException) {
                    callback?.onError(error)
                    unregisterCallback()
                }
            })
        }
    }

    private fun requestProfile(callback: FacebookLoginCallback?) {
        val parameters = Bundle()
        // Asks for the fields id,name,email joined with commas.
        parameters.putString("fields", TextUtils.join(",", listOf(idKey, nameKey, emailKey)))
        // Uses the current token, which the earlier permission check or the completed login has
        // established.
        val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), object : GraphRequest.GraphJSONObjectCallback {

            override fun onCompleted(existingUser: JSONObject?, response: GraphResponse?) {
                // Checks run in order: missing response, missing JSON body, then a Graph error;
                // auth data is built only when all three pass.
                if (response == null || existingUser == null || response.error != null) {
                    if (response == null) {
                        callback?.onFailure(FailureReason.NULL_GRAPH_REQUEST_RESPONSE)
                    } else if (existingUser == null) {
                        callback?.onFailure(FailureReason.NULL_GRAPH_REQUEST_JSON)
                    } else {
                        callback?.onError(response.error.exception)
                    }
                } else {
                    callback?.onSuccess(buildAuthData(existingUser))
                }
            }
        })
        request.parameters = parameters
        // onStart fires before the request is sent; completion is reported later and
        // asynchronously.
        callback?.onStart()
        request.executeAsync()
    }


    private fun requestFriends(callback: FriendsCallback?) {
        val parameters = Bundle()
        parameters.putString("fields", TextUtils.join(",", listOf(idKey, nameKey, emailKey)))
        // Same fields as the profile request, with the friends list capped at 5000 entries through
        // the limit parameter.
        parameters.putInt(limitKey, friendsLimit)

        // A nested, non-inner class holds only the callback and no reference to the helper.
        val request = GraphRequest.newMyFriendsRequest(AccessToken.getCurrentAccessToken(), GraphFriendsCallback(callback))
        request.parameters = parameters
        callback?.onStart()
        request.executeAsync()
    }

    /**
     * True only when the token is active and every requested name is in its granted set. For
     * example, asking for email with granted {public_profile} gives false, and an inactive token
     * gives false regardless.
     */
    private fun hasPermissions(vararg requested: String): Boolean {
        val result = if (AccessToken.isCurrentAccessTokenActive()) {
            val granted = AccessToken.getCurrentAccessToken().permissions
            requested.none { it !in granted }
        } else {
            false
        }
        return result
    }

    /**
     * Removes this instance's callbackManager registration from the login manager.
     */
    private fun unregisterCallback() {
        loginManager.unregisterCallback(callbackManager)
    }

    /**
     * Unlike the short constructor, this fills id from the Graph JSON (empty if absent), keeps the
     * whole JSON as text, and writes permissions as a JSON array, e.g. ["email","public_profile"]
     * rather than a Set's [email, public_profile].
     */
    private fun buildAuthData(json: JSONObject): FacebookAuthData {
        return FacebookAuthData(
            if (json.has("id")) json.getString("id") else "",
            json.toString(),
            getAccessToken()!!,
            JSONArray(getPermissions()).toString()
        )
    }

    private class GraphFriendsCallback(private val callback: FriendsCallback?): GraphRequest.GraphJSONArrayCallback {
        override fun onCompleted(response: JSONArray?, gcResponse: GraphResponse?) {
            // Same order of checks as the profile request: missing response, missing array, then a
            // Graph error.
            if (gcResponse == null || response == null || gcResponse.error != null) {
                if (gcResponse == null) {
                    callback?.onFailure(FailureReason.NULL_GRAPH_REQUEST_RESPONSE)
                } else if (response == null) {
                    callback?.onFailure(FailureReason.NULL_GRAPH_REQUEST_JSON)
                } else {
                    callback?.onError(gcResponse.error.exception)
                }
            } else {
                callback?.onFriendsLoaded(response)
            }
        }
    }
}
