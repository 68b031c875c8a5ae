package com.zomato.ui.android.nitro.tablecell;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * A table cell as a list row: the cell's content (TableCellViewModel) plus the row type, an image
 * url and the text looks of the title and sub title.
 */
public class NitroTableCellItem extends TableCellViewModel implements ListItem {

    private int viewType;
    private String imageUrl;
    private int titleTextType;
    private int titleColorType;
    private int subtitleTextType;
    private int textAlignment;
    private int verticalPadding;

    @Override
    public int getType() {
        return viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getTitleTextType() {
        return titleTextType;
    }

    public void setTitleTextType(int titleTextType) {
        this.titleTextType = titleTextType;
    }

    public int getTitleColorType() {
        return titleColorType;
    }

    public void setTitleColorType(int titleColorType) {
        this.titleColorType = titleColorType;
    }

    public int getSubtitleTextType() {
        return subtitleTextType;
    }

    public void setSubtitleTextType(int subtitleTextType) {
        this.subtitleTextType = subtitleTextType;
    }

    /**
     * 0 start, 1 centre, 2 end.
     */
    public int getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(int textAlignment) {
        this.textAlignment = textAlignment;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    /**
     * The title in the page-title look: large and bold (text type 23), in the primary colour.
     */
    public void applyTitleStyle() {
        titleTextType = 23;
        titleColorType = 0;
    }
}
