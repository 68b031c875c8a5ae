/*
 * Home list entry grouping a header button with a list of action buttons, reported as view type
 * 113, which ItemGroupViewModel binds for display.
 */
package com.application.zomato.nitro.home.item.data;

import com.application.zomato.nitro.home.element.base.HomeElement;

import java.util.List;

public class SectionItem implements HomeElement {

    private List<HomeActionButtonData> items;

    HomeActionButtonData header;

    public List<HomeActionButtonData> getItems() {
        return items;
    }

    public HomeActionButtonData getHeader() {
        return header;
    }

    @Override
    public int getType() {
        return 113;
    }
}
