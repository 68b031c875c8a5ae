/*
 * Auto-complete text field that applies the regular typeface from FontLoader right after the
 * platform constructor returns, in each of the three view constructors, so the font is set whether
 * the view is built in code or inflated from XML.
 */
package com.library.zomato.ordering.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.zomato.ui.android.util.font.FontLoader;

public class AutoCompleteRegular extends AutoCompleteTextView {
    public AutoCompleteRegular(Context context) {
        super(context);

        this.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Regular));
    }

    public AutoCompleteRegular(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Regular));
    }

    public AutoCompleteRegular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setTypeface(FontLoader.getTypeface(context, FontLoader.FontType.Regular));
    }
}
