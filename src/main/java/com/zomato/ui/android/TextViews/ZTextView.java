/*
 * Styles text from three choices: a size from `SIZES` indexed by the style's ordinal, a weight
 * passed to `setFontfaceType` as an ordinal, and a colour picked in `setColorType`. `TextStyle`,
 * `TextType` and `TextViewType` list the same six sizes in the same order, so equal ordinals give
 * equal sizes. Only the context-only and `TextType` constructors apply a style; the XML
 * constructors leave styling to the parent.
 */
package com.zomato.ui.android.TextViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.TextViewNew.ZBaseTextView;

/**
 * The older text view of the app: a text style (size), a font weight and a colour type. CUSTOM
 * keeps the colour given through setCustomColor.
 */
public class ZTextView extends ZBaseTextView {

    /** Colour resources for plain and light (on dark background) text. */
    public static final int DEFAULT_TEXT_COLOR = R.color.z_text_color;
    public static final int LIGHT_TEXT_COLOR = R.color.color_white;
    /** NitroTextView colour type of sub text. */
    public static final int SUBTEXT_TYPE = 1;

    /**
     * These three enums must keep the same six constants in this order, because their ordinals
     * index `SIZES`.
     */
    public enum TextStyle { TINY, SUBTEXT, BODY, TITLE, SECTION_HEADER, HEADER }

    public enum TextType { TINY, SUBTEXT, BODY, TITLE, SECTION_HEADER, HEADER }

    public enum TextViewType { TINY, SUBTEXT, BODY, TITLE, SECTION_HEADER, HEADER }

    /**
     * The ordinal goes to `setFontfaceType`: REGULAR 0, SEMIBOLD 1, BOLD 2. `FontFace` mirrors
     * this order.
     */
    public enum FontWeight { REGULAR, SEMIBOLD, BOLD }

    public enum FontFace { REGULAR, SEMIBOLD, BOLD }

    public enum ColorType { BLACK, GREY, WHITE, RED, GREEN, CUSTOM }

    /**
     * Sizes in sp by ordinal: TINY 10, SUBTEXT 12, BODY 14, TITLE 16, SECTION_HEADER 18, HEADER
     * 22.
     */
    private static final float[] SIZES = {10, 12, 14, 16, 18, 22};

    /**
     * The custom colour is the default text colour until `setCustomColor` changes it.
     */
    private int customColor = ResourceUtils.getColor(DEFAULT_TEXT_COLOR);

    public ZTextView(Context context) {
        super(context);
        setTextStyle(TextStyle.BODY, FontWeight.REGULAR, ColorType.BLACK);
    }

    public ZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZTextView(Context context, TextType textType) {
        super(context);
        // For example, `TextType.SECTION_HEADER` maps to `TextStyle.SECTION_HEADER`, giving 18sp
        // bold black; every other type is regular weight.
        setTextStyle(TextStyle.values()[textType.ordinal()], textType == TextType.SECTION_HEADER
                ? FontWeight.BOLD : FontWeight.REGULAR, ColorType.BLACK);
    }

    public void setTextStyle(TextStyle style, FontWeight weight, ColorType colorType) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZES[style.ordinal()]);
        setFontfaceType(weight.ordinal());
        setColorType(colorType);
    }

    public void setTextViewType(TextViewType type) {
        // Changes only the size; weight and colour stay as they were.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZES[type.ordinal()]);
    }

    public void setFontFace(FontFace fontFace) {
        setFontfaceType(fontFace.ordinal());
    }

    public void setColorType(ColorType colorType) {
        switch (colorType) {
            case GREY:
                setTextColor(ResourceUtils.getColor(R.color.z_color_grey));
                break;
            case WHITE:
                setTextColor(ResourceUtils.getColor(R.color.color_white));
                break;
            case RED:
                setTextColor(ResourceUtils.getColor(R.color.z_color_primary_red));
                break;
            case GREEN:
                setTextColor(ResourceUtils.getColor(R.color.z_color_green));
                break;
            case CUSTOM:
                setTextColor(customColor);
                break;
            // BLACK reaches this default branch.
            default:
                setTextColor(ResourceUtils.getColor(DEFAULT_TEXT_COLOR));
        }
    }

    public void setCustomColor(int color) {
        customColor = color;
        // The colour is applied at once, whatever the current colour type, and is remembered for
        // later `CUSTOM` calls.
        setTextColor(color);
    }
}
