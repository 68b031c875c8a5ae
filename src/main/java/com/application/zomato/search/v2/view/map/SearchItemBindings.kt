package com.application.zomato.search.v2.view.map

import android.databinding.Observable
import android.view.View
import com.zomato.zdatakit.restaurant.Rating

/**
 * Observable data-binding contract for a search list item, with its text, layout values and click
 * handling.
 */
open interface SearchItemBindings: Observable {

    fun getMinLines(): Int

    fun getSubtitle(): String

    fun getStringResource(stringResId: Int): String

    fun getTitleResId(): Int

    fun getMarginTop(): Int

    fun getDescription(): String

    fun getPaddingStart(): Int

    fun getHint(): String

    fun getMaxLines(): Int

    fun getLocationData(): Rating

    fun getClickListener(position: Int): View.OnClickListener

    fun refresh()

}
