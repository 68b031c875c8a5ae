package com.zomato.ui.android.CollectionViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zomato.ui.android.internal.bottomsheet.BottomSheetHouse;

/**
 * The app's bottom-sheet layout: a BottomSheetHouse with the names its screens open and close the
 * sheet by.
 */
public class ZBottomSheetHouse extends BottomSheetHouse {

    public ZBottomSheetHouse(Context context) {
        super(context);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSheet(View sheet) {
        showContent(sheet);
    }

    /**
     * Closing dismisses the sheet shown; opening keeps it (a sheet is opened by addSheet).
     */
    public void setSheetOpen(boolean open) {
        if (!open) {
            dismiss();
        }
    }

    public void hide() {
        dismiss();
    }
}
