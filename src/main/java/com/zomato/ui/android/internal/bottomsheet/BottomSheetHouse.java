package com.zomato.ui.android.internal.bottomsheet;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A page (the layout's own children) over which one sheet view at a time is shown, at the bottom.
 * While a sheet shows, touches on the page around it are kept from the page (unless
 * setInterceptContentTouch(false)), and a tap there dismisses the sheet when it is cancellable.
 */
public class BottomSheetHouse extends FrameLayout {

    private View sheetView;
    private boolean cancellable = true;
    private boolean interceptContentTouch = true;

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
     * Shows the view as the sheet, in place of the sheet shown before.
     */
    public void showContent(View sheet) {
        if (sheet == null || sheet == sheetView) {
            return;
        }
        dismiss();
        if (sheet.getParent() instanceof ViewGroup) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
        sheetView = sheet;
        addView(sheet, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void dismiss() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
    }

    public boolean isShowing() {
        return sheetView != null;
    }

    @Nullable
    public View getSheetView() {
        return sheetView;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setInterceptContentTouch(boolean interceptContentTouch) {
        this.interceptContentTouch = interceptContentTouch;
    }

    private boolean isOutsideSheet(MotionEvent event) {
        Rect bounds = new Rect();
        sheetView.getHitRect(bounds);
        return !bounds.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isShowing() && isOutsideSheet(event) && (interceptContentTouch || cancellable)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isShowing() && isOutsideSheet(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP && cancellable) {
                dismiss();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Binding of a layout's sheet: shows the view as the sheet while visible, else dismisses it.
     */
    public static void bindSheetView(BottomSheetHouse house, View sheetView, boolean visible) {
        if (visible && sheetView != null) {
            house.showContent(sheetView);
        } else {
            house.dismiss();
        }
    }
}
