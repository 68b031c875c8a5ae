/*
 * Mutable holder for the table finder's state as the diner moves between screens. Every field
 * starts null, or 0 for the int, and is filled only through plain setters that do no checks and
 * set no defaults. Getters return the stored references, so lists and objects are shared with the
 * caller, not copied. Because the class is Serializable, it can go into an Intent or Bundle. That
 * works only if every non-null field value is Serializable too, so each model type held here must
 * implement it.
 */
package com.zomato.android.book.models;

import com.zomato.android.book.tasks.BookingRequest;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What the table finder carries from the slot picker to the list of restaurants with a free table
 * and on to the booking: the party size, date (dd/MM/yyyy) and time (HH:mm:ss) asked for, and,
 * once a restaurant is picked, the booking request and the restaurant's booking settings.
 */
public class TableFinderData implements Serializable {

    private BookingRequest addBooking;
    private Restaurant2 mRestaurant;
    /**
     * The party size is kept as text, as picked, and is never parsed or range-checked here.
     */
    private String partySize;
    private String selectedDate;
    private String selectedTime;
    /**
     * A separate time from selectedTime; nothing here ties the two together or falls back from one
     * to the other.
     */
    private String defaultTime;
    /**
     * The time as shown to the diner, kept apart from the HH:mm:ss value in selectedTime, so the
     * two can differ in format.
     */
    private String selectedDisplayTime;
    /**
     * An int flag rather than a boolean; this class puts no range on it, and it is 0 until set.
     */
    private int isPhoneVerificationRequired;
    /**
     * setSourcesList stores the caller's list itself, so later changes to that list show up here.
     */
    private ArrayList<Sources> sourcesList;
    private String mAvailableDealKey;
    private Mapping mapping;
    private ArrayList<Conditions> listDimmiConditions;
    private String dimmiNotes;
    /**
     * The request parameters as one JSON string; it is stored without being parsed or checked.
     */
    private String reqParamJson;

    public BookingRequest getAddBooking() {
        return addBooking;
    }

    public void setAddBooking(BookingRequest addBooking) {
        this.addBooking = addBooking;
    }

    public Restaurant2 getmRestaurant() {
        return mRestaurant;
    }

    public void setmRestaurant(Restaurant2 mRestaurant) {
        this.mRestaurant = mRestaurant;
    }

    public String getPartySize() {
        return partySize;
    }

    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }

    public String getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(String defaultTime) {
        this.defaultTime = defaultTime;
    }

    public String getSelectedDisplayTime() {
        return selectedDisplayTime;
    }

    public void setSelectedDisplayTime(String selectedDisplayTime) {
        this.selectedDisplayTime = selectedDisplayTime;
    }

    public int getIsPhoneVerificationRequired() {
        return isPhoneVerificationRequired;
    }

    public void setIsPhoneVerificationRequired(int isPhoneVerificationRequired) {
        this.isPhoneVerificationRequired = isPhoneVerificationRequired;
    }

    public ArrayList<Sources> getSourcesList() {
        return sourcesList;
    }

    public void setSourcesList(ArrayList<Sources> sourcesList) {
        this.sourcesList = sourcesList;
    }

    public String getmAvailableDealKey() {
        return mAvailableDealKey;
    }

    public void setmAvailableDealKey(String mAvailableDealKey) {
        this.mAvailableDealKey = mAvailableDealKey;
    }

    public Mapping getMapping() {
        return mapping;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public ArrayList<Conditions> getListDimmiConditions() {
        return listDimmiConditions;
    }

    public void setListDimmiConditions(ArrayList<Conditions> listDimmiConditions) {
        this.listDimmiConditions = listDimmiConditions;
    }

    public String getDimmiNotes() {
        return dimmiNotes;
    }

    public void setDimmiNotes(String dimmiNotes) {
        this.dimmiNotes = dimmiNotes;
    }

    public String getReqParamJson() {
        return reqParamJson;
    }

    public void setReqParamJson(String reqParamJson) {
        this.reqParamJson = reqParamJson;
    }
}
