/*
 * Gson-mapped model of one date's availability: the date text, a deal flag, a status code, a
 * party-size range, deal keys and deal slots. Deal keys and deal slots arrive as wrapper lists.
 * getDealKeys and getDealSlots unwrap them into plain lists, returning null when there is nothing
 * to unwrap, and the setters wrap plain lists back. The static nested Container wraps one DateSlot
 * under the "dateslot" key, which is the wrapper form used for lists of dates. The Date field is
 * separate from the date text and is filled only through setDate.
 */
package com.zomato.android.book.models;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.DealSlot;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class DateSlot implements Serializable {
    @SerializedName("date")
    @Expose
    private String dateString;
    @SerializedName("has_deal")
    @Expose
    private Boolean hasDeal;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Primitive with no setter: it reads 0 when absent and can be set only by deserialization.
     */
    @SerializedName("min_ps")
    @Expose
    private int minPartySize;
    @SerializedName("max_ps")
    @Expose
    private int maxPartySize;

    /**
     * Each entry is a small object whose "key" member holds one deal key.
     */
    @SerializedName("deal_keys")
    @Expose
    private ArrayList<DealKeysContainer> dealKeysContainer =  new ArrayList<>();

    /**
     * Unannotated cache, replaced on each getDealKeys call that finds entries.
     */
    private ArrayList<String>  listDealKeys ;

    @SerializedName("dealslots")
    @Expose
     private ArrayList<DealSlot.DealSlotWrapper> dealslotsContainer =  new ArrayList<>();

    private ArrayList<DealSlot> listDealSlots ;

    /**
     * Has no Gson annotations and is not derived from dateString anywhere in this class. It stays
     * null until setDate is called.
     */
    private Date date;

    public int getMinPartySize() {
        return minPartySize;
    }

    public int getMaxPartySize() {
        return maxPartySize;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public Boolean getHasDeal() {
        return hasDeal;
    }

    public void setHasDeal(Boolean hasDeal) {
        this.hasDeal = hasDeal;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Skips null wrappers and wrappers whose key is null. For example, keys a, null, b yield a
     * two-element list. A null or empty container returns null, not an empty list.
     */
    @Nullable
    public ArrayList<String> getDealKeys() {
        if(dealKeysContainer!=null&& !dealKeysContainer.isEmpty()) {
            listDealKeys = new ArrayList<>(dealKeysContainer.size());
            for (int i = 0; i<dealKeysContainer.size(); i++) {
                if (dealKeysContainer.get(i) == null) {
                    continue;
                }
                if (dealKeysContainer.get(i).getDealKey() != null) {
                    listDealKeys.add(dealKeysContainer.get(i).getDealKey());
                }
            }
            return listDealKeys;
        }
        return null;
    }

    /**
     * Null clears the container. An empty list becomes an empty container, which getDealKeys then
     * reports as null.
     */
    public void setDealKeys( @Nullable ArrayList<String> dealKeys) {
        if(dealKeys==null){
        dealKeysContainer =null;
            return;
        }
        ArrayList<DealKeysContainer> containerArrayList = new ArrayList<>(dealKeys.size());
        for(String key : dealKeys){
            DealKeysContainer keysContainer = new DealKeysContainer();
            keysContainer.setDealKey(key);
            containerArrayList.add(keysContainer);
        }
        dealKeysContainer = containerArrayList;
    }

    /**
     * Same unwrapping as getDealKeys. It returns null when there are no wrappers and drops
     * wrappers that are null or hold no slot.
     */
    @Nullable
    public ArrayList<DealSlot> getDealSlots() {
        if(dealslotsContainer!=null&& !dealslotsContainer.isEmpty()) {
            listDealSlots = new ArrayList<>(dealslotsContainer.size());
            for (int i = 0; i < dealslotsContainer.size(); i++) {
                if (dealslotsContainer.get(i) == null) {
                    continue;
                }
                if (dealslotsContainer.get(i).getDealSlot() != null) {
                    listDealSlots.add(dealslotsContainer.get(i).getDealSlot());
                }
            }
            return listDealSlots;
        }
        return null;
    }

    /**
     * Null clears the container. Otherwise every element, null ones included, gets a new wrapper,
     * and null slots are filtered out again on read.
     */
    public void setDealSlots(@Nullable ArrayList<DealSlot> dealSlots) {
        if(dealSlots==null){
            dealslotsContainer = null;
            return;
        }
        ArrayList<DealSlot.DealSlotWrapper> containerArrayList = new ArrayList<>(dealSlots.size());
        for(DealSlot dealSlot: dealSlots){
            DealSlot.DealSlotWrapper wrapper = new DealSlot.DealSlotWrapper();
            wrapper.setDealSlot(dealSlot);
            containerArrayList.add(wrapper);
        }
        dealslotsContainer = containerArrayList;
    }

    /**
     * Non-static inner class, which setDealKeys can instantiate with plain new because it runs
     * inside a DateSlot instance.
     */
    public class DealKeysContainer implements Serializable {
        @SerializedName("key")
        @Expose
        private String dealKey;

        public String getDealKey() {
            return dealKey;
        }

        public void setDealKey(String dealKey) {
            this.dealKey = dealKey;
        }
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Static, so other classes can create it without an enclosing DateSlot, as
     * CheckAvailabilityResponse.setDateSlots does.
     */
    public static class Container implements Serializable{
        @SerializedName("dateslot")
        @Expose
        private DateSlot dateSlot;

        public DateSlot getDateSlot() {
            return dateSlot;
        }

        public void setDateSlot(DateSlot dateSlot) {
            this.dateSlot = dateSlot;
        }
    }
}
