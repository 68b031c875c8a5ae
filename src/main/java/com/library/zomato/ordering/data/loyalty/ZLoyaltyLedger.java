/*
 * Holds a loyalty ledger as parsed by Gson: a header title and subtitle as TitleText values, and
 * the list of Transaction entries under the "transaction" key.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.TitleText;

import java.io.Serializable;
import java.util.List;

/**
 * Loyalty ledger model for conversion from API
 */
public class ZLoyaltyLedger implements Serializable {

    @Expose
    @SerializedName("header_title")
    private TitleText headerTitle;
    @Expose
    @SerializedName("header_subtitle")
    private TitleText headerSubtitle;
    /**
     * Null when the key is absent; each parsed Transaction still supplies a non-null title and
     * subtitle through its getters.
     */
    @Expose
    @SerializedName("transaction")
    private List<Transaction> transaction;

    public TitleText getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(TitleText headerTitle) {
        this.headerTitle = headerTitle;
    }

    public TitleText getHeaderSubtitle() {
        return headerSubtitle;
    }

    public void setHeaderSubtitle(TitleText headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public List<Transaction> getTransaction() {
        return transaction;
    }

    public void setTransaction(List<Transaction> transaction) {
        this.transaction = transaction;
    }

}
