/*
 * Gson fills this from the wallets reply, nested under "response" and unwrapped by Response. The
 * reply gives wallets and credits in wrapped form, as Wallet.Item and CreditTransaction.Item. The
 * two list setters store unwrapped lists in the separate wallets and transactions fields and leave
 * the wrapped lists as parsed. getWallets and getTransactions therefore return null until those
 * setters run, unless the reply itself carried "_wallets" or "_transactions". selectedWallet can
 * also be replaced after parsing.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's wallets and one page of the credits history.
 */
public class WalletDetails implements Serializable {

    @Expose
    @SerializedName("wallets")
    private ArrayList<Wallet.Item> walletItems;

    @Expose
    @SerializedName("credits")
    private ArrayList<CreditTransaction.Item> creditItems;

    @Expose
    @SerializedName("_wallets")
    private ArrayList<Wallet> wallets;

    @Expose
    @SerializedName("_transactions")
    private ArrayList<CreditTransaction> transactions;

    @Expose
    @SerializedName("selected_wallet")
    private Wallet selectedWallet;

    /**
     * Holds the "has_more" value as a raw string; nothing here turns it into a boolean.
     */
    @Expose
    @SerializedName("has_more")
    private String successFlag;

    /**
     * Holds the "page" value, 0 when absent.
     */
    @Expose
    @SerializedName("page")
    private int selectedOption;

    @Expose
    @SerializedName("show_earn_more")
    private boolean addMoneyRequired;

    public ArrayList<Wallet.Item> getWalletItems() {
        return walletItems;
    }

    public ArrayList<CreditTransaction.Item> getCreditItems() {
        return creditItems;
    }

    public ArrayList<Wallet> getWallets() {
        return wallets;
    }

    public ArrayList<CreditTransaction> getTransactions() {
        return transactions;
    }

    public Wallet getSelectedWallet() {
        return selectedWallet;
    }

    public void setSelectedWallet(Wallet selectedWallet) {
        this.selectedWallet = selectedWallet;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public int getSelectedOption() {
        return selectedOption;
    }

    public boolean isAddMoneyRequired() {
        return addMoneyRequired;
    }

    /**
     * Takes Wallet objects, not Items, and stores them in wallets; walletItems keeps what Gson
     * parsed.
     */
    public void setWalletItems(ArrayList<Wallet> wallets) {
        this.wallets = wallets;
    }

    /**
     * Likewise stores into transactions and leaves creditItems unchanged.
     */
    public void setCreditItems(ArrayList<CreditTransaction> transactions) {
        this.transactions = transactions;
    }

    /**
     * The wallets reply.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("response")
        WalletDetails value;

        public WalletDetails getWalletDetails() {
            return value;
        }
    }
}
