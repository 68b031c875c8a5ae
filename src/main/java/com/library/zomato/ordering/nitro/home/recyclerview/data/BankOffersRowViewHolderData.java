/*
 * Holds the title and offers of one payment-offer rail on the home list. BankOffersRowViewHolder
 * shows the title and wraps each Offer in a BankOfferData for the inner adapter.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.data;

import com.library.zomato.ordering.data.bankoffers.Offer;
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public class BankOffersRowViewHolderData extends TypedItem {

    private String title;
    /**
     * Looped over on every row bind, so it must not be null.
     */
    private ArrayList<Offer> offers;

    public BankOffersRowViewHolderData(String title, ArrayList<Offer> offers) {
        this.title = title;
        this.offers = offers;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }

    @Override
    public int getType() {
        return NitroHomeRvAdapter.ITEM_PAYMENT_OFFER_RAILS;
    }
}
