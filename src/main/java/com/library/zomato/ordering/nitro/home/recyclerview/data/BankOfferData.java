/*
 * Wraps one bank Offer as a typed item for BankOffersAdapter. It also carries a flag that
 * BankOfferViewHolder reads and sets so that a wrapper's search impression is sent only once.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.data;

import com.library.zomato.ordering.data.bankoffers.Offer;
import com.library.zomato.ordering.nitro.home.recyclerview.BankOffersAdapter;
import com.zomato.ui.android.model.TypedItem;

public class BankOfferData extends TypedItem {

    private Offer offer;
    /**
     * False until the first bind of this wrapper.
     */
    private boolean impressionTracked;

    public BankOfferData(Offer offer){
        this.offer = offer;
    }

    public Offer getOffer() {
        return offer;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    @Override
    public int getType() {
        return BankOffersAdapter.BANK_OFFER;
    }
}
