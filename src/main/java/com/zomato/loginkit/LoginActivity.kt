/*
 * Gives login screens one base class that runs email login, sign-up, Facebook, Google,
 * forgot-password and guest requests through a lazily created LoginRepository. Subclasses
 * implement the start, success, failure and cancel hooks. The activity passes itself to each
 * LoginDetailsCallback, tagged with a LoginType, and to each social presenter. Social helpers are
 * built on first use and receive activity results, and onDestroy drops the repository and helpers.
 * Start and stop are also reported to ApplicationStateMonitor.
 */
package com.zomato.loginkit

import android.app.Dialog
import android.content.Intent
import android.support.v7.app.AppCompatActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.zomato.loginkit.auth.FacebookAuthHelper
import com.zomato.loginkit.auth.GoogleLoginHelper
import com.zomato.loginkit.auth.LoginRepository
import com.zomato.loginkit.data.FailureData
import com.zomato.loginkit.data.LoginData
import com.zomato.loginkit.data.LoginResponse
import com.zomato.loginkit.data.SignUpData
import com.zomato.loginkit.util.FacebookLoginPresenter
import com.zomato.loginkit.util.GoogleLoginPresenter
import com.zomato.loginkit.util.LoginDetailsCallback

@Instrumented
abstract class LoginActivity : AppCompatActivity(), TraceFieldInterface {

    private var loginRepository: LoginRepository? = null
    private var facebookHelper: FacebookAuthHelper? = null
    private var googleHelper: GoogleLoginHelper? = null

    abstract fun onLoginFailure(type: LoginType, failureData: FailureData)

    abstract fun onLoginStart(type: LoginType)

    abstract fun onLoginSuccess(type: LoginType, body: LoginResponse)

    abstract fun onLoginCancel(type: LoginType)

    /**
     * Creates the repository on first use, so all login calls share one instance until
     * clearPresenters drops it.
     */
    private fun getLoginRepository(): LoginRepository? {
        if (loginRepository == null) {
            loginRepository = LoginRepository()
        }
        return loginRepository
    }

    protected fun emailLogin(loginData: LoginData) {
        getLoginRepository()?.emailLogin(loginData, LoginDetailsCallback(LoginType.EMAIL_LOGIN, this))
    }

    protected fun emailSignUp(signUpData: SignUpData) {
        getLoginRepository()?.emailSignUp(signUpData, LoginDetailsCallback(LoginType.EMAIL_SIGN_UP, this))
    }

    protected fun initFacebookLogin() {
        if (facebookHelper == null) {
            facebookHelper = FacebookAuthHelper(this)
        }
        // The helper is reused, but each call wraps the repository in a new
        // FacebookLoginPresenter.
        facebookHelper?.fetchAuthData(FacebookLoginPresenter(this, getLoginRepository()))
    }

    protected fun initGoogleLogin() {
        if (googleHelper == null) {
            // The Google presenter is created only once, together with the helper, and later calls
            // only start sign-in again.
            googleHelper = GoogleLoginHelper(this, GoogleLoginPresenter(this, getLoginRepository()))
        }
        googleHelper?.signIn()
    }

    fun showDialog(dialog: Dialog) {
        dialog.show()
    }

    protected fun forgotPassword(email: String, callback: LoginRepository.ForgotPasswordCallback) {
        getLoginRepository()?.forgotPassword(email, callback)
    }

    protected fun skipLogin(callback: LoginRepository.SkipLoginCallback) {
        getLoginRepository()?.skipLogin(callback)
    }

    private fun clearPresenters() {
        loginRepository = null
        facebookHelper = null
        googleHelper = null
    }

    /**
     * Request code 36865 goes to googleHelper, and every other code goes to facebookHelper.
     * A presenter that was never created just drops the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 36865)
            googleHelper?.onActivityResult(requestCode, resultCode, data)
        else
            facebookHelper?.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroy() {
        // References are dropped before super.onDestroy, so this activity no longer points at the
        // repository or the helpers it passed itself to.
        clearPresenters()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Each start and stop is forwarded to ApplicationStateMonitor after the framework callback
        // has run.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }


    override fun _nr_setTrace(trace: Trace?) {
        // Any exception while storing the trace is swallowed, so tracing setup cannot break the
        // activity.
        try {
            this.trace = trace
        } catch (e: Exception) {
        }
    }
    /**
     * JvmField exposes trace as a plain Java field instead of through generated accessors.
     */
    @JvmField
    var trace: Trace? = null
}
