/*
 * A toggle button drawn in the icon font at a fixed 15dp, with no custom attributes.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ToggleButton;

import com.zomato.ui.android.util.font.FontLoader;

public class ZToggleButtonIcon extends ToggleButton {

    //icon font used for the toggle text
    private FontLoader.FontType style = FontLoader.FontType.IconFont;

    public ZToggleButtonIcon(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                15f);
        setTypeface(FontLoader.getTypeface(getContext(), style));
        // Passing a single int replaces any color state list with the color current at
        // construction, so the text color no longer follows the checked or pressed state.
        setTextColor(getCurrentTextColor());
    }

    public ZToggleButtonIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                15f);
        setTypeface(FontLoader.getTypeface(getContext(),style));
        setTextColor(getCurrentTextColor());
    }

}
