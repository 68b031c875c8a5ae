/*
 * Holds the renewal row's data; its description and switch state can be changed after construction
 * while the title stays fixed.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel;

import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.BuyTreatsRvAdapter;
import com.zomato.ui.android.model.TypedItem;

/**
 * The auto-renewal row of an active subscription: its title, the description for the current
 * state and whether renewal is on.
 */
public class RenewViewModel extends TypedItem {
    private final String title;
    /**
     * Not final, so the text can change when renewal is switched on or off.
     */
    private String description;
    /**
     * Read by RenewViewHolder.bind to set the switch without calling its listener.
     */
    private boolean switchedOn;

    public RenewViewModel(String title, String description, boolean switchedOn) {
        super(BuyTreatsRvAdapter.ITEM_RENEWAL);
        this.title = title;
        this.description = description;
        this.switchedOn = switchedOn;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSwitchedOn() {
        return switchedOn;
    }

    public void setSwitchedOn(boolean switchedOn) {
        this.switchedOn = switchedOn;
    }
}
