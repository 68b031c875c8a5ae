/*
 * Sits between the search edit text and the screen currently listening: register stores a
 * listener, text, clear and editor-action events go to it, and unregister drops it.
 */
package com.application.zomato.search.v2

import android.text.Editable
import android.view.KeyEvent
import android.widget.TextView
import com.zomato.ui.android.nitroSearch.SearchTextListener

// Forwards edit text events to the currently registered listener, if any
class SearchEditTextDelegate : CallbackRegistry, SearchTextListener {

    /**
     * Holds at most one listener, so a second register replaces the first.
     */
    private var callbacks: SearchTextListener? = null

    override fun register(searchEditTextCallbacks: SearchTextListener) {
        callbacks = searchEditTextCallbacks
    }

    /**
     * Clears the listener whatever argument is passed, even one that was never registered.
     */
    override fun unregister(searchEditTextCallbacks: SearchTextListener) {
        callbacks = null
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callbacks?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        callbacks?.afterTextChanged(s)
    }

    override fun onCrossClicked() {
        callbacks?.onCrossClicked()
    }

    /**
     * Reports the event as unhandled (false) while no listener is registered.
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?) = callbacks?.onEditorAction(textView, actionId, event) ?: false

}
