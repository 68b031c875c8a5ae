/*
 * A search item row asking the user to pick a city. Its type 5 matches the adapter's city message
 * holder.
 */
package com.application.zomato.search.nitrosearchsuggestions.model.data.items;

import com.application.zomato.search.model.SearchItem;

public class SelectCityItem extends SearchItem implements SuggestionViewType {

    public SelectCityItem() {
       // Sets the inherited limit to 1.
       setLimit(1);
    }

    @Override
    public int getType() {
        return 5;
    }
}
