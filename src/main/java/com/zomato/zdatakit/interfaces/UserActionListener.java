package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;

import com.zomato.zdatakit.restaurant.User2;

/**
 * Told when the user acts on another user shown in a list, such as tapping their name.
 */
public interface UserActionListener {
    void onUserAction(int userId, @Nullable User2 user);
}
