/*
 * Forces a bottom sheet dialog to open fully expanded when it is shown, by finding the sheet's
 * container inside the dialog and setting its behavior state.
 */
package com.application.zomato.red.planpage.view

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.widget.FrameLayout

import com.application.zomato.R

internal object BottomSheetShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Only valid as the show listener of a BottomSheetDialog; any other dialog makes this cast
        // throw ClassCastException.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheetParent: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        // If the dialog has no sheet container, the sheet is left in whatever state it opened in.
        if (bottomSheetParent != null) {
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetParent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
