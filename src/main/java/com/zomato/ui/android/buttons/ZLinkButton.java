/*
 * Styles a text view as a link in code. init sets centred semibold text and applies setLink(0, 0),
 * and setLink or bindLink can change the colour and size afterwards.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.font.FontLoader;

/**
 * A text-only button: semibold text in a colour type (NitroTextView's colours, 2 red by
 * default); link type 0 is regular size, 1 small.
 */
public class ZLinkButton extends AppCompatTextView {

    public ZLinkButton(Context context) {
        super(context);
        init();
    }

    public ZLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLinkButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTypeface(FontLoader.getTypeface(getContext(), FontLoader.FontType.Semibold));
        setLink(0, 0);
    }

    public void setLinkText(String text) {
        setText(text);
    }

    /**
     * colorType 0 means the default red.
     */
    public void setLink(int colorType, int linkType) {
        // For example, setLink(0, 1) uses colour type 2 at 12sp, and setLink(3, 0) passes type 3
        // through at 14sp. Any linkType other than 1 gives 14sp.
        setTextColor(NitroTextView.getColorForType(colorType == 0 ? 2 : colorType));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, linkType == 1 ? 12 : 14);
    }

    public static void bindLink(ZLinkButton button, String text, int colorType, int linkType) {
        // Sets the text first, then the colour and size.
        button.setLinkText(text);
        button.setLink(colorType, linkType);
    }
}
