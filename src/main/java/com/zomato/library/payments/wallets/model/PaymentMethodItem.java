package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;

/**
 * Page header row: a title and a sub title. Type 1 binds it as a PageHeaderView (credits screen,
 * payment method lists); callers that show it elsewhere set their own type.
 */
public class PaymentMethodItem extends NitroPageHeaderItem
{
    public PaymentMethodItem()
    {
        this(null, null);
    }

    public PaymentMethodItem(String title)
    {
        this(title, null);
    }

    public PaymentMethodItem(String title, String subtitle)
    {
        super(title, subtitle);
        this.type = 1;
    }

    public String getTitle()
    {
        return getPageTitle();
    }

    public String getSubtitle()
    {
        return getPageSubtitle();
    }
}
