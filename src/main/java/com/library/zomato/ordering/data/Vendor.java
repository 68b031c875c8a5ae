/*
 * Gson-mapped holder for a vendor's offer list, read from the "offers" key; the list stays null
 * when that key is absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Offer2;

import java.util.List;

public class Vendor {

    public List<Offer2.OfferWrapper> getOfferContainers() {
        return offers;
    }

    @Expose
    @SerializedName("offers")
    private List<Offer2.OfferWrapper> offers;


}
