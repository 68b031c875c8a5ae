/*
 * Adapts a nullable View.OnClickListener to DebouncedClickListener.Listener, forwarding each click
 * and doing nothing when the listener is null.
 */
package com.zomato.ui.android.buttons

import android.view.View
import com.zomato.ui.android.internal.debounce.DebouncedClickListener

class ClickListenerWrapper(private val listener: View.OnClickListener?):DebouncedClickListener.Listener {
    override fun onClick(v: View?) {
        listener?.onClick(v)
    }
}
