/*
 * Declares one method that supplies an integer count.
 */
package com.zomato.android.book.checkavailability.view

interface CountProvider {

    fun getCount(): Int
}
