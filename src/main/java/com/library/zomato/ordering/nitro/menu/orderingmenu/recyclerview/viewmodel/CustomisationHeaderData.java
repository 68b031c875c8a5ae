/*
 * Row model for a customisation section header: holds a fixed title and sets the list view type in
 * its constructor.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import com.zomato.ui.android.model.TypedItem;

public class CustomisationHeaderData extends TypedItem {
    private final String title;

    public CustomisationHeaderData(String title) {
        this.title = title;
        type = 16;
    }

    public String getTitle() {
        return title;
    }
}
