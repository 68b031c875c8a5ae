/*
 * Extends CheckAvailabilityView with one retry action for implementers to provide.
 */
package com.zomato.android.book.checkavailability.view

interface CheckAvailabilityNavigator : CheckAvailabilityView {

    fun retry()
}
