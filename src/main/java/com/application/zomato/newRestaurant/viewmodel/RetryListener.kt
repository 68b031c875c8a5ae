package com.application.zomato.newRestaurant.viewmodel

/**
 * Single no-argument callback for a chef row's read-more tap.
 */
interface RetryListener {
    fun onChefReadMore()
}
