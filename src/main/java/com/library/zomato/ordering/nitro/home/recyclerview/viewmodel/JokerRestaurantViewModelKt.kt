@file:JvmName("JokerRestaurantViewModelKt")

package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.view.View
import android.view.ViewGroup

fun View.setLayoutMarginTop(leftMargin: Float) {
    // Throws ClassCastException unless layoutParams is MarginLayoutParams.
    val params : ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    // Replaces only the top margin, and the fraction is truncated.
    params.setMargins(params.leftMargin, leftMargin.toInt(), params.rightMargin, params.bottomMargin)
    layoutParams = params
}
