package com.library.zomato.ordering.nitro.locationselection.recyclerview.data;

import com.library.zomato.ordering.nitro.locationselection.recyclerview.LocationSelectionRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * A location row of the location list: its title, the location it stands for (handed back on a
 * tap) and whether it draws the separator above it.
 */
public class TitleRvData extends TypedItem {

    private String title;
    private Object data;
    private boolean showTopSeparator;

    public TitleRvData() {
        super(LocationSelectionRvAdapter.ITEM_TITLE);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isShowTopSeparator() {
        return showTopSeparator;
    }

    public void setShowTopSeparator(boolean showTopSeparator) {
        this.showTopSeparator = showTopSeparator;
    }
}
