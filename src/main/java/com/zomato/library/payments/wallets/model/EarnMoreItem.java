/*
 * Holds the title and subtitle of the earn-more prompt. Type 7 makes the wallet adapter use
 * ActionViewHolder, whose click reaches EarnMoreListener.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.model.TypedItem;

public class EarnMoreItem extends TypedItem
{
    private String title;
    private String subtitle;

    public EarnMoreItem(String title, String subtitle)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.type = 7;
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
