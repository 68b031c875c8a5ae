/*
 * Home list row with no payload, identified only by its fixed type code 7.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata;

import com.zomato.ui.android.model.TypedItem;

public class BookmarksEducationData extends TypedItem {

    public BookmarksEducationData() {
        super();
        type = 7;
    }

}
