package com.zomato.library.payments.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The banks the bank picker offers.
 */
public class BankList implements Serializable {

    @Expose
    @SerializedName("banks")
    private ArrayList<Bank.Item> items;

    @Expose
    @SerializedName("_banks")
    private ArrayList<Bank> banks;

    public void setBanks(ArrayList<Bank> banks) {
        this.banks = banks;
    }

    /**
     * The banks as the reply wraps them; setBanks keeps them unwrapped.
     */
    public ArrayList<Bank.Item> getBanks() {
        return items;
    }

    /**
     * The bank list reply.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("bank_list")
        BankList value;

        public BankList getBankList() {
            return value;
        }
    }
}
