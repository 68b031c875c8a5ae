/*
 * When run, asks the coordinator layout's parent, not the layout itself, to relayout.
 */
package com.application.zomato.dateRangePicker

import android.support.design.widget.CoordinatorLayout

internal class RequestLayoutRunnable(private val layout: CoordinatorLayout): Runnable {
    override fun run() {
        layout.parent.requestLayout()
    }
}
