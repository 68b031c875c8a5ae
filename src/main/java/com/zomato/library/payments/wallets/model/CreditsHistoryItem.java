/*
 * Carries one credit transaction's title, date, amount, reference and status, copied from a
 * CreditTransaction by the wallet adapter. Its type of 4 makes the adapter bind it with
 * HistoryViewHolder.
 */
package com.zomato.library.payments.wallets.model;

import com.zomato.ui.android.model.TypedItem;

public class CreditsHistoryItem extends TypedItem
{
    private String title;
    private String date;
    private String amount;
    private String reference;
    private int status;
    /**
     * The wallet adapter passes true here for every transaction, whatever its amount or status.
     */
    private boolean debit;

    public CreditsHistoryItem(String title, String date, String amount, String reference, int status, boolean debit)
    {
        this.title = title;
        this.date = date;
        this.amount = amount;
        this.debit = debit;
        this.reference = reference;
        this.status = status;
        this.type = 4;
    }

    public String getAmount()
    {
        return amount;
    }

    public String getDate()
    {
        return date;
    }

    public String getTitle()
    {
        return title;
    }

    public boolean isDebit()
    {
        return debit;
    }

    public String getReference()
    {
        return reference;
    }

    public int getStatus()
    {
        return status;
    }
}
