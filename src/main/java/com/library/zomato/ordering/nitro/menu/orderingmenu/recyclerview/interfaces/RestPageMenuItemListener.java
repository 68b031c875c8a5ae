/*
 * Extends the menu item callbacks with quantity variants that also carry the item's ZMenuInfo,
 * plus a combo click. MenuGridItemRvVH.bind(TypedItem) casts its listener to this type, so hosts
 * that bind through that path must implement it.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;

public interface RestPageMenuItemListener extends MenuPageMenuItemListener {
    void onItemQuantityAdded(ZMenuItem zMenuItem, ZMenuInfo menuInfo);

    void onItemQuantityReduced(ZMenuItem zMenuItem, ZMenuInfo menuInfo);

    void onComboItemClicked(ComboMenuItemVHData menuItemVHData, ImageProperties imageProperties);
}
