package com.library.zomato.ordering.nitro.home.filter.data;

import com.zomato.ui.android.model.TypedItem;

/**
 * The letter heading above the options of a long alphabetical filter list.
 */
public class StickyHeaderData extends TypedItem {
    private final char firstChar;

    public StickyHeaderData(char firstChar) {
        this.firstChar = firstChar;
        this.type = FilterDataType.TYPE_FLAT_CHECKBOX_HEADER;
    }

    public char getFirstChar() {
        return firstChar;
    }
}
