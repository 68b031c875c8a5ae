/*
 * Holds the state of a credits row: an info string, whether credit is enabled, and a loader flag.
 * Both booleans start false. The fields are set and read directly, with no logic linking them.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.zomato.ui.android.model.TypedItem;

public class ZCreditViewHolderData extends TypedItem {

    private String creditInfo;
    private boolean creditEnabled = false;
    private boolean loader;

    public String getCreditInfo() {
        return creditInfo;
    }

    public void setCreditInfo(String creditInfo) {
        this.creditInfo = creditInfo;
    }

    public boolean isCreditEnabled() {
        return creditEnabled;
    }

    public void setCreditEnabled(final boolean creditEnabled) {
        this.creditEnabled = creditEnabled;
    }

    public void setLoader(boolean loader) {
        this.loader = loader;
    }

    public boolean isLoader() {
        return loader;
    }
}
