package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One party size of an availability answer: how many guests, whether a table is open for them
 * (status 1) or not (0), the deals it takes and its time slots.
 */
public class PartySlot implements Serializable {

    @Expose
    @SerializedName("size")
    private Integer size;

    @Expose
    @SerializedName("status")
    private Integer status;

    @Expose
    @SerializedName("deal_keys")
    private ArrayList<String> dealKeys;

    @Expose
    @SerializedName("dealslots")
    private ArrayList<DealSlot.DealSlotWrapper> dealSlotsContainer = new ArrayList<>();

    private ArrayList<DealSlot> dealSlots;

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public ArrayList<String> getDealKeys() {
        return dealKeys;
    }

    public void setDealKeys(ArrayList<String> dealKeys) {
        this.dealKeys = dealKeys;
    }

    /**
     * The time slots, unwrapped once and then kept, so changes made to the list stay with this
     * slot.
     */
    public ArrayList<DealSlot> getDealSlots() {
        if (dealSlots == null) {
            dealSlots = new ArrayList<>();
            if (dealSlotsContainer != null) {
                for (DealSlot.DealSlotWrapper wrapper : dealSlotsContainer) {
                    if (wrapper != null && wrapper.getDealSlot() != null) {
                        dealSlots.add(wrapper.getDealSlot());
                    }
                }
            }
        }
        return dealSlots;
    }

    public void setDealSlots(ArrayList<DealSlot> dealSlots) {
        this.dealSlots = dealSlots;
    }

    /**
     * Matches {"partyslot": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("partyslot")
        private PartySlot partySlot;

        public PartySlot getPartySlot() {
            return partySlot;
        }

        public void setPartySlot(PartySlot partySlot) {
            this.partySlot = partySlot;
        }
    }
}
