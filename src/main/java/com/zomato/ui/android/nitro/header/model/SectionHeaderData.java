/*
 * Mutable model for a section header that SectionHeaderViewHolder binds into views. It holds
 * title, subtitle, action text, separator flag, the action button's colour and size type, and an
 * optional colour type for the title. The shorter constructors fill missing strings with empty
 * strings, which the holder treats as "hide this view". Colour types become colours through
 * NitroTextView.getColorForType: here for the action text, and in the holder for the title.
 */
package com.zomato.ui.android.nitro.header.model;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SectionHeaderData extends TypedItem {

    private String title;
    private String subtitle;
    private String actionText;
    private boolean separatorVisible;
    /**
     * Resolved once per instance from a colour resource. The holder applies it to the action
     * button on every bind.
     */
    private int textColor = ResourceUtils.getColor(R.color.z_color_green); //setting the default color for text
    /**
     * Passed to the action button's setTextSizeType by the holder.
     */
    private int textSizeType = 1;
    /**
     * The title's NitroTextView colour type; -1 keeps the layout's colour.
     */
    private int colorType = -1;

    /**
     * All three strings become empty rather than null, so the holder shows an empty title and
     * hides the subtitle and action button.
     */
    public SectionHeaderData() {
        this("", "", "");
    }

    public SectionHeaderData(String title) {
        this(title, "", "");
    }

    public SectionHeaderData(String title, String subtitle) {
        this(title, subtitle, "");
    }

    public SectionHeaderData(String title, String subtitle, String actionText) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionText = actionText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public boolean isSeparatorVisible() {
        return separatorVisible;
    }

    public void setSeparatorVisible(boolean separatorVisible) {
        this.separatorVisible = separatorVisible;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSizeType() {
        return textSizeType;
    }

    public void setTextSizeType(int textSizeType){
        this.textSizeType = textSizeType;
    }


    /**
     * The action text's NitroTextView colour type; -1 keeps the current colour.
     */
    public void setActionTextColorType(int actionTextColorType) {
        // Negative types are ignored, so the previous colour stays. Only the resolved colour is
        // stored, not the type, so getTextColor returns the colour itself, and a later
        // setTextColor replaces it.
        if (actionTextColorType >= 0) {
            textColor = NitroTextView.getColorForType(actionTextColorType);
        }
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
