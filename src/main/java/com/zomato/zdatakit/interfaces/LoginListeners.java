/*
 * Static helpers that pass login-listener registration on to the UserManager singleton, so callers
 * need no reference to it.
 */
package com.zomato.zdatakit.interfaces;

import android.support.annotation.Nullable;

// @ MainlyUsed to add and remove listeners for login
public class LoginListeners {

	public static void clearLoginListeners() {
		UserManager.Companion.getInstance().clearLoginListener();
	}

	/**
	 * A null listener is ignored here and in removeLoginListener instead of being passed on.
	 */
	public static void addLoginListener(@Nullable LoginListener listener) {
		if (listener != null) {
			UserManager.Companion.getInstance().addLoginListener(listener);
		}
	}

	public static void removeLoginListener(@Nullable LoginListener listener) {
		if (listener != null) {
			UserManager.Companion.getInstance().removeLoginListener(listener);
		}
	}
}
