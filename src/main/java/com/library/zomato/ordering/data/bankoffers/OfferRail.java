package com.library.zomato.ordering.data.bankoffers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The rail of bank offers on the ordering home ("offer_rail"): a title and its offers. */
public class OfferRail implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("offers")
    private ArrayList<Offer> offers = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public ArrayList<Offer> getOffers() {
        return offers;
    }
}
