/*
 * Immutable holder of a title and a left icon-font string for one cart list row; the constructor
 * stamps the inherited type field with the literal 38.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class ApplyPromoRVData extends TypedItem {

    private String title;
    private String leftIconfont;

    public ApplyPromoRVData(String title, String leftIconfont){
        this.type = 38;
        this.title = title;
        this.leftIconfont = leftIconfont;
    }

    public String getTitle() {
        return title;
    }


    public String getLeftIconfont() {
        return leftIconfont;
    }

}
