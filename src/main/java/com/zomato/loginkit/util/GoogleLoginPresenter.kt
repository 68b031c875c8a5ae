/*
 * Maps Google sign-in listener events onto LoginActivity start, cancel and failure calls, and
 * forwards a successful sign-in to the repository's Google login with a LoginDetailsCallback. The
 * activity and repository are weak references, so events that arrive after either is gone are
 * dropped.
 */
package com.zomato.loginkit.util

import android.app.Dialog
import com.zomato.commons.resources.ResourceUtils
import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.R
import com.zomato.loginkit.auth.GoogleAuthData
import com.zomato.loginkit.auth.GoogleLoginHelper
import com.zomato.loginkit.auth.LoginRepository
import com.zomato.loginkit.data.FailureData
import com.zomato.loginkit.data.FailureReason
import java.lang.ref.WeakReference

class GoogleLoginPresenter(activity: LoginActivity, repository: LoginRepository?) : GoogleLoginHelper.GoogleLoginListener {

    private val activityRef = WeakReference(activity)
    private val repositoryRef = WeakReference(repository)
    private val genericErrorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic)

    override fun onSignInStarted() {
        activityRef.get()?.onLoginStart(LoginType.GOOGLE)
    }

    /**
     * The exception's message becomes the last FailureData field, or null when there is no
     * exception.
     */
    override fun onSignInFailure(failureReason: FailureReason, e: Exception?) {
        activityRef.get()?.onLoginFailure(
            LoginType.GOOGLE,
            FailureData(failureReason, e, genericErrorMessage, e?.message)
        )
    }

    override fun onSignInSuccess(googleAuthData: GoogleAuthData) {
        repositoryRef.get()?.googleLogin(googleAuthData, LoginDetailsCallback(LoginType.GOOGLE, activityRef.get()))
    }

    /**
     * With a resolution dialog, the activity shows it and the failure carries no message; without
     * one, the generic message is used. The failure is reported in both cases.
     */
    override fun onPlayServicesError(dialog: Dialog?) {
        val errorMessage = if (dialog != null) {
            activityRef.get()?.showDialog(dialog)
            null
        } else {
            genericErrorMessage
        }

        activityRef.get()?.onLoginFailure(LoginType.GOOGLE, FailureData(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, errorMessage, null))
    }

    override fun onSignInCancelled() {
        activityRef.get()?.onLoginCancel(LoginType.GOOGLE)
    }
}
