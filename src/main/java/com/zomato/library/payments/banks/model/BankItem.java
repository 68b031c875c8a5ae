/*
 * Row model for one bank: stores the parent bank when there is one, otherwise the bank itself, and
 * always reports row type 1.
 */
package com.zomato.library.payments.banks.model;

import com.zomato.library.payments.banks.Bank;
import com.zomato.ui.android.model.TypedItem;

public class BankItem extends TypedItem {
    private Bank bank;
    private int type;

    public BankItem(Bank b) {
        bank = b.getParentBank() != null ? b.getParentBank() : b;
        type = 1;
    }

    @Override
    public int getType() {
        return type;
    }

    public Bank getBank() {
        return bank;
    }
}
