/*
 * Passes the 600 ms debounce window to the base listener, then runs the wrapped listener after a
 * further delay.
 */
package com.zomato.ui.android.internal.debounce

import android.os.Handler
import android.view.View
import com.zomato.ui.android.Helpers.DebouncedClickListener as BaseDebouncedClickListener

class DebouncedClickListener(
    private val delayMillis: Long,
    private val listener: Listener?
) : BaseDebouncedClickListener(
    600L
) {

    /**
     * The default delay is 125 ms.
     */
    constructor(listener: Listener?) : this(125, listener)

    fun interface Listener {
        fun onClick(view: View?)
    }

    override fun onDebouncedClick(view: View?) {
        // A new Handler is used when the view is null or has no handler.
        val handler = view?.handler ?: Handler()
        handler.postDelayed({ listener?.onClick(view) }, delayMillis)
    }
}
