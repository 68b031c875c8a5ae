/*
 * Callback through which a fragment reports a menu item whose quantity changed.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import com.library.zomato.ordering.data.ZMenuItem;

public interface ComboCustomizationFragmentInteraction {
    void updateMenuItemQuantity(ZMenuItem zMenuItem);
}
