/*
 * Marks a list row as the footer by setting the inherited type to TYPE_FOOTER.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.ui.android.model.TypedItem;

public class FooterItem extends TypedItem implements UserAddressItemTypeInterface {


    public FooterItem() {

        type = TYPE_FOOTER;
    }

}
