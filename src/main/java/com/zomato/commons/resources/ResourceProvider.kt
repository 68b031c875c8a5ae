/*
 * Defines resource lookups by id (strings, formatted strings, dimensions, pixel sizes, colors and
 * colors with alpha), so callers can be handed an implementation instead of reading resources
 * directly.
 */
package com.zomato.commons.resources

import android.support.annotation.ColorRes
import android.support.annotation.DimenRes

interface ResourceProvider {

    fun getString(id: Int): String

    fun getFormattedString(id: Int, vararg formatArgs: Any): String

    fun getDimension(@DimenRes id: Int): Float

    fun getDimensionPixelSize(@DimenRes id: Int): Int

    fun getColor(@ColorRes id: Int): Int

    fun getColorWithAlpha(@ColorRes id: Int, alpha: Float): Int
}
