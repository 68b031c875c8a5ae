/*
 * Holds the data for one bottom navigation tab, namely its ids, position, title, icon strings and
 * colors; the nested factory builds an item for a given position.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.support.annotation.ColorInt

class BottomNavItem(
        val tabId: String,
        val trackId: String,
        val position: Int,
        val title: String,
        val activeIcon: String,
        val inactiveIcon: String,
        @ColorInt val activeColor: Int,
        @ColorInt val inactiveColor: Int) {

    interface BottomNavItemFactory {
        fun create(position: Int): BottomNavItem
    }
}
