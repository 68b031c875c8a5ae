/*
 * Mutable holder for one checkable filter option. It implements the check label item contract, so
 * the label widget can read and change its title, subtitle, image, separator and checked state,
 * while key and value say what the option applies. The subtitle, checked flag and separator flag
 * start as null, false and false, and are set after construction.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

/**
 * One checkable filter option: the title shown, and the key and value it applies when checked.
 * The title may be styled text (the open-at option).
 */
public class CheckModel implements ZCheckLabel.CheckLabelItem {
    /**
     * CharSequence rather than String, so that spans on a styled title are kept.
     */
    private CharSequence title;
    private CharSequence subTitle;
    private String key;
    private String value;
    private String imageUrl;
    /**
     * Starts false, so a new option is unchecked until setChecked is called.
     */
    private boolean checked;
    private boolean showSeparator;

    public CheckModel(CharSequence title, String key, String value, String imageUrl) {
        this.title = title;
        this.key = key;
        this.value = value;
        this.imageUrl = imageUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public CharSequence getSubTitle() {
        return subTitle;
    }

    @Override
    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean isShowSeparator() {
        return showSeparator;
    }

    @Override
    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }
}
