package com.zomato.library.mediakit.behaviour

import android.view.ViewGroup

/**
 * Told by NestedScrollPagerAdapter when the page whose view scrolls with the host changes.
 */
interface OnPrimaryViewChangeListener {
    fun onPrimaryViewChanged(view: ViewGroup)
}
