/*
 * Item for the order section, holding a section header and whether the order is marked favorite.
 * Both are given at construction and can be changed through setters.
 * OrderSummaryYourOrderViewHolder.bindData reads both to draw the header and to set the favorite
 * button's label and selected state.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;

public class YourOrderData extends TypedItem {

    private SectionHeaderData headerRvData;
    private boolean favorite;

    public YourOrderData(SectionHeaderData headerRvData, boolean favorite) {
        this.headerRvData = headerRvData;
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public SectionHeaderData getHeaderRvData() {
        return headerRvData;
    }

    public void setHeaderRvData(SectionHeaderData headerRvData) {
        this.headerRvData = headerRvData;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

}
