/*
 * Describes one tile whose text, position and count badge are fixed at construction, and reports
 * taps by position to an optional WidthListener. The width is derived from the screen width and
 * dimension resources so that five tiles share a row.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

/**
 * Defines the View-Model for a general tile.
 */
class TileViewModel(private val text: String?, private val position: Int, private val spacing: Int) :
    BaseViewModel() {

    private var listener: WidthListener? = null

    fun setListener(listener: WidthListener?) {
        this.listener = listener
    }

    fun getBadgeText(): String {
        // For spacing 3 the badge reads "+3"; zero or negative spacing gives an empty string,
        // matching the GONE visibility below.
        return if (spacing > 0) "+$spacing" else ""
    }

    fun getBadgeVisibility(): Int {
        return if (spacing > 0) View.VISIBLE else View.GONE
    }

    fun getText(): String {
        return text ?: ""
    }

    // Width of one of five tiles placed in a row between the side paddings
    fun getWidth(): Int {
        // Example: a 1080 screen, 32 side padding and 12 gap give (1080 - 64 - 48) / 5 = 193,
        // since integer division drops the fraction.
        return (ViewUtils.getScreenWidth() - 2 * ResourceUtils.getDimensionSize(
            R.dimen.nitro_side_padding) - 4 * ResourceUtils.getDimensionSize(
            R.dimen.nitro_vertical_padding_6)) / 5
    }

    fun onClick() {
        listener?.onWidth(position)
    }

    interface WidthListener {
        fun onWidth(position: Int)
    }

    companion object
}
