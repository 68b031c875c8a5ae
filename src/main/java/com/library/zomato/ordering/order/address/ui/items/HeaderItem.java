/*
 * Header row for the address list that stores its title in the inherited page-title field and tags
 * itself TYPE_HEADER.
 */
package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.library.payments.wallets.model.PaymentMethodItem;

public class HeaderItem extends PaymentMethodItem implements UserAddressItemTypeInterface {

    public HeaderItem(String title) {
        super();
        setPageTitle(title);
        type = TYPE_HEADER;
    }

    public String getTitle() {
        return getPageTitle();
    }
}
