package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.model.TypedItem;

/**
 * The heading of one menu (for example "Lunch") in the menu list, with an optional separator.
 */
public class MenuHeaderRvData extends TypedItem {
    private String id;
    private String title;
    private boolean showSeparator;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
    }
}
