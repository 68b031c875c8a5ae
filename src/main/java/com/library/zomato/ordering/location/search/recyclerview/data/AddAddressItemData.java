/*
 * Carries no data; only its ADD_ADDRESS view type (3) tells the list which row to draw.
 */
package com.library.zomato.ordering.location.search.recyclerview.data;

/**
 * The "add address" row.
 */
public class AddAddressItemData extends LocationSearchRvData {

    @Override
    public int getType() {
        return ADD_ADDRESS;
    }
}
