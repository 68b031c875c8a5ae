/*
 * Gson model for a saved-offers response. OffersWrapper reads the response envelope, and its
 * OffersList holds the saved-offer total plus the wrapped offers that getOffers unwraps.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Offer2;

import java.io.Serializable;
import java.util.ArrayList;

public class OffersList implements Serializable {

    @Expose
    @SerializedName("total_saved_offers")
    int totalSavedOffers;

    @Expose
    @SerializedName("offers")
    ArrayList<Offer2.OfferWrapper> offers;

    public static class OffersWrapper implements Serializable {

        @Expose
        @SerializedName("response")
        OffersList response;

        public OffersList getResponse() {
            return response;
        }
    }

    public ArrayList<Offer2> getOffers() {
        // offers has no initializer, so a missing key makes this return null rather than an empty
        // list and callers must check. Otherwise each call builds a new unwrapped list.
        if (offers != null) {
            ArrayList<Offer2> list = new ArrayList<>();
            for (Offer2.OfferWrapper w : offers) {
                list.add(w.getOffer());
            }
            return list;
        }
        return null;
    }

    public int getTotalSavedOffers() {
        return totalSavedOffers;
    }
}
