/*
 * Holds the state of one cuisine filter entry: a count, the filter's string and whether it is
 * selected. All three are set together in the constructor and can be changed later through
 * setters.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant;

import com.zomato.ui.android.model.TypedItem;

public class CuisineFilterVHData extends TypedItem {
    public CuisineFilterVHData(int count, String sortFilterString, boolean isFilterSelected) {
        this.count = count;
        this.sortFilterString = sortFilterString;
        this.isFilterSelected = isFilterSelected;
    }

    private int count;

    private String sortFilterString;

    /**
     * Stored on the item so a caller can flip it with setFilterSelected without rebuilding the
     * entry.
     */
    private boolean isFilterSelected;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSortFilterString() {
        return sortFilterString;
    }

    public void setSortFilterString(String sortFilterString) {
        this.sortFilterString = sortFilterString;
    }

    public boolean isFilterSelected() {
        return isFilterSelected;
    }

    public void setFilterSelected(boolean filterSelected) {
        isFilterSelected = filterSelected;
    }
}
