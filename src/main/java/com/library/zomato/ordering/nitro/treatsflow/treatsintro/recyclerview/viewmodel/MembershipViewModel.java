/*
 * Holds an active membership's texts and its active flag under the adapter's membership item type.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel;

import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * The member's active Treats subscription: what it gives, its duration and its validity.
 */
public class MembershipViewModel extends TypedItem {
    private final String membership;
    private final String duration;
    private final String validity;
    /**
     * Stored as an int; isActive() reads it as a boolean.
     */
    private final int isActive;

    public MembershipViewModel(String membership, String duration, String validity, int isActive) {
        super(BuyTreatsRvAdapter.ITEM_MEMBERSHIP);
        this.membership = membership;
        this.duration = duration;
        this.validity = validity;
        this.isActive = isActive;
    }

    public String getMembership() {
        return membership;
    }

    public String getDuration() {
        return duration;
    }

    public String getValidity() {
        return validity;
    }

    /**
     * Only 1 counts as active; 0, 2 or -1 all give false.
     */
    public boolean isActive() {
        return isActive == 1;
    }
}
