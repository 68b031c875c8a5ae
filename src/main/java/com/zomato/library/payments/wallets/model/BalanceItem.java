/*
 * Holds the wallet balance text for one row; type 3 makes the wallet adapter render it with
 * CreditsViewHolder.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.model.TypedItem;

public class BalanceItem extends TypedItem
{
    private String balance;

    public BalanceItem(String balance)
    {
        this.balance = balance;
        this.type = 3;
    }

    public String getBalance()
    {
        return balance;
    }
}
