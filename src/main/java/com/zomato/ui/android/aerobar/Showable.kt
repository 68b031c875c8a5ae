package com.zomato.ui.android.aerobar

/**
 * An interface that defines the way on how we hide and show the view.
 */
interface Showable {

    /**
     * show2() and hide2() form a pair; each reverses the other. AeroBarController calls show2
     * once the aerobar has come in and hide2 once it has gone.
     */
    fun show2()
    fun hide2()
}
