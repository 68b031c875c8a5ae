/*
 * Row model for the filter and sort bar, read by FilterSortViewHolder. Count, text and flag come
 * from the constructor and can be changed through setters.
 */
package com.zomato.ui.android.nitroSearch;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.view.ListItem;

public class FilterSortItem extends TypedItem implements ListItem {
    private int count;
    private String text;
    private boolean flag;
    /**
     * These three fields have no setter and are never assigned here, so they keep Java's default
     * false. The separator stays hidden, the bookmark strings are not chosen and the sort icon
     * shows the down arrow.
     */
    private boolean separatorVisible;
    private boolean bookmarks;
    private boolean sortAscending;

    public FilterSortItem(int count, String text, boolean flag) {
        this.count = count;
        this.text = text;
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isSeparatorVisible() {
        return separatorVisible;
    }

    public boolean isBookmarks() {
        return bookmarks;
    }

    public boolean isSortAscending() {
        return sortAscending;
    }
}
