/*
 * Settings for one text row in a layout list: text, line limit, size type or direct style,
 * paddings, a background colour resource and a map of extras. getType tells the list which view
 * type the row is. NitroTextViewModel reads these values and supplies its own defaults when no
 * config is set. Size type and style are kept in step: setTextSizeType derives the style through
 * NitroTextView, while setTextStyle marks the size type as custom.
 */
package com.zomato.ui.android.nitro.text;

import android.support.annotation.ColorRes;

import com.zomato.ui.android.R;
import com.zomato.ui.android.l.item.LayoutItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.HashMap;

public class NitroTextConfig implements LayoutItem {

    /**
     * Stays -1 until setViewType is called.
     */
    private int viewType = -1;

    private String text;

    /**
     * Stays 0 unless set. The view model's fallback of 4 applies only when there is no config at
     * all.
     */
    private int maxLines;

    private int textSizeType = 0;

    /**
     * Starts as an empty map, so getExtras returns null only if setExtras was given null.
     */
    private HashMap<String, String> extras = new HashMap<>(0);

    private int paddingTop;

    private int paddingEnd;

    private int paddingStart;

    /**
     * Starts as the style for size type 0, which matches textSizeType's default.
     */
    private int textStyle = NitroTextView.getStyleForSizeType(0);

    private float lineSpacing = 1f;

    private int drawablePadding;

    /**
     * Holds a colour resource id, not a colour; NitroTextViewModel resolves it through
     * ResourceUtils.
     */
    private int backgroundColor = R.color.color_transparent;

    @Override
    public int getType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSizeType() {
        return textSizeType;
    }

    public void setTextSizeType(int textSizeType) {
        // Whichever of setTextSizeType and setTextStyle runs last decides the style.
        this.textStyle = NitroTextView.getStyleForSizeType(textSizeType);
        this.textSizeType = textSizeType;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, String> extras) {
        this.extras = extras;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
    }

    @ColorRes
    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(@ColorRes int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /*
        Use either textSizeType or textStyle, not both.
        Setting textStyle directly marks textSizeType as custom.
    */
    public int getTextStyle(){
        return textStyle;
    }

    public void setTextStyle(int textStyle){
        // -Integer.MAX_VALUE is -2147483647. getTextSizeType returns it after this call, until
        // setTextSizeType is called again.
        this.textSizeType = -Integer.MAX_VALUE;
        this.textStyle = textStyle;
    }

    /**
     * Both spacings are fixed at 0 for this item type.
     */
    public int getSpacingStart() {
        return 0;
    }

    public int getSpacingEnd() {
        return 0;
    }
}
