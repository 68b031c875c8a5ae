/*
 * Callbacks a menu item view sends back to its host when a quantity changes, an image is tapped or
 * the item is first shown.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces;

import com.library.zomato.ordering.data.ZMenuItem;

public interface MenuPageMenuItemListener {
    void onItemQuantityAdded(ZMenuItem zMenuItem);

    void onItemQuantityReduced(ZMenuItem zMenuItem);

    void onDescriptionTextChanged(int id,Object newDescription);

    void onItemImageClicked(String dishId,int adapterPosition);

    void onMenuItemImpression(String data);
}
