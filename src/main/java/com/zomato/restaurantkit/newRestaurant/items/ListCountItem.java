/*
 * Deprecated keyed list entry that holds a count and a divider flag and reports view type 501.
 */
package com.zomato.restaurantkit.newRestaurant.items;

@Deprecated
public class ListCountItem implements Keyed {

    private int count;
    private boolean showDivider;

    public ListCountItem(int count, boolean showDivider) {
        this.count = count;
        this.showDivider = showDivider;
    }

    public int getCount() {
        return count;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    /**
     * Every instance returns the same empty key, so keys never tell two ListCountItems apart.
     */
    @Override
    public String getKey() {
        return "";
    }

    @Override
    public int getType() {
        return 501;
    }
}
