package com.application.zomato.newRestaurant.viewmodel

/**
 * Single no-argument callback for a retry action.
 */
interface RetryListener {
    fun onRetry2()
}
