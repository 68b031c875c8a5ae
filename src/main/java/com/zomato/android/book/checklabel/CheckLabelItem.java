/*
 * A mutable row model for the ZCheckLabel widget, implementing its CheckLabelItem interface with a
 * checked flag, a highlight flag, a separator flag, a title, a subtitle and icon resource ids.
 * Callers fill it through setters and the widget reads it back through the interface getters. The
 * title and subtitle getters never return null.
 */
package com.zomato.android.book.checklabel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

public class CheckLabelItem implements ZCheckLabel.CheckLabelItem {

    private boolean checked;

    private boolean highlighted;
    private boolean showSeparator = false;
    private CharSequence title;
    private CharSequence subTitle;
    private Integer iconRes;
    private Integer endIconRes;

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @NonNull
    @Override
    public CharSequence getTitle() {

        // TextUtils.isEmpty treats null and a zero-length sequence alike, so an unset title comes
        // back as "", which keeps the @NonNull promise.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return "";
    }

    @NonNull
    @Override
    public CharSequence getSubTitle() {

        // Same fallback as getTitle. No setter exists for subTitle, so this always returns "".
        if (!TextUtils.isEmpty(subTitle)) {
            return subTitle;
        }

        return "";
    }

    public void setTitle(@NonNull final CharSequence title) {
        this.title = title;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public void setIconRes(final Integer iconRes) {
        this.iconRes = iconRes;
    }

    public void setEndIconRes(Integer endIconRes) {
        this.endIconRes = endIconRes;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
    }

    @Override
    public String getImageUrl() {
        // Always null, so this item never offers an image URL through the interface.
        return null;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }

}
