package com.application.zomato.user;

import android.support.annotation.Nullable;

import com.application.zomato.model.UserProfile;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.user.session.UserNetworkSource;
import com.zomato.commons.network.Callback;

/**
 * Loads the signed-in user's profile from the server and hands it to its listener.
 */
public class UserProfileLoader {

    /**
     * Gets the loaded profile, or is told to show its default (empty) page when it can't be loaded.
     */
    public interface UserUpdateListener {

        void onUserUpdated(UserProfile userProfile);

        default void showDefaultPage() {
        }
    }

    private final UserUpdateListener listener;

    public UserProfileLoader(@Nullable UserUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Without a signed-in user, or when the request fails, the listener shows its default page.
     */
    public void fetch() {
        int uid = AppPreferences.getUid();
        if (uid <= 0) {
            if (listener != null) {
                listener.showDefaultPage();
            }
            return;
        }
        new UserNetworkSource().fetchUser(uid, new Callback<UserProfile>() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                if (listener != null) {
                    listener.onUserUpdated(userProfile);
                }
            }

            @Override
            public void onFailure(@Nullable Throwable t) {
                if (listener != null) {
                    listener.showDefaultPage();
                }
            }
        });
    }
}
