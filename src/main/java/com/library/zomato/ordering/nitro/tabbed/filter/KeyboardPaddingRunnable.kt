/*
 * Clears all padding on the fragment's filter list; KeyboardListener posts it after the keyboard
 * hides.
 */
package com.library.zomato.ordering.nitro.tabbed.filter

internal class KeyboardPaddingRunnable(private val fragment: FilterListDialogFragment) : Runnable {

    override fun run() {
        fragment.binding.list.setPadding(0, 0, 0, 0)
    }

}
