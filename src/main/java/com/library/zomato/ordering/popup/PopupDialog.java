package com.library.zomato.ordering.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup over the current screen that closes on an outside touch, placed centred horizontally at
 * a given height (the restaurant page shows its timings this way, at the tapped row).
 */
public class PopupDialog {

    private final Activity activity;
    private final PopupWindow window;

    public PopupDialog(Activity activity) {
        this.activity = activity;
        this.window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setContentView(View view) {
        window.setContentView(view);
        if (view.getLayoutParams() != null && view.getLayoutParams().width > 0) {
            window.setWidth(view.getLayoutParams().width);
        }
    }

    /** Shows the popup centred horizontally with its top at y (screen pixels). */
    public void showAtContainerCenter(int y) {
        if (activity.isFinishing()) {
            return;
        }
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
