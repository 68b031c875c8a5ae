/*
 * Holds what one location row shows (title, subtitle, an optional separator above it) together
 * with the ZomatoLocation it stands for and a free-form identifier. getType returns LOCATION_ITEM
 * (5) to select its holder.
 */
package com.library.zomato.ordering.location.search.recyclerview.data;

import com.library.zomato.ordering.location.model.ZomatoLocation;

/**
 * A location to pick: a search result or a saved address (identifier tells which), with the
 * location it stands for.
 */
public class LocationItemData extends LocationSearchRvData {

    private String title;
    private String subTitle;
    private String identifier;
    /**
     * Defaults to false, so the separator appears only when the builder of the list sets it.
     */
    private boolean showTopSeparator;
    /**
     * May be null. The setters do no checking, so the row keeps whatever location the builder
     * passes.
     */
    private ZomatoLocation zomatoLocation;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public boolean getShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }

    public ZomatoLocation getZomatoLocation() {
        return zomatoLocation;
    }

    public void setZomatoLocation(ZomatoLocation zomatoLocation) {
        this.zomatoLocation = zomatoLocation;
    }

    @Override
    public int getType() {
        return LOCATION_ITEM;
    }
}
