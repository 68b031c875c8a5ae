/*
 * A toggle button whose text is a fixed 14dp in a regular or bold face chosen by the
 * ztogglebutton_type attribute.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ToggleButton;

import com.zomato.ui.android.R;
import com.zomato.ui.android.util.font.FontLoader;

public class ZToggleButton extends ToggleButton {

    //view type to get the value regular and bold for textview .
    private FontLoader.FontType style = FontLoader.FontType.Regular;

    public ZToggleButton(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14f);
        setTypeface(FontLoader.getTypeface(getContext(),style));
    }

    public ZToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before setTypeface so the chosen style is used; the size set after
        // super replaces any text size from XML.
        readAttributes(attrs, context);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                14f);
        setTypeface(FontLoader.getTypeface(getContext(), style));
    }

    private void readAttributes(AttributeSet attrs, Context context) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ZToggleButton);

        // 0 means regular and 1 bold; any other value keeps the Regular default.
        switch (ta.getInt(R.styleable.ZToggleButton_ztogglebutton_type, 0)) {
            case 0:
                style = FontLoader.FontType.Regular;
                break;

            case 1:
                style = FontLoader.FontType.Bold;
                break;

        }
        ta.recycle();
    }
}
