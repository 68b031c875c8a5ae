/*
 * Holds one title string for a cart list row; the constructor sets the inherited type field to the
 * literal 40.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class CartInfoData extends TypedItem {

    private String title;

    public CartInfoData(String title){
        this.title = title;
        this.type = 40;
    }

    public String getTitle() {
        return title;
    }
}
