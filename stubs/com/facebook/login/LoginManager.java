// Stand-in for the Facebook SDK (com.facebook.android), a sign-in service that is not rebuilt here.
// No one is signed in unless a test signs in: the login screen (com.facebook.FacebookActivity) does
// not exist here, and a test answers the intent it was started with by RESULT_OK and the extras
// EXTRA_ACCESS_TOKEN, EXTRA_USER_ID and EXTRA_GRANTED_PERMISSIONS (a String array); the requested
// permissions not granted count as denied.
package com.facebook.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_GRANTED_PERMISSIONS = "granted_permissions";
    /** CallbackManagerImpl.RequestCodeOffset.Login */
    public static final int REQUEST_CODE_LOGIN = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    private Set<String> requestedPermissions = new HashSet<>();

    LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the Facebook SDK, which throws a FacebookException when a publish permission is
     * passed here, this stub does not check the permissions it is given.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        requestedPermissions = new HashSet<>(permissions);
        Intent intent = new Intent()
                .setComponent(new ComponentName(activity.getPackageName(), "com.facebook.FacebookActivity"))
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManager.CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE_LOGIN,
                new CallbackManager.CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        return onLoginResult(resultCode, data, callback);
                    }
                });
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((CallbackManager.CallbackManagerImpl) callbackManager).unregisterCallback(REQUEST_CODE_LOGIN);
    }

    /**
     * The SDK reads its own login result from the returned intent. Here the outcome comes only
     * from the extras a test set, and any result other than RESULT_OK or RESULT_CANCELED is
     * reported as an error.
     */
    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onError(new FacebookException("Login failed"));
            return true;
        }
        String[] grantedExtra = data.getStringArrayExtra(EXTRA_GRANTED_PERMISSIONS);
        Set<String> granted = new HashSet<>();
        if (grantedExtra != null) {
            granted.addAll(Arrays.asList(grantedExtra));
        }
        Set<String> denied = new HashSet<>(requestedPermissions);
        denied.removeAll(granted);
        String userId = data.getStringExtra(EXTRA_USER_ID);
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), userId, granted, denied);
        AccessToken.setCurrentAccessToken(accessToken);
        Profile.setCurrentProfile(new Profile(userId));
        Set<String> recentlyGranted = new HashSet<>(granted);
        recentlyGranted.retainAll(requestedPermissions);
        callback.onSuccess(new LoginResult(accessToken, recentlyGranted, denied));
        return true;
    }
}
