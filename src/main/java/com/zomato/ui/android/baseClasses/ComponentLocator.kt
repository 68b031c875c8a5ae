package com.zomato.ui.android.baseClasses

/**
 * Provides components of various types and instances.
 */
interface ComponentLocator {
    /**
     * Returns null when no component of that type is available; BaseFragment asks up its parent
     * chain.
     */
    operator fun <T> get(type: Class<T>): T?
}
