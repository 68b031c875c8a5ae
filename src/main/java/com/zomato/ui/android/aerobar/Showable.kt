package com.zomato.ui.android.aerobar

/**
 * An interface that defines the way on how we hide and show the view.
 */
interface Showable {

    /**
     * onAeroBarShown() and onAeroBarHidden() form a pair; each reverses the other. AeroBarController calls onAeroBarShown
     * once the aerobar has come in and onAeroBarHidden once it has gone.
     */
    fun onAeroBarShown()
    fun onAeroBarHidden()
}
