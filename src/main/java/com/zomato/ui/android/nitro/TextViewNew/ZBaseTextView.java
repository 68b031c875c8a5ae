/*
 * Sets one of the app's typefaces on a text view by mapping an integer code to a FontLoader font
 * type and applying the loaded typeface. Every constructor applies the regular face once the
 * superclass is built, and later calls to setFontfaceType change it.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zomato.ui.android.util.font.FontLoader;

/**
 * A text view with the app's font faces: 0 regular, 1 semibold, 2 bold, 3 icon font.
 */
public class ZBaseTextView extends AppCompatTextView {

    public ZBaseTextView(Context context) {
        super(context);
        // Runs after super, so it replaces any typeface the superclass applied from XML
        // attributes.
        setFontfaceType(0);
    }

    public ZBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontfaceType(0);
    }

    public ZBaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFontfaceType(0);
    }

    public void setFontfaceType(int type) {
        FontLoader.FontType fontType;
        switch (type) {
            case 1:
                fontType = FontLoader.FontType.Semibold;
                break;
            case 2:
                fontType = FontLoader.FontType.Bold;
                break;
            case 3:
                fontType = FontLoader.FontType.IconFont;
                break;
            // Any code other than 1, 2 or 3, negatives included, falls back to regular instead of
            // failing.
            default:
                fontType = FontLoader.FontType.Regular;
        }
        setTypeface(FontLoader.getTypeface(getContext(), fontType));
    }
}
