/*
 * Wraps a list of suggested menu items as one cart list row, keeping the caller's list by
 * reference. Its type comes from the getType override returning ITEM_POPULAR_RV, so whatever is
 * stored in the inherited type field does not change what getType reports.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.List;

public class CartSuggestionRvData extends TypedItem {

    private List<ZMenuItem> suggestedItems;

    public CartSuggestionRvData(List<ZMenuItem> suggestedItems){
        this.suggestedItems = suggestedItems;
    }


    public List<ZMenuItem> getSuggestedItems(){
        return suggestedItems;
    }


    @Override
    public int getType() {
        return BaseCartAdapter.ITEM_POPULAR_RV;
    }
}
