package com.zomato.ui.android.internal.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;

/**
 * The base of the app's sheet layout (ZBottomSheetHouse shows and dismisses the sheet), and the
 * binding of a layout's sheet to it.
 */
public class BottomSheetHouse extends BottomSheetLayout {

    public BottomSheetHouse(Context context) {
        super(context);
    }

    public BottomSheetHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetHouse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binding of a layout's sheet: shows the view as the sheet while visible (once: the sheet
     * already shown stays), else dismisses the sheet shown.
     */
    public static void bindSheetView(ZBottomSheetHouse house, View sheetView, boolean visible) {
        if (visible && sheetView != null) {
            if (house.getSheetView() != sheetView) {
                house.addSheet(sheetView);
            }
        } else if (house.getSheetView() != null) {
            house.dismiss();
        }
    }
}
