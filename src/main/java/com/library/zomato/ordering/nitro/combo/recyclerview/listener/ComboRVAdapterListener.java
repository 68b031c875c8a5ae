/*
 * Declares the callbacks a combo list adapter passes user actions to: changing the address,
 * opening a combo item with its image properties, adding or reducing an item's quantity,
 * refetching data and showing or hiding the toolbar.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.listener;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;

public interface ComboRVAdapterListener {
    void onAddressChangeClicked();

    void onComboItemClicked(ComboMenuItemVHData comboMenuItemVHData, ImageProperties imageProperties);

    void onItemQuantityAdded(ZMenuItem zMenuItem, ZMenuInfo zMenuInfo);

    void onItemQuantityReduced(ZMenuItem zMenuItem, ZMenuInfo zMenuInfo);

    void refetchData();

    void showToolbar(boolean z);
}
