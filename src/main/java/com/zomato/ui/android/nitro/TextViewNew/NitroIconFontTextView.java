/*
 * Adds icon-text setters to NitroTextView that differ only in the units of the icon sizes: setText
 * passes sizes straight through as pixels, while setIconFontText and setSpannableIconFontText take
 * sp and convert them with resolveSizes before NitroTextView.buildIconText builds the text.
 */
package com.zomato.ui.android.nitro.TextViewNew;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zomato.commons.resources.ResourceUtils;

/**
 * A NitroTextView whose "$" placeholders become icon-font glyphs.
 */
public class NitroIconFontTextView extends NitroTextView {

    public NitroIconFontTextView(Context context) {
        super(context);
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroIconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sizes here are in pixels, unlike the sp taken by setIconFontText.
     */
    public void setText(String text, String[] icons, int[] colors, float[] sizes) {
        setTextWithIcons(text, icons, colors, sizes);
    }

    /**
     * Each icon in the colour given for it (a colour value, else the text's colour) and in the size
     * given in sp (else the text's size).
     */
    public void setIconFontText(CharSequence text, String[] icons, int[] colors, float[] newSizes) {
        setText(buildIconText(getContext(), text, icons, colors, resolveSizes(icons, newSizes),
                getCurrentTextColor(), getTextSize()));
    }

    /**
     * Gives the same text as setIconFontText, set as a SPANNABLE buffer so spans can be added to
     * getText() later.
     */
    public void setSpannableIconFontText(CharSequence text, String[] icons, int[] colors, float[] newSizes) {
        setText(buildIconText(getContext(), text, icons, colors, resolveSizes(icons, newSizes),
                getCurrentTextColor(), getTextSize()), BufferType.SPANNABLE);
    }

    /**
     * Returns a pixel-size array as long as icons; entries that are missing or not positive stay
     * 0, which buildIconText reads as the text size. Example: newSizes {12} for three icons gives
     * {12 sp in px, 0, 0}. Null icons give null.
     */
    private static float[] resolveSizes(String[] icons, float[] newSizes) {
        if (icons == null) {
            return null;
        }
        float[] sizes = new float[icons.length];
        for (int i = 0; i < icons.length; i++) {
            if (newSizes != null && i < newSizes.length && newSizes[i] > 0) {
                sizes[i] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, newSizes[i],
                        ResourceUtils.getDisplayMetrics());
            }
        }
        return sizes;
    }
}
