package com.library.zomato.ordering.location.search.recyclerview.data;

/**
 * The "use current location" row.
 */
public class CurrentLocationItemData extends LocationSearchRvData {

    @Override
    public int getType() {
        return CURRENT_LOCATION;
    }
}
