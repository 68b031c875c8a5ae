package com.library.zomato.ordering.order.address.ui.items;

import com.zomato.library.payments.paymentmethods.model.HeaderItem2;

public class HeaderItem extends HeaderItem2 implements UserAddressItemTypeInterface {

    /**
     * Stores the title through setPageTitle and tags the row as header.
     */
    public HeaderItem(String title) {
        super();
        setPageTitle(title);
        type = TYPE_HEADER;
    }

    public String getTitle() {
        return getTitle();
    }
}
