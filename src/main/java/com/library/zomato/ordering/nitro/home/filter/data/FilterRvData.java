/*
 * Plain mutable row model for the filter and sort lists. Text, key and value come from the
 * constructor, and each drawing flag starts false until whoever builds the list sets it. Only the
 * text can change later, because key and value have no setters.
 */
package com.library.zomato.ordering.nitro.home.filter.data;

import com.zomato.ui.android.model.TypedItem;

/**
 * A text row of the filter and sort lists: the text shown, the filter key and value it applies,
 * and how the row is drawn (arrow, separators, centred title, selected).
 */
public class FilterRvData extends TypedItem {
    private String text;
    private String key;
    private String value;
    private boolean leftArrow;
    private boolean topSeparator;
    private boolean bottomSeparator;
    private boolean centerHorizontal;
    /**
     * Kept apart from key and value, so the same row can be shown selected or not without being
     * rebuilt.
     */
    private boolean selected;

    public FilterRvData(String text, String key, String value) {
        this.text = text;
        this.key = key;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isLeftArrow() {
        return leftArrow;
    }

    public void setLeftArrow(boolean leftArrow) {
        this.leftArrow = leftArrow;
    }

    public boolean isTopSeparator() {
        return topSeparator;
    }

    public void setTopSeparator(boolean topSeparator) {
        this.topSeparator = topSeparator;
    }

    public boolean isBottomSeparator() {
        return bottomSeparator;
    }

    public void setBottomSeparator(boolean bottomSeparator) {
        this.bottomSeparator = bottomSeparator;
    }

    public boolean isCenterHorizontal() {
        return centerHorizontal;
    }

    public void setCenterHorizontal(boolean centerHorizontal) {
        this.centerHorizontal = centerHorizontal;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
