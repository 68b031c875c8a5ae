package com.application.zomato.restaurant;

import android.widget.RelativeLayout;

public class ZBankOffersView extends RelativeLayout {

    /**
     * Protected, so only subclasses and this package can construct it.
     */
    protected ZBankOffersView() {
        super(null);
    }

}
