package com.zomato.zdatakit.interfaces

/**
 * What a screen hands its parts to hear about the user signing in.
 */
interface DataKitProvider {
    fun addLoginListener(listener: LoginListener)

    fun removeLoginListener(listener: LoginListener)
}
