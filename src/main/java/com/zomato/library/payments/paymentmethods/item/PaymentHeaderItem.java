/*
 * Gives the payment screen a header view model that PageHeaderView.bind can set, built from an
 * existing NitroPageHeaderItem or from title, subtitle and icon URL strings.
 */
package com.zomato.library.payments.paymentmethods.item;

import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class PaymentHeaderItem extends NitroPageHeaderViewModel {
    public PaymentHeaderItem(NitroPageHeaderItem headerItem) {
        super(headerItem);
    }

    public PaymentHeaderItem(String title, String subtitle, String iconUrl) {
        super(title, subtitle, iconUrl);
    }

}
