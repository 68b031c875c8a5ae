package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round-cornered answer button (the seated prompt's yes and no): a ZButton with its text and
 * colour set by name.
 */
public class ZOvalButton extends ZButton {

    public ZOvalButton(Context context) {
        super(context);
    }

    public ZOvalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOvalButtonText(String text) {
        setText(text);
    }

    public void setOvalButtonCustomColor(int color) {
        setButtonCustomColor(color);
    }
}
