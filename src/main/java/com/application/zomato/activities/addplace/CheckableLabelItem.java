/*
 * Models one selectable label option with a title, a checked flag and a rank. The title doubles as
 * the label's title, while subtitle and image URL are always null and the separator is never
 * shown.
 */
package com.application.zomato.activities.addplace;

import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

public class CheckableLabelItem implements ZCheckLabel.CheckLabelItem {
    private String title;
    private boolean checked;
    private Integer rank;

    @Override
    public CharSequence getSubTitle() {
        return getSubtitleText();
    }

    @Override
    public CharSequence getTitle() {
        return getTitleText();
    }

    /**
     * Goes through the setters, so the int rank is boxed into the Integer field.
     */
    CheckableLabelItem(String title, int rank) {
        setTitle(title);
        setRank(rank);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitleText() {
        return title;
    }

    /**
     * The cast means any CharSequence that is not a String, such as a Spanned, throws
     * ClassCastException here.
     */
    public void setTitle(CharSequence title) {
        this.title = (String) title;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getSubtitleText() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public boolean isShowSeparator() {
        return false;
    }
}
