/*
 * Holds a fixed number for display and passes a number to the page listener's onTagSelected when
 * dialing.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class PhoneNumberViewModel(private val repository: RestaurantPageListener?, private val number: String) : BaseViewModel() {

    fun getNumber(): String {
        return number
    }

    /**
     * Forwards the argument it receives, not the stored number. Nothing happens without a
     * listener.
     */
    fun dialNumber(number: String) {
        repository?.onTagSelected(number)
    }
}
