/*
 * Extends ActivityResultView with showing a loading state and reporting availability.
 */
package com.zomato.android.book.checkavailability.view

interface CheckAvailabilityScreen : ActivityResultView {

    fun showLoading()

    fun isAvailable(): Boolean
}
