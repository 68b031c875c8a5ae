package com.zomato.ui.android.nitro.tablecell;

import com.zomato.ui.android.mvvm.view.ListItem;

/**
 * A table cell as a list row: the cell's content (TableCellViewModel) plus the row type, an image
 * url and the text looks of the title and sub title.
 */
public class NitroTableCellItem extends TableCellViewModel implements ListItem {

    private int viewType;
    private String imageUrl;
    private int titleColorType;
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

    public int getTitleColorType() {
        return titleColorType;
    }

    public void setTitleColorType(int titleColorType) {
        this.titleColorType = titleColorType;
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
        setTitleTextType(23);
        titleColorType = 0;
    }
}
