package com.zomato.ui.android.aerobar

/**
 * An interface that defines the way on how we hide and show the view.
 */
interface Showable {

    /**
     * show() and hide() form a pair; each reverses the other.
     */
    fun show()
    fun hide()
}
