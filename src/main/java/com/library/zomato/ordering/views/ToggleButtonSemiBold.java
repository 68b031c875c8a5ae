/*
 * A ToggleButton that applies FontLoader's bold typeface in both its code and XML constructors, so
 * the font is set however the button is created.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.zomato.ui.android.util.font.FontLoader;

public class ToggleButtonSemiBold extends ToggleButton {

    public ToggleButtonSemiBold(Context context) {
        super(context);
        this.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Bold));
    }

    public ToggleButtonSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Bold));
    }
}
