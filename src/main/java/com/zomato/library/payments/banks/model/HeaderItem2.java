/*
 * Row model for the list's top header: holds its title and always reports row type 2, which the
 * adapter maps to a header view.
 */
package com.zomato.library.payments.banks.model;

import com.zomato.ui.android.model.TypedItem;

public class HeaderItem2 extends TypedItem {
    private String title;
    private int type;

    public HeaderItem2(String title) {
        this.title = title;
        this.type = 2;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int getType() {
        return type;
    }
}
