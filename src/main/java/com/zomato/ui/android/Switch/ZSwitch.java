/*
 * A `SwitchCompat` with no behaviour of its own: its three constructors pass straight to the
 * parent's, so XML inflation and styles work exactly as for `SwitchCompat`.
 */
package com.zomato.ui.android.Switch;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/**
 * The app's on/off switch (the menu's veg and egg filters).
 */
public class ZSwitch extends SwitchCompat {

    public ZSwitch(Context context) {
        super(context);
    }

    public ZSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
