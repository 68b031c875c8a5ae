package com.library.zomato.ordering.nitro.tabbed.filter

import android.os.Handler

internal class FixDialogHeightRunnable(private val fragment: FilterListDialogFragment) : Runnable {
    override fun run() {
        // Peek height and root height both take dialogHeight, so the two always match.
        val fixedHeight = fragment.dialogHeight
        fragment.setBottomSheetPeekHeight(fixedHeight, fragment.binding.root)
        fragment.binding.root.layoutParams.height = fixedHeight
        // Lists are set up on the next message, after the new height is applied
        Handler().post(FixDialogHeightPostRunnable(fragment))
    }

}
