package com.application.zomato.user.beenThere.item;

import com.zomato.library.payments.paymentmethods.model.HeaderItem2;

/**
 * Carries the page title; type 0 makes the adapter render it as the header.
 */
public class BeenThereRestaurantItem extends HeaderItem2 implements BeenThereItem {

    public BeenThereRestaurantItem(String title) {
        super(title);
    }

    // Shown with the page header view type
    @Override
    public int getType() {
        return 0;
    }
}
