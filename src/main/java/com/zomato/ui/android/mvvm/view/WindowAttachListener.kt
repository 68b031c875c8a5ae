/*
 * Callbacks for when an item's view attaches to or detaches from the window.
 */
package com.zomato.ui.android.mvvm.view

interface WindowAttachListener {
    fun onAttachToWindow()

    fun onDetachFromWindow()
}
