/*
 * Holds one title string for a cart row; the constructor sets the inherited type field to the
 * literal 37.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class PromoDisabledRVData extends TypedItem {

    private String title;

    public PromoDisabledRVData(String title) {
        this.type = 37;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
