package com.zomato.ui.android.appblocker

/**
 * Something that can show and dismiss the app blocker.
 */
interface BlockerDisplay {
    /**
     * AppBlockerDialog tracks whether it is shown, so repeated show or dismiss calls do nothing.
     */
    fun show()
    fun dismiss()
}
