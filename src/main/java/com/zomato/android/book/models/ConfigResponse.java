/*
 * Gson-mapped booking configuration. It carries phone-country details, slot-lock and verification
 * flags, party-size defaults, slot type and session list, request-parameter definitions, sources
 * and button texts. Slot sessions and sources arrive as wrapper lists. getSlotSessions and
 * getSourcesList unwrap them into cached plain lists on each call, and the matching setters wrap
 * plain lists back. The constructor seeds the slot-session, request-parameter and source lists as
 * empty, so a fresh instance has non-null lists until a setter or the JSON replaces them. Several
 * flags are kept as raw ints, and only additionalRequestRequired has a boolean helper.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConfigResponse implements Serializable{

    @SerializedName("phone_country_id")
    @Expose
    private Integer phoneCountryId;

    @SerializedName("phone_iso_code")
    @Expose
    private String phoneIsoCode;

    @SerializedName("restaurant_notice")
    @Expose
    private String restaurantNotice;

    @SerializedName("restaurant")
    @Expose
    private Restaurant2 restaurant;

    /**
     * Primitive int, so it is 0 when absent. No boolean helper exists for it, so callers compare
     * the raw value themselves.
     */
    @SerializedName("requires_slotlock")
    @Expose
    private int requiresSlotlock;

    /**
     * Raw int like requiresSlotlock; 0 when the key is missing.
     */
    @SerializedName("userdetails_modifiable")
    @Expose
    private int userDetailsModifiable;

    @SerializedName("phone_country_code")
    @Expose
    private String phoneCountryCode;

    /**
     * Kept as the raw JSON text. Nothing in this class parses it into a duration or number.
     */
    @SerializedName("reservation_lead_time")
    @Expose
    private String reservationLeadTime;

    /**
     * Boxed, so it is null when absent and cannot be unboxed without a null check.
     */
    @SerializedName("is_phone_verification_required")
    @Expose
    private Integer isPhoneVerificationRequired;

    @SerializedName("reservation_slot_span")
    @Expose
    private Integer reservationSlotSpan;

    /**
     * Raw text like reservationLeadTime, stored and returned unparsed.
     */
    @SerializedName("max_advance_reservation")
    @Expose
    private String maxAdvanceReservation;

    @SerializedName("default_min_party_size")
    @Expose
    private Integer defaultMinPartySize;

    @SerializedName("default_max_party_size")
    @Expose
    private Integer defaultMaxPartySize;

    /**
     * The SESSION and TIMESLOT constants are declared in this class, but nothing here compares
     * slotType against them or restricts its value.
     */
    @SerializedName("slot_type")
    @Expose
    private String slotType;

    /**
     * Each element wraps one SlotSession. Read through getSlotSessions rather than directly to get
     * the unwrapped list.
     */
    @SerializedName("slot_sessions")
    @Expose
    private List<SlotSession.Container> slotSessionsContainer;
    @SerializedName("user")
    @Expose
    private User user;
    /**
     * Unannotated cache, overwritten by each getSlotSessions call that finds entries. It keeps its
     * old value when the container is null or empty.
     */
    private ArrayList<SlotSession> listSlotSessions;

    @SerializedName("req_params")
    @Expose
    private List<ReqParamsConfig> reqParams;

    /**
     * Package-private, unlike the other fields, so classes in this package can reach the raw
     * wrappers without going through getSourcesList.
     */
    @SerializedName("sources")
    @Expose
    ArrayList<Sources.Container> sourcesContainers;

    /**
     * Unannotated cache for getSourcesList, which sets it to null at the start of every call.
     */
    private ArrayList<Sources> listSources;

    @SerializedName("country_flag")
    @Expose
    private String countryFlagUrl;

    /**
     * Raw int; isAdditionalRequestRequired turns it into a boolean.
     */
    @SerializedName("is_additional_request_required")
    @Expose
    private int additionalRequestRequired;

    @SerializedName("book_button_heading")
    @Expose
    private String bookButtonHeading;

    @SerializedName("book_button_subheading")
    @Expose
    private String bookButtonSubheading;

    /**
     * Runs whenever an instance is built through this no-arg constructor, so the three lists start
     * empty rather than null. ReqParamsConfig has its own constructor that likewise seeds options
     * as empty.
     */
    public ConfigResponse() {
        this.slotSessionsContainer = new ArrayList<>();
        this.reqParams = new ArrayList<>();
        this.sourcesContainers = new ArrayList<>();
    }


    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Integer getPhoneCountryId() {
        return phoneCountryId;
    }

    public void setPhoneCountryId(Integer phoneCountryId) {
        this.phoneCountryId = phoneCountryId;
    }

    public String getPhoneIsoCode() {
        return phoneIsoCode;
    }

    public void setPhoneIsoCode(String phoneIsoCode) {
        this.phoneIsoCode = phoneIsoCode;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public String getReservationLeadTime() {
        return reservationLeadTime;
    }

    public void setReservationLeadTime(String reservationLeadTime) {
        this.reservationLeadTime = reservationLeadTime;
    }

    public Integer getIsPhoneVerificationRequired() {
        return isPhoneVerificationRequired;
    }

    public void setRequiresSlotlock(int requiresSlotlock){
        this.requiresSlotlock = requiresSlotlock;
    }

    public int getRequiresSlotlock(){
        return this.requiresSlotlock;
    }


    public void setUserDetailsModifiable(int modifiable){
        this.userDetailsModifiable = modifiable;
    }

    public int getUserDetailsModifiable(){
        return this.userDetailsModifiable;
    }

    public void setIsPhoneVerificationRequired(Integer isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }

    public Integer getReservationSlotSpan() {
        return reservationSlotSpan;
    }

    public void setReservationSlotSpan(Integer reservationSlotSpan) {
        this.reservationSlotSpan = reservationSlotSpan;
    }

    public String getMaxAdvanceReservation() {
        return maxAdvanceReservation;
    }

    public void setMaxAdvanceReservation(String maxAdvanceReservation) {
        this.maxAdvanceReservation = maxAdvanceReservation;
    }

    public Integer getDefaultMinPartySize() {
        return defaultMinPartySize;
    }

    public void setDefaultMinPartySize(Integer defaultMinPartySize) {
        this.defaultMinPartySize = defaultMinPartySize;
    }

    public Integer getDefaultMaxPartySize() {
        return defaultMaxPartySize;
    }

    public void setDefaultMaxPartySize(Integer defaultMaxPartySize) {
        this.defaultMaxPartySize = defaultMaxPartySize;
    }

    public String getSlotType() {
        return slotType;
    }

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    public static final String  SESSION = "session";
    public static final String  TIMESLOT = "timeslot";
    /**
     * Returns null for a null or empty container, and never an empty list from that branch.
     * Wrappers that are null or hold a null session are skipped, so three wrappers with one empty
     * give two sessions.
     */
    public List<SlotSession> getSlotSessions() {
        if(slotSessionsContainer==null|| slotSessionsContainer.size()==0){
            return null;
        }
        listSlotSessions = new ArrayList<>(slotSessionsContainer.size());
        for (int i = 0; i<slotSessionsContainer.size();i++) {
            if(slotSessionsContainer.get(i)==null){
                continue;
            }
            if(slotSessionsContainer.get(i).getSlotSession()!=null) {
                listSlotSessions.add(slotSessionsContainer.get(i).getSlotSession());
            }
        }
        return listSlotSessions;

    }

    /**
     * Null clears the container. An empty list is stored as an empty container, which
     * getSlotSessions then reports as null.
     */
    public void setSlotSessions(ArrayList<SlotSession> slotSessions) {
        if(slotSessions==null){
            slotSessionsContainer = null;
            return;
        }
        ArrayList<SlotSession.Container> containerArrayList = new ArrayList<>(slotSessions.size());
        for (SlotSession slotSession :slotSessions) {
            SlotSession.Container container = new SlotSession.Container();
            container.setSlotSession(slotSession);
            containerArrayList.add(container);
        }
        slotSessionsContainer = containerArrayList;
    }

    public String getRestaurantNotice() {
        return restaurantNotice;
    }

    public void setRestaurantNotice(String restaurantNotice) {
        this.restaurantNotice = restaurantNotice;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference alter this
     * object.
     */
    public List<ReqParamsConfig> getReqParams() {
        return reqParams;
    }

    public void setReqParams(List<ReqParamsConfig> reqParams) {
        this.reqParams = reqParams;
    }

    /**
     * listSources is rebuilt only when the container has entries. Otherwise the field is reset
     * and null is returned.
     */
    public ArrayList<Sources> getSourcesList() {
        // For example, two wrappers where the second holds null sources give a one-element list.
        listSources = null;
        if(sourcesContainers!=null && ! sourcesContainers.isEmpty()){
            listSources= new ArrayList<>(sourcesContainers.size());
            for(Sources.Container container: sourcesContainers){
                if(container==null||container.getSources()==null){
                    continue;
                }
                listSources.add(container.getSources());
            }
        }
        return listSources;
    }

    /**
     * Both null and empty input set the container to null, and getSourcesList then returns null.
     * Null elements in a non-empty input are wrapped and dropped again on read.
     */
    public void setSourcesList(ArrayList<Sources> sources) {
        if(sources==null || sources.isEmpty()){
            sourcesContainers=null;
            return;
        }
        ArrayList<Sources.Container> containerArrayList = new ArrayList<>(sources.size());
        for (Sources source :sources) {
            Sources.Container container = new Sources.Container();
            container.setSources(source);
            containerArrayList.add(container);
        }
        sourcesContainers = containerArrayList;
    }

    public String getCountryFlagUrl() {
        return countryFlagUrl;
    }

    public void setCountryFlagUrl(String countryFlagUrl) {
        this.countryFlagUrl = countryFlagUrl;
    }

    public int getAdditionalRequestRequired() {
        return additionalRequestRequired;
    }

    public void setAdditionalRequestRequired(int additionalRequestRequired) {
        this.additionalRequestRequired = additionalRequestRequired;
    }

    /**
     * True only when the stored value is exactly 1; 0, 2 and -1 all give false.
     */
    public boolean isAdditionalRequestRequired() {
        return getAdditionalRequestRequired()==1?true:false;
    }

    public String getBookButtonHeading() {
        return bookButtonHeading;
    }

    public void setBookButtonHeading(String bookButtonHeading) {
        this.bookButtonHeading = bookButtonHeading;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant2 restaurant) {
        this.restaurant = restaurant;
    }

    public String getBookButtonSubheading() {
        return bookButtonSubheading;
    }

    public void setBookButtonSubheading(String bookButtonSubheading) {
        this.bookButtonSubheading = bookButtonSubheading;
    }

    /**
     * Non-static inner class, so direct construction needs an enclosing ConfigResponse. Its
     * constructor seeds options as an empty list, which stays until setOptions or the JSON
     * replaces it.
     */
    public class ReqParamsConfig implements Serializable{

        @SerializedName("label")
        @Expose
        private String label;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("options")
        @Expose
        private List<Option> options;

        public ReqParamsConfig() {
            this.options = new ArrayList<>();
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Option> getOptions() {
            return options;
        }

        public void setOptions(List<Option> options) {
            this.options = options;
        }

        /**
         * Inner class of an inner class, so creating one in code needs a ReqParamsConfig instance,
         * which in turn needs a ConfigResponse.
         */
        public class Option implements Serializable{

            @SerializedName("label")
            @Expose
            private String label;

            @SerializedName("value")
            @Expose
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
