/*
 * Row model for a section label: holds its text and always reports row type 0, which the adapter
 * maps to a text row.
 */
package com.zomato.library.payments.banks.model;

import com.zomato.ui.android.model.TypedItem;

public class TextItem extends TypedItem {
    private String title;
    private int type;

    public TextItem(String title) {
        this.title = title;
        this.type = 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return type;
    }
}
