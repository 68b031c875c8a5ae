package com.library.zomato.ordering.nitro.tabbed.filter

import android.arch.lifecycle.Observer

// Removes the list's bottom padding once the keyboard is hidden
internal class KeyboardListener(val fragment: FilterListDialogFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        // A null value changes nothing. The reset waits DELAY and is skipped when bottom padding
        // is already zero.
        if (t == false && fragment.binding.list.paddingBottom != 0) {
            fragment.binding.list.postDelayed(KeyboardPaddingRunnable(fragment), fragment.DELAY)
        }
    }

}
