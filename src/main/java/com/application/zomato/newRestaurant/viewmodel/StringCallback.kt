package com.application.zomato.newRestaurant.viewmodel

/**
 * Receives one nullable string result, named as HTML text.
 */
interface StringCallback {
    fun accept(htmlString: String?)
}
