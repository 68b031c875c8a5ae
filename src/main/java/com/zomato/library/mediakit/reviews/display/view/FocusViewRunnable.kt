/*
 * Runnable that requests focus on its view, used for delayed focusing.
 */
package com.zomato.library.mediakit.reviews.display.view

import android.view.View

internal class FocusViewRunnable(private val view: View) : Runnable {

    override fun run() {
        view.requestFocus()
    }
}
