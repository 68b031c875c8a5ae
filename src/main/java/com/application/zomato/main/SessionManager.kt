/*
 * Logging out clears the stored user keys, the HTTP client's access token and the in-memory user,
 * then runs the caller's callback. Given an activity, it then restarts at the login screen in a
 * fresh task.
 */
package com.application.zomato.main

import android.app.Activity
import android.content.Intent
import com.application.zomato.settings2.AppPreferences
import com.application.zomato.user.session.UserManager
import com.zomato.commons.network.ApiHttpClient

/**
 * The signed-in session: logging out forgets the user and their token and opens the login screen.
 */
object SessionManager {

    private const val LOGIN_SCREEN = "com.application.zomato.activities.ZomatoActivity"

    @JvmStatic
    fun logout(activity: Activity?, onLoggedOut: Runnable?) {
        for (key in arrayOf("uid", "access_token", "username", "email", "thumbUrl")) {
            AppPreferences.remove(key)
        }
        ApiHttpClient.setAccessToken("")
        UserManager.clearUser()
        // The callback runs after the token and user are cleared, so it sees a signed-out state;
        // it runs even when activity is null.
        onLoggedOut?.run()
        if (activity != null) {
            val intent = Intent().setClassName(activity, LOGIN_SCREEN)
            // NEW_TASK with CLEAR_TASK removes every activity of the current task, so Back cannot
            // return to a signed-in screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
