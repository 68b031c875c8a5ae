/*
 * Issues the login, sign-up, forgot-password and skip-login requests through one LoginService and
 * reports results through callback interfaces that share onStart and onError. Each public method
 * calls onStart synchronously, then enqueues the request, so onSuccess or onError arrives later.
 * The four login-style methods read the reply the same way: a non-2xx code yields onError(null,
 * code), a missing loginResponse or status 0 yields onError with a display text and a
 * resolveMessage text, and anything else is success. Forgot-password and skip-login replies go to
 * their own handler classes. A null callback still lets the request run.
 */
package com.zomato.loginkit.auth

import android.text.TextUtils
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.loginkit.LoginService
import com.zomato.loginkit.data.LoginData
import com.zomato.loginkit.data.LoginResponse
import com.zomato.loginkit.data.LoginResponse.LoginResult
import com.zomato.loginkit.data.SignUpData
import retrofit2.Call
import retrofit2.Response

class LoginRepository {
  interface BaseCallback {
    fun onStart()
    /**
     * Callers here fill displayMessage only from the server's message fields, and errorMessage
     * from the HTTP code, the throwable's message or resolveMessage; either may be null.
     */
    fun onError(displayMessage: String?, errorMessage: String?)
  }

  interface LoginCallback : BaseCallback {
    fun onSuccess(data: LoginResponse)
  }

  interface ForgotPasswordCallback : BaseCallback {
    fun onSuccess(message: String?)
  }

  interface SkipLoginCallback : BaseCallback {
    fun onSuccess(uuid: String)
  }

  private val loginService: LoginService = RetrofitProvider.createService(
    LoginService::class.java
  )
  /**
   * Both texts are returned only by resolveMessage and reach callers as errorMessage, never as
   * displayMessage.
   */
  private val nullDetailsMessage = "LoginDetailsNull"
  private val zeroStatusMessage = "LoginDetailsStatusZero"
  fun googleLogin(googleAuthData: GoogleAuthData, callback: LoginCallback?) {
    callback?.onStart()
    loginService.googleLogin(googleAuthData.idToken,NetworkUtils.getVersionMap()).enqueue(object :
      LoggingCallback<LoginResult>() {
      override fun onResponseImpl(
        call: Call<LoginResult>,
        response: Response<LoginResult>
      ) {
        if (!response.isSuccessful) {
          callback?.onError(null, response.code().toString())
        } else {
          val body = response.body()
          val loginDetails = body?.loginResponse
          val status = loginDetails?.status
          // && binds tighter than ||, so this reads loginDetails == null || status == 0, and a
          // null status counts as success. Example: status 0, empty message, errorMessage "Bad
          // token" gives onError("Bad token", "Bad token").
          if (loginDetails == null || status != null && status == 0) {
            // Display text prefers message, then errorMessage, else null; it is null exactly when
            // resolveMessage falls back to one of its fixed texts.
            callback?.onError(
                if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message
                else if (!TextUtils.isEmpty(
                        loginDetails?.errorMessage
                    )
                ) loginDetails?.errorMessage
                else null, resolveMessage(loginDetails)
            )
          } else {
            // Only the Google path copies the access token from the auth data onto the response
            // before handing it to the caller; without one, the server's own token stays.
            loginDetails.accessToken = googleAuthData.accessToken ?: loginDetails.accessToken
            callback?.onSuccess(loginDetails)
          }
        }
      }

      override fun onFailureImpl(
        call: Call<LoginResult>,
        t: Throwable
      ) {
        // Network or conversion failures land here with no display text; the throwable's message
        // may itself be null.
        callback?.onError(null, t.message)
      }
    })
  }

  fun facebookLogin(facebookAuthData: FacebookAuthData,callback: LoginCallback?) {
    callback?.onStart()
    // Same reply handling as googleLogin, except the returned loginResponse is passed on
    // unchanged.
    loginService.faceboookLogin(
        facebookAuthData.fbToken,
        facebookAuthData.fbPermissions,
        NetworkUtils.getVersionMap()
    ).enqueue(object : LoggingCallback<LoginResult>() {
      override fun onResponseImpl(
        call: Call<LoginResult>,
        response: Response<LoginResult>
      ) {
        if (!response.isSuccessful) {
          callback?.onError(null, response.code().toString())
        } else {
          val body = response.body()
          val loginDetails = body?.loginResponse
          val status = loginDetails?.status
          if (loginDetails == null || status != null && status == 0) {
            callback?.onError(
                if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message
                else if (!TextUtils.isEmpty(
                        loginDetails?.errorMessage
                    )
                ) loginDetails?.errorMessage
                else null, resolveMessage(loginDetails)
            )
          } else {
            callback?.onSuccess(loginDetails)
          }
        }
      }

      override fun onFailureImpl(
        call: Call<LoginResult>?,
        t: Throwable?
      ) {
        callback?.onError(null, t?.message)
      }
    })
  }

  fun emailLogin(loginData: LoginData, callback: LoginCallback?) {
    callback?.onStart()
    loginService.emailLogin(
        loginData.email,
        loginData.password,
        NetworkUtils.getVersionMap()
    ).enqueue(object : LoggingCallback<LoginResult>() {
      override fun onResponseImpl(
        call: Call<LoginResult>?,
        response: Response<LoginResult>?
      ) {
        // Unlike the Google and Facebook handlers, this one accepts a null response; then code()
        // is skipped and the error text is the string "null".
        if (response == null || !response.isSuccessful) {
          callback?.onError(null, response?.code().toString())
        } else {
          val body = response.body()
          val loginDetails = body?.loginResponse
          val status = loginDetails?.status
          if (loginDetails == null || status != null && status == 0) {
            callback?.onError(
                if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message
                else if (!TextUtils.isEmpty(
                        loginDetails?.errorMessage
                    )
                ) loginDetails?.errorMessage
                else null, resolveMessage(loginDetails)
            )
          } else {
            callback?.onSuccess(loginDetails)
          }
        }
      }

      override fun onFailureImpl(
        call: Call<LoginResult>?,
        t: Throwable?
      ) {
        callback?.onError(null, t?.message)
      }
    })
  }

  /**
   * Uses LoginCallback and the same reply rules as emailLogin, so a successful sign-up delivers a
   * LoginResponse just as a login does.
   */
  fun emailSignUp(signUpData: SignUpData, callback: LoginCallback?) {
    callback?.onStart()
    loginService.emailSignUp(
        signUpData.email,
        signUpData.password,
        signUpData.name,
        signUpData.consent, NetworkUtils.getVersionMap()
    ).enqueue(object : LoggingCallback<LoginResult>() {
      override fun onResponseImpl(
        call: Call<LoginResult>?,
        response: Response<LoginResult>?
      ) {
        if (response == null || !response.isSuccessful) {
          callback?.onError(null, response?.code().toString())
        } else {
          val body = response.body()
          val loginDetails = body?.loginResponse
          val status = loginDetails?.status
          if (loginDetails == null || status != null && status == 0) {
            callback?.onError(
                if (!TextUtils.isEmpty(loginDetails?.message)) loginDetails?.message
                else if (!TextUtils.isEmpty(
                        loginDetails?.errorMessage
                    )
                ) loginDetails?.errorMessage
                else null, resolveMessage(loginDetails)
            )
          } else {
            callback?.onSuccess(loginDetails)
          }
        }
      }

      override fun onFailureImpl(call: Call<LoginResult>?, t: Throwable?) {
        callback?.onError(null, t?.message)
      }
    })
  }

  fun forgotPassword(email: String, callback: ForgotPasswordCallback?) {
    callback?.onStart()
    // The handler reports success with the server's message, or the server's message as display
    // text when the status is not "success".
    loginService.forgotPassword(email, NetworkUtils.getVersionMap()).enqueue(ForgotPasswordResponseHandler(callback))
  }

  fun skipLogin(callback: SkipLoginCallback?) {
    callback?.onStart()
    // Only the version map is sent; SkipLoginResponseHandler reports the uuid from the reply.
    loginService.skipLogin( NetworkUtils.getVersionMap()).enqueue(
        SkipLoginResponseHandler(callback)
    )
  }

  /**
   * Picks the first non-empty of message and errorMessage, with fixed texts for a missing
   * loginResponse or for one whose two fields are both empty.
   */
  private fun resolveMessage(loginDetails: LoginResponse?): String? {
    return if (loginDetails == null) {
      nullDetailsMessage
    } else if (!TextUtils.isEmpty(loginDetails.message)) {
      loginDetails.message
    } else if (!TextUtils.isEmpty(loginDetails.errorMessage)) {
      loginDetails.errorMessage
    } else {
      zeroStatusMessage
    }
  }
}
