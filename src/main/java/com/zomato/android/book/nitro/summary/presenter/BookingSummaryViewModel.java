/*
 * Loads one table booking for a summary screen, either from an add-booking response in the bundle
 * or by fetching it by order id, and exposes its fields as display strings, flags and codes.
 * provideData clears the released flag and reads the bundle; both load paths notify the list
 * listener and may start polling. Polling is a chain of one-shot timer tasks: each task calls the
 * poll endpoint, copies status fields into the held booking, and queues the next run while the
 * server's continue-polling flag is 1. release stops the chain, drops the listener and cancels any
 * pending details request.
 */
package com.zomato.android.book.nitro.summary.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zomato.android.book.R;
import com.zomato.android.book.tasks.BookingDetailsTask;
import com.zomato.android.book.session.BookingSession;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingHistory;
import com.zomato.android.book.models.BookingRequestStatus;
import com.zomato.android.book.models.ShareDetailsData;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.RestaurantSummary;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class BookingSummaryViewModel extends BaseListViewModel<BaseListViewModel.ListListener> {

    // Booking data
    private BookingDetails bookingDetails;
    /**
     * Order id used by both the details fetch and the poll request; it comes from the add-booking
     * response or from the bundle's order_id.
     */
    private String orderId;
    private Restaurant2 restaurant;
    private AddBookingResponse addBookingResponse;

    /**
     * Kept so that release can detach its callback and cancel the request in flight.
     */
    private BookingDetailsTask detailsLoader;

    // Extra fields
    private boolean fromTr = false;
    private boolean fromBookWebview = false;
    /**
     * Starts empty and is set only on the order_id path, where it is passed to the details fetch.
     */
    private String bookingSource = "";

    // Polling data
    private boolean polling;
    /**
     * Created lazily, reused across poll rounds, and nulled whenever polling stops, so the next
     * round builds a fresh Timer.
     */
    private Timer pollTimer = null;
    private TimerTask pollTask = null;
    /**
     * Volatile because schedulePolling reads it from network callbacks, which can run on a thread
     * other than the one that calls release; once it is set, no new poll task is queued.
     */
    private volatile boolean released = false;

    /**
     * Only stores the inputs; nothing loads until provideData is called.
     */
    public BookingSummaryViewModel(Bundle bundle, ListListener listener) {
        this.bundle = bundle;
        this.listener = listener;
    }

    /**
     * The listener is cleared first so late network or timer callbacks do not reach the view. The
     * timer is nulled because a cancelled Timer cannot schedule again; schedulePolling builds a new
     * one only after provideData runs again.
     */
    public void release() {
        released = true;
        listener = null;
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
        if (pollTask != null) {
            pollTask = null;
        }
        if (detailsLoader != null) {
            detailsLoader.clearCallback();
            detailsLoader.cancelRequest();
        }
    }

    /**
     * Chooses one load path. If source equals AddBooking, the serialized response is used
     * directly. Otherwise, a non-null order_id starts a network fetch. With neither, nothing loads
     * and the listener is not called.
     */
    private void loadFromBundle() {
        if(bundle==null){
            return;
        }

        if (bundle.containsKey("from_tr")) {
            fromTr = bundle.getBoolean("from_tr");
        }
        if (bundle.containsKey("from_book_webview")) {
            fromBookWebview = bundle.getBoolean("from_book_webview");
            // When arriving from the booking web view, each date recorded in BookingSession that
            // has a BookingPrefs entry is removed, and then the session's date list is cleared.
            if (fromBookWebview) {
                if (!ListUtils.isNullOrEmpty(BookingSession.getDates())) {
                    for (String date : BookingSession.getDates())
                        if (BookingPrefs.contains(date))
                            BookingPrefs.remove(date);
                    BookingSession.clearDates();
                }
            }
        }

        // TextUtils.isEmpty guards the equals call against a missing source.
        if (!TextUtils.isEmpty(bundle.getString("source")) && bundle.getString("source").equals("AddBooking")) {
            if (bundle.getSerializable("response") != null) {
                addBookingResponse = (AddBookingResponse) bundle.getSerializable("response");
                if (addBookingResponse != null && addBookingResponse.getBookingDetails() != null) {
                    bookingDetails = addBookingResponse.getBookingDetails();
                    orderId = bookingDetails.getOrderId();
                    restaurant = bookingDetails.getRestaurant();
                    // On this path polling starts only for restaurants with medio support, while
                    // the fetched-details path always calls schedulePolling; both still depend on
                    // the continue-polling flag.
                    if (restaurant.isMedioSupport()) {
                        schedulePolling();
                    }
                    if (listener != null) {
                        listener.onDataFetchedFromNetwork();
                    }
                }
            }
        } else if (bundle.getString("order_id") != null) {
            orderId = bundle.getString("order_id");
            bookingSource = bundle.getString("booking_source");
            fetchBookingDetails();
        }
    }

    @Override
    public void fetchFromCache(String params, Map<String, String> queryParams) {

    }

    @Override
    public void fetchFromNetwork(String params, Map<String, String> queryParams) {

    }

    /**
     * Clears released first, because schedulePolling refuses to queue anything while it is set.
     */
    @Override
    public void provideData() {
        released = false;
        loadFromBundle();
    }

    /**
     * Each call replaces detailsLoader, so release cancels only the latest request. On success the
     * booking and its restaurant are stored, the listener is told, and schedulePolling decides
     * whether to poll; onStop reports a failed fetch.
     */
    public void fetchBookingDetails() {
        detailsLoader = new BookingDetailsTask();
        detailsLoader.fetchDetails(orderId, bookingSource, new LifecycleListener() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onDataFetchStarted();
                }
            }

            @Override
            public void onUpdate(Object data) {
                // The cast assumes the task delivers a BookingDetails.
                bookingDetails = (BookingDetails) data;
                restaurant = bookingDetails.getRestaurant();
                if (listener != null) {
                    listener.onDataFetchedFromNetwork();
                }
                schedulePolling();
            }

            @Override
            public void onStop() {
                if (listener != null) {
                    listener.onDataFetchFailed();
                }
            }
        });
    }

    /**
     * Queues a single delayed run instead of a fixed-rate timer, so the next poll waits for the
     * previous response and each round can use a new frequency. For example, pollingFrequency 15
     * gives a delay of 15 * 1000L = 15000 ms, and the long literal keeps the product in long
     * arithmetic.
     */
    private void schedulePolling() {
        if (released) {
            return;
        }
        // Any value other than 1 ends polling and tears down the timer.
        if (bookingDetails.getContinuePolling() == 1) {
            polling = true;
            pollTask = new TimerTask() {
                @Override
                public void run() {
                    pollBookingStatus();
                }
            };
            if (pollTimer == null) {
                pollTimer = new Timer();
            }
            // Timer.schedule throws IllegalArgumentException for a negative delay, so
            // pollingFrequency must be zero or more.
            pollTimer.schedule(pollTask, bookingDetails.getPollingFrequency() * 1000L);
        } else {
            polling = false;
            if (pollTimer != null) {
                pollTimer.cancel();
                pollTimer.purge();
                pollTimer = null;
            }

            if (pollTask != null) {
                pollTask = null;
            }
        }
    }

    /**
     * Runs on the Timer's thread; enqueue makes the request asynchronous, and the response
     * callback decides whether to schedule again.
     */
    private void pollBookingStatus() {
        Call<BookingHistory> call = RetrofitProvider.createService(BookingAPIService.class).pollBooking(orderId,
                NetworkUtils.getLocaleParamsMap());
        call.enqueue(new LoggingCallback<BookingHistory>() {
            @Override
            public void onResponseImpl(@NonNull Call<BookingHistory> call,
                                       @NonNull Response<BookingHistory> response) {
                // An unsuccessful response, or one without a body, is handed to onFailure and
                // handled as a failure.
                if (!response.isSuccessful() || response.body() == null) {
                    onFailure(call, new Throwable());
                } else {
                    BookingHistory bookingHistory = response.body();
                    // A response with no bookings neither notifies the listener nor schedules
                    // again, so the polling chain ends there.
                    if (bookingHistory != null && bookingHistory.getBookings() != null && !bookingHistory.getBookings().isEmpty()) {
                        // Only the first booking is used, and only its status, polling and
                        // permission fields are copied into the held details; diner, party and
                        // restaurant data stay as first loaded. Copying continue-polling and
                        // frequency here is what lets the server stop the chain or change its
                        // timing.
                        BookingDetails bookingDetails = bookingHistory.getBookings().get(0);
                        BookingSummaryViewModel.this.bookingDetails.setStatus(bookingDetails.getStatus());
                        BookingSummaryViewModel.this.bookingDetails.setStatusColor(bookingDetails.getStatusColor());
                        BookingSummaryViewModel.this.bookingDetails.setStatusDescription(bookingDetails.getStatusDescription());
                        BookingSummaryViewModel.this.bookingDetails.setContinuePolling(bookingDetails.getContinuePolling());
                        BookingSummaryViewModel.this.bookingDetails.setPollingFrequency(bookingDetails.getPollingFrequency());
                        BookingSummaryViewModel.this.bookingDetails.setModifiable(bookingDetails.getModifiable());
                        BookingSummaryViewModel.this.bookingDetails.setModifiedFlag(bookingDetails.getModifiedFlag());
                        BookingSummaryViewModel.this.bookingDetails.setPastBookingFlag(bookingDetails.getPastBookingFlag());
                        BookingSummaryViewModel.this.bookingDetails.setCancellable(bookingDetails.getCancellable());

                        if (listener != null) {
                            listener.onDataFetchedFromNetwork();
                        }
                        schedulePolling();
                    }
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<BookingHistory> call, @NonNull Throwable t) {
                // A failure keeps the chain going, using the last known continue-polling flag and
                // frequency.
                schedulePolling();
            }
        });
    }

    /**
     * Replaces the held booking without touching restaurant or polling state; later polls copy
     * status fields into this new object.
     */
    public void setBookingDetails(BookingDetails bookingDetails) {
        this.bookingDetails = bookingDetails;
        if (listener != null) {
            listener.onDataFetchedFromNetwork();
        }
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public BookingDetails getBookingDetails() {
        return bookingDetails;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Server flags are integers, and only the value 1 counts as true.
     */
    public boolean isModifiable() {
        return bookingDetails.getModifiable() == 1;
    }

    public boolean isCancellable() {
        return bookingDetails.getCancellable() == 1;
    }

    public String getRestaurantPhone() {
        return restaurant.getPhone();
    }

    public String getRestaurantCuratedPhones() {
        return restaurant.getCuratedPhoneList();
    }

    public int getRestaurantId() {
        return restaurant.getId();
    }

    public String getRestaurantName() {
        return restaurant.getName();
    }

    /**
     * Unlike the restaurant getters above, this one allows a missing restaurant and returns an
     * empty string.
     */
    @NonNull
    public String getRestaurantLocality() {
        if (restaurant != null && !TextUtils.isEmpty(restaurant.getLocalityVerbose())) {
            return restaurant.getLocalityVerbose();
        }
        return "";
    }

    public String getRestaurantAddress() {
        return restaurant.getAddress();
    }

    /**
     * Reads the locality from the restaurant's location object, not the restaurant's own locality
     * field used by getRestaurantLocality.
     */
    public String getLocationName() {
        if (restaurant.getLocation() != null && !TextUtils.isEmpty(restaurant.getLocation().getLocalityVerbose())) {
            return restaurant.getLocation().getLocalityVerbose();
        }
        return "";
    }

    public String getBookingStatus() {
        return bookingDetails.getStatus();
    }

    public String getBookingStatusDescription() {
        return bookingDetails.getStatusDescription();
    }

    @NonNull
    public String getStatusLabel() {
        return BookingUtils.getBookingDateTimeText(bookingDetails);
    }

    @NonNull
    public String getPartySizeText() {
        return bookingDetails != null ? String.valueOf(bookingDetails.getPartySize()) : "";
    }

    @NonNull
    public String getDinerName() {
        if (bookingDetails != null) {
            return bookingDetails.getDinerFirstName() + " " + bookingDetails.getDinerLastName();
        }
        return "";
    }

    @NonNull
    public String getDinerPhoneNumber() {
        if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getDinerPhone())) {
            return bookingDetails.getDinerPhone();
        }
        return "";
    }

    @NonNull
    public String getBookingPreferencesText() {
        if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getBookingPreferences())) {
            return bookingDetails.getBookingPreferences();
        }
        return "";
    }

    public String getNotesText() {
        if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getNotes())) {
            return bookingDetails.getNotes();
        }
        return "";
    }

    /**
     * Adds a sign-off line. For example, message "  Table ready " and restaurant "Cafe" give
     * "Table ready", the platform line separator from %n, then "- the Cafe team", with both parts
     * trimmed.
     */
    @NonNull
    public String getRestaurantMessage() {
        if (bookingDetails != null) {
            String restaurantMessage = bookingDetails.getMessageFromRestaurant();
            String restaurantName = getRestaurantName();
            if (!TextUtils.isEmpty(restaurantMessage)) {
                return String.format("%s%n- the %s team", restaurantMessage.trim(), restaurantName.trim());
            }
        }
        return "";
    }

    /**
     * The share getters return "" when the share data or its field is missing, so callers can test
     * for emptiness instead of null.
     */
    @NonNull
    public String getShareDetailsText() {
        ShareDetailsData sharedText = bookingDetails.getShareDetailsData();
        if (sharedText == null) return "";
        String shareText = sharedText.getShareDetailsInfo();
        return TextUtils.isEmpty(shareText) ? "" : shareText;
    }

    @NonNull
    public String getSocialShareText() {
        ShareDetailsData sharedText = bookingDetails.getShareDetailsData();
        if (sharedText == null) return "";
        String shareText = sharedText.getShareDetailsInfoForSocial();
        return TextUtils.isEmpty(shareText) ? "" : shareText;
    }

    /**
     * A non-numeric flag is logged and mapped to -1. A null flag takes the same path, because
     * Integer.parseInt throws NumberFormatException for null.
     */
    private int parseModifiedFlag() {
        String modifiedFlag = bookingDetails.getModifiedFlag();
        int value;
        try {
            value = Integer.parseInt(modifiedFlag);
        } catch (NumberFormatException e) {
            CrashlyticsLogger.logCustomEvent("Invalid modifiable flag. Should be integer");
            value = -1;
        }
        return value;
    }

    /**
     * Maps the parsed flag: 2 or 4 gives 4, 3 gives 2, and 0, 1, -1 or any other value gives 1.
     */
    public int getModificationType() {
        int modifiedFlag = parseModifiedFlag();
        if (modifiedFlag == 2 || modifiedFlag == 4) {
            return 4;
        } else if (modifiedFlag == 3) {
            return 2;
        } else if (modifiedFlag == 0) {
            return 1;
        }
        return 1;
    }

    public String getBookingProviderImageUrl() {
        return TextUtils.isEmpty(bookingDetails.getBookingProviderImage()) ? "" : bookingDetails.getBookingProviderImage();
    }

    /**
     * Collects up to three localized labels in a fixed order and joins them with ", ". For
     * example, birthday plus first visit gives "<birthday>, <first visit>", with no trailing
     * separator because the last label is appended after the loop.
     */
    @NonNull
    public String getOccasionLabels() {
        boolean isBirthday = bookingDetails.getIsBirthday() == 1;
        boolean isAnniversary = bookingDetails.getIsAnniversary() == 1;
        boolean isFirstVisit = bookingDetails.getIsFirsttime() == 1;
        List<String> occasionLabels = new ArrayList<>(3);
        if (isBirthday) {
            occasionLabels.add(ResourceUtils.getString(R.string.birthday));
        }
        if (isAnniversary) {
            occasionLabels.add(ResourceUtils.getString(R.string.anniversary));
        }
        if (isFirstVisit) {
            occasionLabels.add(ResourceUtils.getString(R.string.first_visit));
        }

        int size = occasionLabels.size();
        if (size == 0) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < size - 1; i++) {
            text.append(occasionLabels.get(i));
            text.append(", ");
        }
        text.append(occasionLabels.get(size - 1));
        return text.toString();
    }

    @NonNull
    public String getRequestStatusText() {
        if (bookingDetails.getBookingRequestStatus() != null) {
            BookingRequestStatus bookingRequestStatus = bookingDetails.getBookingRequestStatus();
            if (!TextUtils.isEmpty(bookingRequestStatus.getRequestStatusText())) {
                return bookingRequestStatus.getRequestStatusText();
            }
        }
        return "";
    }

    @NonNull
    public String getRequestStatusDescription() {
        if (bookingDetails.getBookingRequestStatus() != null) {
            BookingRequestStatus bookingRequestStatus = bookingDetails.getBookingRequestStatus();
            if (!TextUtils.isEmpty(bookingRequestStatus.getRequestStatusDesc())) {
                return bookingRequestStatus.getRequestStatusDesc();
            }
        }
        return "";
    }

    /**
     * Uses the same mapping shape as getModificationType: icon type 2 gives 4, 1 gives 2, and 0,
     * any other value or a missing request status gives 1.
     */
    public int getRequestStatusIcon() {
        if (bookingDetails.getBookingRequestStatus() == null) {
            return 1;
        }
        int type = bookingDetails.getBookingRequestStatus().getRequestStatusIconType();
        if (type == 2) {
            return 4;
        } else if (type == 1) {
            return 2;
        } else if (type == 0) {
            return 1;
        }
        return 1;
    }

    /**
     * True only when the modified flag parses to 0 and the past-booking flag is not 1; an
     * unparseable flag becomes -1 and so gives false.
     */
    public boolean isEditable() {
        int modifiedFlag = parseModifiedFlag();
        return bookingDetails != null && modifiedFlag == 0 && bookingDetails.getPastBookingFlag() != 1 && parseModifiedFlag() != 2;
    }

    @NonNull
    public String getShareButtonText() {
        ShareDetailsData sharedText = bookingDetails.getShareDetailsData();
        if (sharedText == null) return "";
        String shareText = sharedText.getButtonText();
        return TextUtils.isEmpty(shareText) ? "" : shareText;
    }

    /**
     * Builds a new summary wrapper around the current restaurant on each call.
     */
    public RestaurantSummary getRestaurantModel() {
        return new RestaurantSummary(restaurant);
    }
}
