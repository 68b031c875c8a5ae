package com.library.zomato.ordering.hygiene.model;

import java.io.Serializable;

/**
 * What the hygiene screen is opened with: the restaurant, and whether to show the page header
 * (its name and locality) above the rating; the restaurant page's sheet shows none.
 */
public class InitModel implements Serializable {

    private int resId;
    private boolean showPageHeader;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShowPageHeader() {
        return showPageHeader;
    }

    public void setShowPageHeader(boolean showPageHeader) {
        this.showPageHeader = showPageHeader;
    }
}
