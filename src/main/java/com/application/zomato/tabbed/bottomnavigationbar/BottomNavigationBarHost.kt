/*
 * Contract for a bottom bar host: show, hide, set a visibility fraction, and report height through
 * HeightProvider.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import com.zomato.ui.android.measure.HeightProvider

interface BottomNavigationBarHost : HeightProvider {
    fun setVisibilityFraction(fraction: Float)
    fun show()
    fun hide()
}
