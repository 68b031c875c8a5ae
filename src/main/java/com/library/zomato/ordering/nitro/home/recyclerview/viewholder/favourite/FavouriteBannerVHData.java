/*
 * Adds a subtitle, its colour string and a show flag to the favourite tile's fields. Because the
 * flag is separate from the text, a subtitle can be kept but hidden, and the flag starts false.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.favourite;

/**
 * The banner tile among the favourites: a favourite tile with an optional coloured subtitle.
 */
public class FavouriteBannerVHData extends FavouriteVHData {
    private String subTitle;
    private String subTitleColor;
    private boolean showSubTitle;

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public boolean isShowSubTitle() {
        return showSubTitle;
    }

    public void setShowSubTitle(boolean showSubTitle) {
        this.showSubTitle = showSubTitle;
    }
}
