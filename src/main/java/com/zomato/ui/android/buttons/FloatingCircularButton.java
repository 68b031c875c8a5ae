/*
 * Builds, in code and with no layout inflated, a vertical centred stack of an IconFont glyph above
 * a NitroTextView. Each instance setter changes one child, and the static setters forward to them
 * with the button passed in.
 */
package com.zomato.ui.android.buttons;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * A round button: an icon-font glyph with an optional text under it, on the background it is given (the
 * merchant posts' bookmark button, bound by MerchantPostBookmarkBinding).
 */
public class FloatingCircularButton extends LinearLayout {

    private final IconFont iconView;
    private final NitroTextView textView;

    public FloatingCircularButton(Context context) {
        // Delegates with null attributes, so the button starts with default styling.
        this(context, null);
    }

    public FloatingCircularButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Clickable from the start, so it takes touches before any listener is set.
        setClickable(true);
        iconView = new IconFont(context);
        textView = new NitroTextView(context);
        // Hidden until setButtonText receives non-empty text.
        textView.setVisibility(GONE);
        addView(iconView);
        addView(textView);
    }

    public void setButtonIcon(@Nullable String glyph) {
        iconView.setText(glyph);
    }

    /** An empty text hides the text line. */
    public void setButtonText(@Nullable String text) {
        textView.setText(text);
        // Null counts as empty, so setButtonText(null) hides the line as well.
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setButtonIconColor(int color) {
        iconView.setTextColor(color);
    }

    public static void setListenerOf(FloatingCircularButton button, @Nullable OnClickListener listener) {
        // A null listener removes any click handling set before.
        button.setOnClickListener(listener);
    }

    public static void setIconOf(FloatingCircularButton button, @Nullable String glyph) {
        button.setButtonIcon(glyph);
    }

    public static void setTextOf(FloatingCircularButton button, @Nullable String text) {
        button.setButtonText(text);
    }
}
