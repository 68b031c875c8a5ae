/*
 * Relays the repository's server login result to LoginActivity under the login type this callback
 * was built with. The activity is held weakly, so a null or cleared activity turns every event
 * into a no-op.
 */
package com.zomato.loginkit.util

import android.text.TextUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.LoginType
import com.zomato.loginkit.R
import com.zomato.loginkit.auth.LoginRepository
import com.zomato.loginkit.data.FailureData
import com.zomato.loginkit.data.FailureReason
import com.zomato.loginkit.data.LoginResponse
import java.lang.ref.WeakReference

class LoginDetailsCallback(private val loginSource: LoginType, activity: LoginActivity?) : LoginRepository.LoginCallback {

    private val activityRef = WeakReference(activity)

    private val genericErrorMessage = ResourceUtils.getString(R.string.something_went_wrong_generic)

    override fun onSuccess(loginDetails: LoginResponse) {
        activityRef.get()?.onLoginSuccess(loginSource, loginDetails)
    }

    /**
     * Only email login, email sign-up and Facebook report a start here; other types such as GOOGLE
     * are ignored, since GoogleLoginPresenter reports its own start.
     */
    override fun onStart() {
        when (loginSource) {
            LoginType.EMAIL_LOGIN, LoginType.EMAIL_SIGN_UP, LoginType.FACEBOOK -> {
                activityRef.get()?.onLoginStart(loginSource)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Every error becomes NETWORK_CALL_FAILURE. A null or empty description falls back to the
     * generic message, and the raw error string goes in the last field.
     */
    override fun onError(errorDescription: String?, error: String?) {
        activityRef.get()?.onLoginFailure(loginSource, FailureData(
            FailureReason.NETWORK_CALL_FAILURE,
            null,
            if (TextUtils.isEmpty(errorDescription)) genericErrorMessage else errorDescription,
            error
        ))
    }
}
