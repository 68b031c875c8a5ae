/*
 * Collects every booking field through setters. execute gets a BookingAPIService from Retrofit,
 * turns the fields into a flat string map with buildFields and sends that map through createCall.
 * ModifyBookingRequest overrides createCall to add order_id and send the map to modifyBooking, so
 * both share the same field building. submit is only another name for execute. The call is not
 * kept, so once sent it can't be cancelled from here. Several setters come in pairs that write the
 * same field, such as setResId, setCountryCode, setDealKey, setBirthday and setMappingOptionValue.
 */
package com.zomato.android.book.tasks;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A table booking being made: the restaurant, date (dd/MM/yyyy), time (HH:mm:ss) and party size,
 * the diner's details and preferences. It is kept between the booking screens (the shared
 * ZBaseBackActivity.bookingSession, TableFinderData) and sent by submit/execute; the callback then
 * hears onStart, onUpdate with the AddBookingResponse, or onStop when the call fails.
 */
public class BookingRequest extends BaseBookingTask implements Serializable {

    private String restaurantId;
    private String date;
    private String time;
    private String partySize;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String countryIsdCode;
    /**
     * Always sent, so an id that was never set goes out as "0".
     */
    private int countryId;
    private String notes;
    private String sessionKey;
    private String dealId;
    /**
     * Sent as is_medio, "1" when true and "0" when false.
     */
    private boolean medioSupport;
    /**
     * Sent as one comma-joined option_ids value. Null leaves the key out, while an empty list
     * sends an empty string.
     */
    private ArrayList<String> selectedOptionIds;
    /**
     * isBirthday, isAnniversary and isFirstTime are always sent as their plain int values, 0 when
     * unset; nothing here limits them to 0 or 1.
     */
    private int isBirthday;
    private int isAnniversary;
    private int isFirstTime;
    private String mappingName;
    private String mappingValue;
    private String reserveTag;
    private String reqParams;
    private String reservationId;
    /**
     * -1 means no source, and buildFields then leaves source_id out; any other value, 0 included,
     * is sent.
     */
    private int sourceId = -1;

    public void submit() {
        execute();
    }

    /**
     * onStart fires before the service and call are built. The callback is read again when the
     * answer lands, so whichever callback is set at that moment is the one told. response.body()
     * is passed on as is, so a response without a body reaches onUpdate as null.
     */
    public void execute() {
        if (callback != null) {
            callback.onStart();
        }
        createCall(RetrofitProvider.createService(BookingAPIService.class), buildFields()).enqueue(new LoggingCallback<AddBookingResponse>() {
            @Override
            public void onResponseImpl(@NonNull Call<AddBookingResponse> call, @NonNull Response<AddBookingResponse> response) {
                if (callback != null) {
                    callback.onUpdate(response.body());
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<AddBookingResponse> call, @NonNull Throwable t) {
                if (callback != null) {
                    callback.onStop();
                }
            }
        });
    }

    /**
     * The call that sends the fields; a request that changes a booking sends them elsewhere.
     */
    protected Call<AddBookingResponse> createCall(BookingAPIService service, Map<String, String> fields) {
        return service.addBooking(fields);
    }

    /**
     * Starts from a new HashMap filled with the locale params, so the map NetworkUtils returns is
     * not changed. Each string field then goes through BookingTrackingRequest.put, which skips
     * nulls, so unset strings are left out rather than sent as "null". country_id, is_medio and
     * the three flags are always added. A key that also appears in the locale params is
     * overwritten by the booking value.
     */
    protected Map<String, String> buildFields() {
        Map<String, String> fields = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        BookingTrackingRequest.put(fields, "res_id", restaurantId);
        BookingTrackingRequest.put(fields, "date", date);
        BookingTrackingRequest.put(fields, "time", time);
        BookingTrackingRequest.put(fields, "party_size", partySize);
        BookingTrackingRequest.put(fields, "first_name", firstName);
        BookingTrackingRequest.put(fields, "last_name", lastName);
        BookingTrackingRequest.put(fields, "email", email);
        BookingTrackingRequest.put(fields, "phone", phone);
        BookingTrackingRequest.put(fields, "country_isd_code", countryIsdCode);
        fields.put("country_id", String.valueOf(countryId));
        BookingTrackingRequest.put(fields, "notes", notes);
        BookingTrackingRequest.put(fields, "session_key", sessionKey);
        BookingTrackingRequest.put(fields, "deal_id", dealId);
        fields.put("is_medio", medioSupport ? "1" : "0");
        if (selectedOptionIds != null) {
            fields.put("option_ids", TextUtils.join(",", selectedOptionIds));
        }
        fields.put("is_birthday", String.valueOf(isBirthday));
        fields.put("is_anniversary", String.valueOf(isAnniversary));
        fields.put("is_firsttime", String.valueOf(isFirstTime));
        BookingTrackingRequest.put(fields, "mapping_name", mappingName);
        BookingTrackingRequest.put(fields, "mapping_value", mappingValue);
        BookingTrackingRequest.put(fields, "reserve_tag", reserveTag);
        BookingTrackingRequest.put(fields, "req_params", reqParams);
        BookingTrackingRequest.put(fields, "reservation_id", reservationId);
        // Only the -1 default is left out; for example, sourceId 3 adds source_id "3".
        if (sourceId != -1) {
            fields.put("source_id", String.valueOf(sourceId));
        }
        return fields;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    /**
     * Writes the same field as setRestaurantId.
     */
    public void setResId(String resId) {
        setRestaurantId(resId);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPartySize() {
        return partySize;
    }

    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }

    public void setCountryIsdCode(String countryIsdCode) {
        this.countryIsdCode = countryIsdCode;
    }

    /**
     * Reads the same field as getCountryIsdCode; there is no separate country code.
     */
    public String getCountryCode() {
        return countryIsdCode;
    }

    /**
     * Writes the same field as setCountryIsdCode.
     */
    public void setCountryCode(String countryCode) {
        setCountryIsdCode(countryCode);
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    /**
     * Writes the same field as setDealId.
     */
    public void setDealKey(String dealKey) {
        setDealId(dealKey);
    }

    public void setMedioSupport(boolean medioSupport) {
        this.medioSupport = medioSupport;
    }

    public void setSelectedOptionIds(ArrayList<String> selectedOptionIds) {
        this.selectedOptionIds = selectedOptionIds;
    }

    public int getIsBirthday() {
        return isBirthday;
    }

    public void setIsBirthday(int isBirthday) {
        this.isBirthday = isBirthday;
    }

    /**
     * setBirthday, setAnniversary and setFirstTime write the same fields as setIsBirthday,
     * setIsAnniversary and setIsFirstTime.
     */
    public void setBirthday(int birthday) {
        setIsBirthday(birthday);
    }

    public int getIsAnniversary() {
        return isAnniversary;
    }

    public void setIsAnniversary(int isAnniversary) {
        this.isAnniversary = isAnniversary;
    }

    public void setAnniversary(int anniversary) {
        setIsAnniversary(anniversary);
    }

    public int getIsFirstTime() {
        return isFirstTime;
    }

    public void setIsFirstTime(int isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public void setFirstTime(int firstTime) {
        setIsFirstTime(firstTime);
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }

    public void setMappingValue(String mappingValue) {
        this.mappingValue = mappingValue;
    }

    /**
     * Writes the same field as setMappingValue.
     */
    public void setMappingOptionValue(String mappingOptionValue) {
        setMappingValue(mappingOptionValue);
    }

    public String getReserveTag() {
        return reserveTag;
    }

    public void setReserveTag(String reserveTag) {
        this.reserveTag = reserveTag;
    }

    public void setReqParams(String reqParams) {
        this.reqParams = reqParams;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public int getSourceId() {
        return sourceId;
    }

    /**
     * Passing -1 turns source_id off again.
     */
    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
