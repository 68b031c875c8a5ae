/*
 * Header row carrying the page title: a PaymentMethodItem that reports type 0, so the adapter
 * builds a page-header holder.
 */
package com.application.zomato.user.beenThere.item;

import com.zomato.library.payments.wallets.model.PaymentMethodItem;

public class BeenThereRestaurantItem extends PaymentMethodItem implements BeenThereItem {

    public BeenThereRestaurantItem(String title) {
        super(title);
    }

    // Shown with the page header view type
    @Override
    public int getType() {
        return 0;
    }
}
