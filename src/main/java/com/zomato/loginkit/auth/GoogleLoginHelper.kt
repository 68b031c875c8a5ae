/*
 * Runs Google sign-in from an Activity and reports each stage to a GoogleLoginListener. The
 * companion's initialize must run before any instance is built, since the constructor passes the
 * stored value to requestIdToken and throws otherwise. signIn checks Play services, signs out any
 * cached account, then starts the sign-in screen. The host Activity must forward its
 * onActivityResult here, which turns the returned account into GoogleAuthData or a FailureReason.
 * The Activity is held weakly, so calls made after it is cleared do nothing and notify no one.
 */
package com.zomato.loginkit.auth

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zomato.loginkit.data.FailureReason
import java.lang.ref.WeakReference

class GoogleLoginHelper(activity: Activity, private val listener: GoogleLoginListener?) {
  private var signInOptions: GoogleSignInOptions
  private val signInClient: GoogleSignInClient
  private val apiAvailability: GoogleApiAvailability
  /**
   * Held weakly so this helper does not keep the Activity reachable; each use re-reads it and
   * returns silently once it is cleared.
   */
  private val activityRef: WeakReference<Activity> = WeakReference(activity)

  interface GoogleLoginListener {
    fun onSignInStarted()
    fun onPlayServicesError(errorDialog: Dialog?)
    fun onSignInSuccess(googleAuthData: GoogleAuthData)
    fun onSignInFailure(errorType: FailureReason, exception: Exception?)
    fun onSignInCancelled()
  }

  fun signIn() {
    val activity = activityRef.get() ?: return
    val context: Context = activity
    val status = apiAvailability.isGooglePlayServicesAvailable(context)
    if (status != ConnectionResult.SUCCESS) {
      // Resolvable errors get the library's dialog for the caller to show; any other status passes
      // null, so the listener must handle both.
      if (apiAvailability.isUserResolvableError(status)) {
        listener?.onPlayServicesError(
            apiAvailability.getErrorDialog(activity, status, 0)
        )
      } else {
        listener?.onPlayServicesError(null)
      }
    } else {
      val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)
      if (lastSignedInAccount != null) {
        // Sign out the previous account first so the user can pick an account again
        signInClient.signOut()
            .addOnCompleteListener { task ->
              if (!task.isSuccessful) {
                listener?.onSignInFailure(
                    FailureReason.FAILURE_LOGOUT_LAST_ACCOUNT,
                    task.getException()
                )
              } else {
                launchSignInIntent()
              }
            }
      } else {
        launchSignInIntent()
      }
    }
  }

  /**
   * Other request codes are ignored, so every result can be forwarded here; an OK result without
   * data, or a result code other than OK or CANCELED, produces no listener call.
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // 36865 is the request code used when launching the sign-in intent
    if (requestCode == 36865) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        val task =
          GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)
      } else if (resultCode == Activity.RESULT_CANCELED) {
        listener?.onSignInCancelled()
      }
    }
  }

  private fun launchSignInIntent() {
    val activity = activityRef.get() ?: return
    listener?.onSignInStarted()
    activity.startActivityForResult(signInClient.signInIntent, 36865)
  }

  private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
    try {
      // getResult throws ApiException when the task failed, which the catch below maps to
      // FAILURE_API_EXCEPTION.
      val account = completedTask.getResult(ApiException::class.java)
      val idToken = account.idToken
      // Success requires an ID token; the account gives no access token, so none is passed along.
      if (idToken == null) {
        listener?.onSignInFailure(FailureReason.FAILURE_ID_TOKEN_NULL, null)
      } else {
        listener?.onSignInSuccess(GoogleAuthData(idToken, null))
      }
    } catch (e: ApiException) {
      listener?.onSignInFailure(FailureReason.FAILURE_API_EXCEPTION, e)
    }
  }

  companion object {
    /**
     * Shared by every instance; a later initialize call affects only helpers built afterwards,
     * since each builds its options once in init.
     */
    private lateinit var requestIdToken: String
    private var initialized = false

    @JvmStatic
    fun initialize(requestIdToken: String) {
      GoogleLoginHelper.requestIdToken = requestIdToken
      initialized = true
    }
  }

  init {
    if (!GoogleLoginHelper.initialized) {
      throw RuntimeException("GoogleLoginHelper has not been initialized, make sure to call GoogleLoginHelper.init() first.")
    }
    signInOptions =
      GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
          .requestIdToken(requestIdToken)
          .requestEmail()
          .requestProfile()
          .build()
    apiAvailability = GoogleApiAvailability.getInstance()
    signInClient = GoogleSignIn.getClient(activity.applicationContext, signInOptions)
  }
}
