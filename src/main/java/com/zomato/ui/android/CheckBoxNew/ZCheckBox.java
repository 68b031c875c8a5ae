package com.zomato.ui.android.CheckBoxNew;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.ui.android.buttons.ZStateButton;

/**
 * A check box: a {@link ZStateButton} shown as a box with a tick.
 */
public class ZCheckBox extends ZStateButton {

    public ZCheckBox(Context context) {
        super(context);
    }

    public ZCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
