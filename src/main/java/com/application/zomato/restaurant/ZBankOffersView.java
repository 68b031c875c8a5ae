/*
 * RelativeLayout subclass with no behaviour of its own; its only constructor is protected, so only
 * this package and subclasses can construct it.
 */
package com.application.zomato.restaurant;

import android.content.Context;
import android.widget.RelativeLayout;

public class ZBankOffersView extends RelativeLayout {

    protected ZBankOffersView(Context context) {
        super(context);
    }

}
