package com.zomato.zdatakit.interfaces

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The login listeners of the app (registered through LoginListeners). The login flow calls
 * userHasLoggedIn once a user has signed in, and every registered listener is told.
 */
class UserManager private constructor() : LoginListener, DataKitProvider {

    private val listeners = CopyOnWriteArraySet<LoginListener>()

    override fun addLoginListener(listener: LoginListener) {
        listeners.add(listener)
    }

    override fun removeLoginListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    fun clearLoginListener() {
        listeners.clear()
    }

    override fun userHasLoggedIn() {
        for (listener in listeners) {
            listener.userHasLoggedIn()
        }
    }

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = instance
    }
}
