/*
 * Holds the layout settings for a titled list section with a RestaurantActionType: top and bottom
 * dividers, footer, spacing and padding. Padding is resolved when read: a disabled side gives 0,
 * and an enabled side uses its pixel override if positive, otherwise the nitro_padding_10
 * dimension. The item reports view type 110.
 */
package com.zomato.restaurantkit.newRestaurant.items;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;

/**
 * Config item for a list that needs dividers, a footer or padding.
 */

public class ListItemConfig extends ValueItem implements NitroItem {

    private boolean topDivider = false;
    private boolean bottomDivider = false;
    /**
     * Top padding is on by default and bottom padding is off, so a new config has padding only at
     * the top.
     */
    private boolean showTopPadding = true;
    private boolean showBottomPadding = false;
    private boolean showFooter = false;
    private boolean showSpacing = false;
    private boolean showDivider = false;
    /**
     * Fixed at 5, since no setter changes it.
     */
    private int maxLines = 5;
    private int topPaddingPx = 0;
    private int bottomPaddingPx = 0;
    private String title;
    private RestaurantActionType actionType;

    /**
     * Leaves footer and both dividers false.
     */
    public ListItemConfig(String title, RestaurantActionType actionType) {
        this.title = title;
        this.actionType = actionType;
    }

    public ListItemConfig(String title, RestaurantActionType actionType, boolean showFooter, boolean isTopDivider, boolean isBottomDivider) {
        this.title = title;
        this.actionType = actionType;
        this.showFooter = showFooter;
        topDivider = isTopDivider;
        bottomDivider = isBottomDivider;
    }

    /**
     * Writes the same field that isShowTopDivider reads, so the separator and divider names refer
     * to one setting.
     */
    public void setShowTopSeparator(boolean showTopSeparator) {
        topDivider = showTopSeparator;
    }

    public void setShowBottomSeparator(boolean showBottomSeparator) {
        bottomDivider = showBottomSeparator;
    }

    public String getTitle() {
        return title;
    }

    public RestaurantActionType getActionType() {
        return actionType;
    }

    public boolean isShowTopDivider() {
        return topDivider;
    }

    public boolean isShowBottomDivider() {
        return bottomDivider;
    }

    @Override
    public int getType() {
        return 110;
    }

    public boolean isShowSpacing() {
        return showSpacing;
    }

    public void setShowSpacing(boolean showSpacing) {
        this.showSpacing = showSpacing;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowBottomPadding(boolean showBottomPadding) {
        this.showBottomPadding = showBottomPadding;
    }

    public void setShowTopPadding(boolean showTopPadding) {
        this.showTopPadding = showTopPadding;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * Example with the defaults: showTopPadding is true and topPaddingPx is 0, so the result is
     * the nitro_padding_10 size; after setShowTopPadding(false) the result is 0.
     */
    public int getTopPadding() {
        return showTopPadding ? (topPaddingPx > 0
                ? topPaddingPx
                : ResourceUtils.getDimensionSize(R.dimen.nitro_padding_10)) : 0;
    }

    /**
     * Returns 0 with the defaults until setShowBottomPadding(true) is called, then behaves the
     * same way as getTopPadding.
     */
    public int getBottomPadding() {
        return showBottomPadding ? (bottomPaddingPx > 0 ? bottomPaddingPx
                : ResourceUtils.getDimensionSize(R.dimen.nitro_padding_10)) : 0;
    }

    /**
     * String.valueOf turns a null action type into "null" instead of throwing.
     */
    @Override
    public String toString() {
        return String.valueOf(getActionType());
    }

}
