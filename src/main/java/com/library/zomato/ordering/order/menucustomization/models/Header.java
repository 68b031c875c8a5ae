package com.library.zomato.ordering.order.menucustomization.models;

import com.zomato.ui.android.model.TypedItem;

/**
 * The title row of the customisation list (the dish being customised). Its type is
 * ChoiceAdapter.HEADER (1); subclasses of other lists (combos) set their own type.
 */
public class Header extends TypedItem {

    private final String title;

    public Header(String title) {
        this.title = title;
        type = 1;
    }

    public String getTitle() {
        return title;
    }
}
