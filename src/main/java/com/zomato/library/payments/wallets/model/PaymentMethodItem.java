package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.model.TypedItem;

/**
 * Page header row for the credits screen; type 1 binds it as a PageHeaderView.
 */
public class PaymentMethodItem extends TypedItem
{
    private String title;
    private String subtitle;

    public PaymentMethodItem(String title, String subtitle)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.type = 1;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }
}
