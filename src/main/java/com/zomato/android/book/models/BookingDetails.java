/*
 * A Gson-mapped model of one table booking. It holds diner, restaurant, provider, timing, status,
 * polling, deal, payment and cancellation data, each field bound to a JSON key by @SerializedName.
 * Most fields are plain get/set pairs. Some are read-only, so only deserialization fills them. The
 * three static nested containers wrap a single booking under the keys "booking", "response" and
 * "upcoming_booking", so the one that matches a payload's envelope can be parsed into. Many yes/no
 * values arrive as ints, and only isBookingConfirmed turns one into a boolean.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson fills fields by reflection through the default constructor, so a key missing from the JSON
 * leaves its field at the Java default: null for objects, 0 for ints and longs, false for
 * booleans. Java serialization of an instance also writes every referenced object, so BookingTime,
 * Restaurant2, Mapping and the other nested values must be serializable at runtime.
 */
public class BookingDetails implements Serializable {

    /**
     * Held as a String while res_id, user_id and previous_order_id are ints, so comparing order
     * ids with previous_order_id needs a conversion.
     */
    @Expose
    @SerializedName("order_id")
    private String orderId;
    @Expose
    @SerializedName("booking_provider_id")
    private int bookingProviderId;
    @Expose
    @SerializedName("booking_provider_confirmation_id")
    private String bookingProviderConfirmationId;
    @Expose
    @SerializedName("booking_provider_reservation_id")
    private String bookingProviderReservationId;
    /**
     * For int fields such as this one, Gson also accepts a quoted numeric string like "42", but a
     * non-numeric value throws JsonSyntaxException and the whole parse fails.
     */
    @Expose
    @SerializedName("res_id")
    private int resId;
    @Expose
    @SerializedName("booking_provider_res_id")
    private String bookingProviderResId;
    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("booking_provider_status")
    private String bookingProviderStatus;
    @Expose
    @SerializedName("previous_order_id")
    private int previousOrderId;
    @Expose
    @SerializedName("diner_first_name")
    private String dinerFirstName;
    @Expose
    @SerializedName("diner_last_name")
    private String dinerLastName;
    @Expose
    @SerializedName("diner_email")
    private String dinerEmail;
    @Expose
    @SerializedName("diner_phone")
    private String dinerPhone;
    @Expose
    @SerializedName("diner_country_code_numeric")
    private String dinerCountryCodeNumeric;
    @Expose
    @SerializedName("party_size")
    private int partySize;
    /**
     * A nested object, so a missing "booking_time" key leaves this null and getBookingTime returns
     * null.
     */
    @Expose
    @SerializedName("booking_time")
    private BookingTime bookingTime;
    /**
     * Timestamps here and in time_seated and time_finished stay as raw strings. No parsing or time
     * zone handling happens in this class.
     */
    @Expose
    @SerializedName("created_time")
    private String createdTime;
    @Expose
    @SerializedName("modified_flag")
    private String modifiedFlag;
    @Expose
    @SerializedName("restaurant")
    private Restaurant2 restaurant;
    @Expose
    @SerializedName("message_from_restaurant")
    private String messageFromRestaurant;
    /**
     * Declared boolean although the key reads like a zone name, so the JSON value has to be a
     * boolean. An absent key gives false.
     */
    @Expose
    @SerializedName("timezone")
    private boolean timezone;
    /**
     * The keys are matched exactly as written, including the leading underscore and the split
     * "u_r_l". Renaming the field does not change the key, but editing the annotation does.
     */
    @Expose
    @SerializedName("_u_r_l")
    private String URL;
    @Expose
    @SerializedName("map_u_r_l")
    private String mapURL;
    @Expose
    @SerializedName("booking_u_r_l")
    private String bookingURL;
    @Expose
    @SerializedName("image_u_r_l")
    private String imageURL;
    /**
     * An int flag returned unchanged by its getter. Callers decide what its values mean.
     */
    @Expose
    @SerializedName("past_booking_flag")
    private int pastBookingFlag;
    @Expose
    @SerializedName("time_diff")
    private int timeDiff;
    @Expose
    @SerializedName("session_id")
    private String sessionId;
    @Expose
    @SerializedName("booking_provider_name")
    private String bookingProviderName;
    @Expose
    @SerializedName("booking_provider_image")
    private String bookingProviderImage;
    @Expose
    @SerializedName("booking_provider_show_image_on_left")
    private int bookingProviderShowImageOnLeft;
    /**
     * modifiable and cancellable are raw ints as well. An absent key gives 0, and this class never
     * compares them to anything.
     */
    @Expose
    @SerializedName("modifiable")
    private int modifiable;
    @Expose
    @SerializedName("cancellable")
    private int cancellable;
    @Expose
    @SerializedName("booking_type")
    private String bookingType;
    @Expose
    @SerializedName("mapping")
    private Mapping mapping;
    /**
     * is_birthday, is_anniversary and is_firsttime are ints with getIsX getters that return the
     * number, not a boolean.
     */
    @Expose
    @SerializedName("is_birthday")
    private int isBirthday;
    @Expose
    @SerializedName("is_anniversary")
    private int isAnniversary;
    @Expose
    @SerializedName("is_firsttime")
    private int isFirsttime;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_color")
    private String statusColor;
    @Expose
    @SerializedName("status_description")
    private String statusDescription;
    @Expose
    @SerializedName("time_seated")
    private String timeSeated;
    @Expose
    @SerializedName("time_finished")
    private String timeFinished;

    /**
     * stop_polling and continue_polling are stored independently. Nothing here checks that they
     * agree, so callers choose which one to honour.
     */
    @Expose
    @SerializedName("stop_polling")
    private int stopPolling;
    @Expose
    @SerializedName("waitlist_number")
    private int waitlistNumber;
    @Expose
    @SerializedName("deal_id")
    private String dealId;
    @Expose
    @SerializedName("deal_title")
    private String dealTitle;
    @Expose
    @SerializedName("deal_description")
    private String dealDescription;
    @Expose
    @SerializedName("diner_country_id_numeric")
    private int dinerCountryIdNumeric;
    /**
     * The fields from here onward that lack a modifier are package-private. Code in this package
     * can read or write them directly, bypassing any getter, and Gson fills them just like the
     * private ones.
     */
    @Expose
    @SerializedName("booking_from")
    String bookingSource;
    @Expose
    @SerializedName("inbound_phone")
    String inboundPhone;
    @Expose
    @SerializedName("continue_polling")
    int continuePolling;
    /**
     * A long here, while BookingHistory reads the same "polling_frequency" key into an int.
     */
    @Expose
    @SerializedName("polling_frequency")
    long pollingFrequency;
    /**
     * The key "zomato_timings" lands in the field spelled zomatoTimimgs, and its getter and setter
     * use that same spelling.
     */
    @Expose
    @SerializedName("zomato_timings")
    String zomatoTimimgs;
    /**
     * Kept as a display string, not a number, so no arithmetic is done on it here. It has a getter
     * but no setter.
     */
    @Expose
    @SerializedName("booking_amount")
    private String bookingAmount;
    @Expose
    @SerializedName("booking_amount_info")
    private String bookingAmountInfo;
    @Expose
    @SerializedName("cancellable_text")
    private String cancellableText;
    @Expose
    @SerializedName("cancel_pop_up_text")
    private String cancelPopupText;
    @Expose
    @SerializedName("cancelled_text")
    private String cancelledText;
    /**
     * The "cancel_reasons" JSON object maps to CancelReasons. Null when the key is absent.
     */
    @Expose
    @SerializedName("cancel_reasons")
    private CancelReasons cancellationReasons;
    /**
     * The "reasons" array has no initializer, so it stays null when the key is missing. It is
     * exposed through getBookingReasons, not a getter named after the field.
     */
    @Expose
    @SerializedName("reasons")
    ArrayList<BookRatingReasons> ratingReasonsArrayList;

    @Expose
    @SerializedName("booking_preferences")
    private String bookingPreferences;
    @Expose
    @SerializedName("booking_request_status_data")
    private BookingRequestStatus bookingRequestStatus;
    /**
     * Stored as the raw int from "is_booking_confirmed". The boolean view is isBookingConfirmed().
     */
    @Expose
    @SerializedName("is_booking_confirmed")
    int isBookingConfirmed;
    @Expose
    @SerializedName("booking_title")
    private String bookingTitle;
    /**
     * A nested object under "share_details_data". Null when absent.
     */
    @Expose
    @SerializedName("share_details_data")
    private ShareDetailsData shareDetailsData;

    /**
     * Returns the field's own list reference, so edits by the caller change this booking. Null
     * when "reasons" was absent.
     */
    public ArrayList<BookRatingReasons> getBookingReasons() {
        return ratingReasonsArrayList;
    }

    /**
     * True only for exactly 1. For example, 0, 2, -1, or a missing key (left at 0) all give false.
     */
    public boolean isBookingConfirmed() {
        return isBookingConfirmed == 1;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getBookingProviderId() {
        return bookingProviderId;
    }

    public void setBookingProviderId(int bookingProviderId) {
        this.bookingProviderId = bookingProviderId;
    }

    public String getBookingProviderConfirmationId() {
        return bookingProviderConfirmationId;
    }

    public void setBookingProviderConfirmationId(String bookingProviderConfirmationId) {
        this.bookingProviderConfirmationId = bookingProviderConfirmationId;
    }

    public String getBookingProviderReservationId() {
        return bookingProviderReservationId;
    }

    public void setBookingProviderReservationId(String bookingProviderReservationId) {
        this.bookingProviderReservationId = bookingProviderReservationId;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getBookingProviderResId() {
        return bookingProviderResId;
    }

    public void setBookingProviderResId(String bookingProviderResId) {
        this.bookingProviderResId = bookingProviderResId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBookingProviderStatus() {
        return bookingProviderStatus;
    }

    public void setBookingProviderStatus(String bookingProviderStatus) {
        this.bookingProviderStatus = bookingProviderStatus;
    }

    public int getPreviousOrderId() {
        return previousOrderId;
    }

    public void setPreviousOrderId(int previousOrderId) {
        this.previousOrderId = previousOrderId;
    }

    public String getDinerFirstName() {
        return dinerFirstName;
    }

    public void setDinerFirstName(String dinerFirstName) {
        this.dinerFirstName = dinerFirstName;
    }

    public String getDinerLastName() {
        return dinerLastName;
    }

    public void setDinerLastName(String dinerLastName) {
        this.dinerLastName = dinerLastName;
    }

    public String getDinerEmail() {
        return dinerEmail;
    }

    public void setDinerEmail(String dinerEmail) {
        this.dinerEmail = dinerEmail;
    }

    public String getDinerPhone() {
        return dinerPhone;
    }

    public void setDinerPhone(String dinerPhone) {
        this.dinerPhone = dinerPhone;
    }

    public String getDinerCountryCodeNumeric() {
        return dinerCountryCodeNumeric;
    }

    public void setDinerCountryCodeNumeric(String dinerCountryCodeNumeric) {
        this.dinerCountryCodeNumeric = dinerCountryCodeNumeric;
    }

    public int getPartySize() {
        return partySize;
    }

    public void setPartySize(int partySize) {
        this.partySize = partySize;
    }

    public BookingTime getBookingTime() {
        return bookingTime;
    }

    public void setBookingTime(BookingTime bookingTime) {
        this.bookingTime = bookingTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedFlag() {
        return modifiedFlag;
    }

    public void setModifiedFlag(String modifiedFlag) {
        this.modifiedFlag = modifiedFlag;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant2 restaurant) {
        this.restaurant = restaurant;
    }

    public String getMessageFromRestaurant() {
        return messageFromRestaurant;
    }

    public void setMessageFromRestaurant(String messageFromRestaurant) {
        this.messageFromRestaurant = messageFromRestaurant;
    }

    public boolean isTimezone() {
        return timezone;
    }

    public void setTimezone(boolean timezone) {
        this.timezone = timezone;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getMapURL() {
        return mapURL;
    }

    public void setMapURL(String mapURL) {
        this.mapURL = mapURL;
    }

    public String getBookingURL() {
        return bookingURL;
    }

    public void setBookingURL(String bookingURL) {
        this.bookingURL = bookingURL;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public int getPastBookingFlag() {
        return pastBookingFlag;
    }

    public void setPastBookingFlag(int pastBookingFlag) {
        this.pastBookingFlag = pastBookingFlag;
    }

    public int getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(int timeDiff) {
        this.timeDiff = timeDiff;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getBookingProviderName() {
        return bookingProviderName;
    }

    public void setBookingProviderName(String bookingProviderName) {
        this.bookingProviderName = bookingProviderName;
    }

    public String getBookingProviderImage() {
        return bookingProviderImage;
    }

    public void setBookingProviderImage(String bookingProviderImage) {
        this.bookingProviderImage = bookingProviderImage;
    }

    public int getBookingProviderShowImageOnLeft() {
        return bookingProviderShowImageOnLeft;
    }

    public void setBookingProviderShowImageOnLeft(int bookingProviderShowImageOnLeft) {
        this.bookingProviderShowImageOnLeft = bookingProviderShowImageOnLeft;
    }

    public int getModifiable() {
        return modifiable;
    }

    public void setModifiable(int modifiable) {
        this.modifiable = modifiable;
    }

    public int getCancellable() {
        return cancellable;
    }

    public void setCancellable(int cancellable) {
        this.cancellable = cancellable;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public Mapping getMapping() {
        return mapping;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public int getIsBirthday() {
        return isBirthday;
    }

    public void setIsBirthday(int isBirthday) {
        this.isBirthday = isBirthday;
    }

    public int getIsAnniversary() {
        return isAnniversary;
    }

    public void setIsAnniversary(int isAnniversary) {
        this.isAnniversary = isAnniversary;
    }

    public int getIsFirsttime() {
        return isFirsttime;
    }

    public void setIsFirsttime(int isFirsttime) {
        this.isFirsttime = isFirsttime;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getTimeSeated() {
        return timeSeated;
    }

    public void setTimeSeated(String timeSeated) {
        this.timeSeated = timeSeated;
    }

    public String getTimeFinished() {
        return timeFinished;
    }

    public void setTimeFinished(String timeFinished) {
        this.timeFinished = timeFinished;
    }

    public int getStopPolling() {
        return stopPolling;
    }

    public void setStopPolling(int stopPolling) {
        this.stopPolling = stopPolling;
    }

    public int getWaitlistNumber() {
        return waitlistNumber;
    }

    public void setWaitlistNumber(int waitlistNumber) {
        this.waitlistNumber = waitlistNumber;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public int getDinerCountryIdNumeric() {
        return dinerCountryIdNumeric;
    }

    public void setDinerCountryIdNumeric(int dinerCountryIdNumeric) {
        this.dinerCountryIdNumeric = dinerCountryIdNumeric;
    }

    /**
     * Read-only: bookingSource is set only by deserialization or by direct access from within the
     * package.
     */
    public String getBookingSource() {
        return bookingSource;
    }

    public String getInboundPhone() {
        return inboundPhone;
    }

    /**
     * Returns the raw int. Whether 0 means stop is left to callers, and stop_polling is not
     * consulted here.
     */
    public int getContinuePolling() {
        return continuePolling;
    }

    public void setContinuePolling(int continuePolling) {
        this.continuePolling = continuePolling;
    }

    public long getPollingFrequency() {
        return pollingFrequency;
    }

    public void setPollingFrequency(long pollingFrequency) {
        this.pollingFrequency = pollingFrequency;
    }

    public String getZomatoTimimgs() {
        return zomatoTimimgs;
    }

    public void setZomatoTimimgs(String zomatoTimimgs) {
        this.zomatoTimimgs = zomatoTimimgs;
    }

    /**
     * The amount, its info, the cancel texts and the booking title all have getters but no
     * setters. Outside Gson they keep whatever the parse left, and null if the key was missing.
     */
    public String getBookingAmount() {
        return bookingAmount;
    }

    public String getBookingAmountInfo() {
        return bookingAmountInfo;
    }

    public String getCancellableText() {
        return cancellableText;
    }

    public String getCancelPopupText() {
        return cancelPopupText;
    }

    public String getCancelledText() {
        return cancelledText;
    }

    /**
     * Returns the nested CancelReasons reference as stored, or null.
     */
    public CancelReasons getCancellationReasons() {
        return cancellationReasons;
    }

    public void setCancellationReasons(CancelReasons cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }

    public String getBookingPreferences() {
        return bookingPreferences;
    }

    public void setBookingPreferences(String bookingPreferences) {
        this.bookingPreferences = bookingPreferences;
    }

    public BookingRequestStatus getBookingRequestStatus() {
        return bookingRequestStatus;
    }

    public void setBookingRequestStatus(BookingRequestStatus bookingRequestStatus) {
        this.bookingRequestStatus = bookingRequestStatus;
    }

    public String getBookingTitle() {
        return bookingTitle;
    }

    public ShareDetailsData getShareDetailsData() {
        return shareDetailsData;
    }

    public void setShareDetailsData(ShareDetailsData shareDetailsData) {
        this.shareDetailsData = shareDetailsData;
    }

    /**
     * Wraps one booking under the key "booking". BookingHistory holds a list of these and unwraps
     * them in getBookings.
     */
    public static class BookingContainer implements Serializable {

        @Expose
        @SerializedName("booking")
        BookingDetails booking;

        /**
         * Null when the wrapper object had no "booking" key or an explicit null.
         */
        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(final BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Identical to BookingContainer except that the key is "response". Gson ignores unknown keys,
     * so parsing a payload with the wrong container yields a null booking rather than an error.
     */
    public static class ResponseContainer implements Serializable {

        @Expose
        @SerializedName("response")
        BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(final BookingDetails booking) {
            this.booking = booking;
        }
    }

    /**
     * Same wrapper pattern for a payload whose booking sits under "upcoming_booking".
     */
    public static class UpcomingBookingContainer implements Serializable {

        @Expose
        @SerializedName("upcoming_booking")
        BookingDetails booking;

        public BookingDetails getBookingDetails() {
            return booking;
        }

        public void setBookingDetails(final BookingDetails booking) {
            this.booking = booking;
        }
    }


}
