package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.content.DialogInterface;
import android.support.design.R;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.widget.FrameLayout;

/**
 * Show listener bound to one bottom sheet instance through the reference it keeps.
 */
class SpecialInstructionsBottomSheet$1 implements DialogInterface.OnShowListener {
    final /* synthetic */ SpecialInstructionsBottomSheet this$0;

    SpecialInstructionsBottomSheet$1(SpecialInstructionsBottomSheet this$0) {
        this.this$0 = this$0;
    }

    /**
     * Assumes the dialog is a BottomSheetDialog, otherwise the cast throws. The id comes from the
     * design library's R, not the app's.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        // expand the bottom sheet fully once the dialog is shown
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet)).setState(3);
    }
}
