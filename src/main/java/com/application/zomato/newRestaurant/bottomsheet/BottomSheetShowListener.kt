/*
 * When the dialog is shown, this reads the dialog's sheet container and sets the behavior's peek
 * height to the container's current height. It then asks the layout above the coordinator to lay
 * out again.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.content.DialogInterface
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.CoordinatorLayout
import android.widget.FrameLayout
import com.application.zomato.R

// Shows the whole sheet at once by making its peek height its full height.
object BottomSheetShowListener : DialogInterface.OnShowListener{
    override fun onShow(dialog: DialogInterface?) {
        // This only works for a BottomSheetDialog. Any other dialog makes the cast throw, and so
        // does a missing design_bottom_sheet view.
        val d = dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val coordinatorLayout = bottomSheet.parent as CoordinatorLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = bottomSheet.height
        // The relayout is posted so it runs after the current pass, letting the new peek height
        // take effect.
        coordinatorLayout.post { coordinatorLayout.parent.requestLayout() }
    }
}
