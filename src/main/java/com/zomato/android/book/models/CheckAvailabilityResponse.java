/*
 * Gson-mapped model of an availability response. Conditions, date slots, deals and party slots
 * each arrive as a list of wrapper objects that hold one item apiece. The matching getter unwraps
 * these into a plain list, rebuilt on every call and cached in an unannotated field. The matching
 * setter wraps a plain list back into new wrappers. Empty and null inputs are not handled alike
 * across these pairs: getConditions returns an empty list, while the other three getters return
 * null.
 */
package com.zomato.android.book.models;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckAvailabilityResponse implements Serializable {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: generic maps, lists,
     * strings, numbers or booleans. Callers must inspect the runtime type before using it.
     */
    @SerializedName("req_params")
    @Expose
    private Object reqParams;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Carries no Gson annotations and is only ever assigned inside getConditions. It holds the
     * result of the last call that found a non-empty container.
     */
    private ArrayList<Conditions> listConditions;
    /**
     * Starts as an empty list when an instance is created through the constructor. A getter call
     * before any data is set therefore takes the empty branch rather than failing on null.
     */
    @SerializedName("conditions")
    @Expose
    private ArrayList<Conditions.Container> conditionsContainer = new ArrayList<>();
    @SerializedName("seating_areas")
    @Expose
    private ArrayList<SeatingArea> seatingAreas= new ArrayList<>();

    private ArrayList<DateSlot> listDateSlots ;
    @SerializedName("dateslots")
    @Expose
    private List<DateSlot.Container> dateslotsContainer = new ArrayList<>();

    @SerializedName("note")
    @Expose
    private String note;


    @SerializedName("res_info")
    @Expose
    private ResInfo resInfo;

    private ArrayList<Deal> listDeals;
    @SerializedName("deals")
    @Expose
    private ArrayList<Deal.Container> dealsContainer = new ArrayList<>();

    private ArrayList<PartySlot> listPartySlots;
    @SerializedName("partyslots")
    @Expose
    private ArrayList<PartySlot.Container> partyslotsContainer = new ArrayList<>();
    /**
     * Package-private primitive, so it reads 0 when the key is absent, rather than null as the
     * boxed fields elsewhere in this class would.
     */
    @SerializedName("default_min_party_size")
    @Expose()
    int minPartySize;
    @SerializedName("default_max_party_size")
    @Expose()
    int maxPartySize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getReqParams() {
        return reqParams;
    }

    public void setReqParams(Object reqParams) {
        this.reqParams = reqParams;
    }

    /**
     * Builds a fresh list on every call, skipping null wrappers and wrappers whose conditions are
     * null. For example, three wrappers with the middle one holding null yield a two-element list.
     * A null or empty container returns a new empty list and leaves listConditions holding its
     * previous value.
     */
    public ArrayList<Conditions> getConditions() {
        if(conditionsContainer!=null && !conditionsContainer.isEmpty()){
            listConditions = new ArrayList<>(conditionsContainer.size());
            for(Conditions.Container container: conditionsContainer){
                if(container==null || container.getConditions()==null){
                    continue;
                }
                listConditions.add(container.getConditions());
            }
        }else{
            return new ArrayList<>();
        }
        return listConditions;
    }

    /**
     * Null and empty input both set the container to null, which getConditions then reports as an
     * empty list. Null items inside a non-empty input are still wrapped, and the getter drops them
     * later.
     */
    public void setConditions(ArrayList<Conditions> conditionsArrayList) {
        if(conditionsArrayList==null || conditionsArrayList.isEmpty()){
            conditionsContainer = null;
            return;
        }
        ArrayList<Conditions.Container> containerArrayList = new ArrayList<>(conditionsArrayList.size());
        for (Conditions conditions :conditionsArrayList) {
            Conditions.Container container = new Conditions.Container();
            container.setConditions(conditions);
            containerArrayList.add(container);
        }
        conditionsContainer = containerArrayList;
    }

    @Nullable
    public String getNote() {
        return note;
    }

    public ArrayList<SeatingArea> getSeatingAreas() {
        return seatingAreas;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here.
     */
    public void setSeatingAreas(ArrayList<SeatingArea> seatingAreas) {
        this.seatingAreas = seatingAreas;
    }

    /**
     * Returns null, not an empty list, when the container is null or empty, so callers must
     * null-check. A container whose wrappers are all null or all empty still yields an empty,
     * non-null list.
     */
    public ArrayList<DateSlot> getDateSlots() {
        if(dateslotsContainer==null || dateslotsContainer.size()==0){
            return null;
        }
        listDateSlots = new ArrayList<>(dateslotsContainer.size());
        for (int i = 0; i<dateslotsContainer.size();i++) {
            if(dateslotsContainer.get(i)==null){
                continue;
            }
            if(dateslotsContainer.get(i).getDateSlot()!=null) {
                listDateSlots.add(dateslotsContainer.get(i).getDateSlot());
            }
        }
        return listDateSlots;
    }

    /**
     * Only null clears the container. An empty input becomes an empty container, which
     * getDateSlots then reports as null, so setting an empty list and reading it back gives null.
     */
    public void setDateSlots(ArrayList<DateSlot> dateSlots) {
        if(dateSlots==null){
            dateslotsContainer = null;
            return;
        }
        ArrayList<DateSlot.Container> containerArrayList = new ArrayList<>(dateSlots.size());
        for (DateSlot dateSlot :dateSlots) {
            DateSlot.Container container = new DateSlot.Container();
            container.setDateSlot(dateSlot);
            containerArrayList.add(container);
        }
        dateslotsContainer = containerArrayList;

    }

    public ResInfo getResInfo() {
        return resInfo;
    }

    public void setResInfo(ResInfo resInfo) {
        this.resInfo = resInfo;
    }

    /**
     * Same unwrapping as getDateSlots: null for a null or empty container, with null wrappers and
     * null deals skipped. Two wrappers where one holds no deal produce a one-element list.
     */
    public ArrayList<Deal> getDeals() {
        if(dealsContainer==null || dealsContainer.size()==0){
            return null;
        }
        listDeals = new ArrayList<>(dealsContainer.size());
        for (int i = 0; i<dealsContainer.size();i++) {
            if(dealsContainer.get(i)==null){
                continue;
            }
            if(dealsContainer.get(i).getDeal()!=null) {
                listDeals.add(dealsContainer.get(i).getDeal());
            }
        }
        return listDeals;
    }

    /**
     * Null sets the container to null. An empty list is stored as an empty container, and getDeals
     * reads that back as null.
     */
    public void setDeals(ArrayList<Deal> deals) {
        if(deals==null){
            dealsContainer = null;
            return;
        }
        ArrayList<Deal.Container> containerArrayList = new ArrayList<>(deals.size());
        for (Deal deal :deals) {
            Deal.Container container = new Deal.Container();
            container.setDeal(deal);
            containerArrayList.add(container);
        }
        dealsContainer = containerArrayList;
    }


    /**
     * Unwraps party slots the same way as deals and date slots. It returns null when there are no
     * wrappers, and drops wrappers that are null or hold no slot.
     */
    public ArrayList<PartySlot> getPartyslots() {
        if(partyslotsContainer==null || partyslotsContainer.size()==0){
            return null;
        }
        listPartySlots = new ArrayList<>(partyslotsContainer.size());
        for (int i = 0; i<partyslotsContainer.size();i++) {
            if(partyslotsContainer.get(i)==null){
                continue;
            }
            if(partyslotsContainer.get(i).getPartySlot()!=null){
                listPartySlots.add(partyslotsContainer.get(i).getPartySlot());
            }
        }
        return listPartySlots;

    }

    /**
     * Null clears the container. Every element, null ones included, gets its own new wrapper, and
     * null elements are filtered out again on read.
     */
    public void setPartyslots(ArrayList<PartySlot> partyslots) {
        if(partyslots==null){
            partyslotsContainer=null;
            return;
        }
        ArrayList<PartySlot.Container> containerArrayList = new ArrayList<>(partyslots.size());
        for (PartySlot slot:partyslots) {
            PartySlot.Container container = new PartySlot.Container();
            container.setPartySlot(slot);
            containerArrayList.add(container);
        }
        partyslotsContainer = containerArrayList;
    }

    /**
     * Non-static inner class, so code that builds one directly needs an enclosing instance, as in
     * outer.new ResInfo(). Its fields are boxed, so each stays null when its key is missing, and
     * unboxing a missing value throws a NullPointerException.
     */
    public class ResInfo implements Serializable {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("slot_size")
        @Expose
        private Integer slotSize;

        @SerializedName("page_size")
        @Expose
        private Integer pageSize;

        @SerializedName("country_id")
        @Expose
        private Integer countryId;

        /**
         * Boxed Boolean with three states: true, false, or null when the key is absent.
         */
        @SerializedName("is24_hour")
        @Expose
        private Boolean is24Hour;

        public Boolean getIs24Hour() {
            return is24Hour;
        }

        public void setIs24Hour(Boolean is24Hour) {
            this.is24Hour = is24Hour;
        }

        public Integer getSlotSize() {
            return slotSize;
        }

        public void setSlotSize(Integer slotSize) {
            this.slotSize = slotSize;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getCountryId() {
            return countryId;
        }

        public void setCountryId(Integer countryId) {
            this.countryId = countryId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    public int getMinPartySize() {
        return minPartySize;
    }

    public void setMinPartySize(int minPartySize) {
        this.minPartySize = minPartySize;
    }

    public int getMaxPartySize() {
        return maxPartySize;
    }

    public void setMaxPartySize(int maxPartySize) {
        this.maxPartySize = maxPartySize;
    }
}
