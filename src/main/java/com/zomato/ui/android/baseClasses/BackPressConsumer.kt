package com.zomato.ui.android.baseClasses

/**
 * Interface for any fragment that takes action on hardware back press action
 */
interface BackPressConsumer {
    /**
     * Returns true when the press was handled; a propagator returns false when it has no consumer.
     */
    fun onBackPress(): Boolean
}
