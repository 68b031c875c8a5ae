/*
 * Turns Facebook helper events into LoginActivity updates and, on success, hands the auth data to
 * the repository for the server login. The activity and repository are both held weakly, so events
 * that arrive after either is gone are dropped. Errors and failures carry the generic message,
 * while a denied permission carries its own message.
 */
package com.zomato.loginkit.util

import com.zomato.commons.resources.ResourceUtils
import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.R
import com.zomato.loginkit.auth.FacebookAuthData
import com.zomato.loginkit.auth.FacebookLoginCallback
import com.zomato.loginkit.auth.LoginRepository
import com.zomato.loginkit.data.FailureData
import com.zomato.loginkit.data.FailureReason
import java.lang.ref.WeakReference

class FacebookLoginPresenter(activity: LoginActivity, repository: LoginRepository?) :
    FacebookLoginCallback {

    private val activityRef = WeakReference(activity)
    private val repositoryRef = WeakReference(repository)
    private val genericErrorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic)

    override fun onCancel() {
        activityRef.get()?.onLoginCancel(LoginType.FACEBOOK)
    }

    override fun onError(exception: Exception?) {
        activityRef.get()?.onLoginFailure(
            LoginType.FACEBOOK,
            FailureData(FailureReason.FACEBOOK_EXCEPTION, exception, genericErrorMessage, null)
        )
    }

    override fun onFailure(failureReason: FailureReason) {
        activityRef.get()?.onLoginFailure(
            LoginType.FACEBOOK,
            FailureData(failureReason, null, genericErrorMessage, null)
        )
    }

    /**
     * The activity gets no start here; for FACEBOOK, the start it shows comes from
     * LoginDetailsCallback.onStart instead.
     */
    override fun onStart() {
        // no-op
    }

    /**
     * Every denial is reported as EMAIL_PERMISSION_DENIED with the email message, whatever
     * permissionName holds.
     */
    override fun onPermissionDenied(permissionName: String) {
        activityRef.get()?.onLoginFailure(
            LoginType.FACEBOOK,
            FailureData(
                FailureReason.EMAIL_PERMISSION_DENIED,
                null,
                ResourceUtils.getString(R.string.fb_email_permission_denied),
                null
            )
        )
    }

    /**
     * Receives the auth data once a token exists. The repository does the server
     * login and reports through LoginDetailsCallback, which holds its own weak activity reference.
     */
    override fun onSuccess(facebookAuthData: FacebookAuthData) {
        // If the activity is already gone, a null activity is passed, and LoginDetailsCallback
        // then drops every later result.
        repositoryRef.get()?.facebookLogin(facebookAuthData, LoginDetailsCallback(LoginType.FACEBOOK, activityRef.get()))
    }
}
