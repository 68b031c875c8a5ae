package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.model.TypedItem;

/**
 * The heading of one category of a menu in the menu list.
 */
public class NewMenuCategoryHeaderRvData extends TypedItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
