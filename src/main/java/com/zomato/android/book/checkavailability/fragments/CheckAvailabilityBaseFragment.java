/*
 * Abstract base fragment for a table-booking screen where the user picks a date, a guest count and
 * a time slot, then either submits a booking or continues to a guest-details screen. Slot data
 * lives in the shared TableFinderSlotManager singleton, and user details are read from
 * BookingPrefs, with the booking being modified taking precedence over the saved values. Each pick
 * flows through a chain of callbacks: the date callback notifies dateSelectionListener, and the
 * guest and time callbacks notify slotSelectionListener, which subclasses use to fill the next
 * list. The request under construction is kept in the static ZBaseBackActivity.bookingSession so
 * it survives across screens, and every submit reports back through bookingCallback. Calls must
 * run in a fixed order: onAttach resolves the host interfaces, onCreate reads the arguments and
 * builds the callbacks, and onViewInflated binds the views before any helper touches them and then
 * starts the subclass's fetchBookingData.
 */
package com.zomato.android.book.checkavailability.fragments;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.android.book.R;
import com.zomato.android.book.activities.AddBookingDetails;
import com.zomato.android.book.activities.ZBaseBackActivity;
import com.zomato.android.book.adapter.DealSlotAdapter;
import com.zomato.android.book.adapter.GuestNumberAdapter;
import com.zomato.android.book.tablefinder.TableFinderSlotManager;
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.checkavailability.diningpref.DiningPrefActivity;
import com.zomato.android.book.checkavailability.view.CheckAvailabilityView;
import com.zomato.android.book.checkavailability.view.CountProvider;
import com.zomato.android.book.checkavailability.view.ToolbarView;
import com.zomato.android.book.listeners.RefreshListener;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Conditions;
import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.models.DateSlot;
import com.zomato.android.book.models.Deal;
import com.zomato.android.book.models.Mapping;
import com.zomato.android.book.models.MedioDataModel;
import com.zomato.android.book.models.PartySlot;
import com.zomato.android.book.models.SlotSession;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.android.book.nitro.verification.NitroBookVerificationConstants;
import com.zomato.android.book.tasks.BookingRequest;
import com.zomato.android.book.tasks.BookingTrackingRequest;
import com.zomato.android.book.tasks.ModifyBookingRequest;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.android.book.util.BookingTracker;
import com.zomato.android.book.util.BookingUrls;
import com.zomato.android.book.util.BookingUtils;
import com.zomato.android.book.util.DateFormatter;
import com.zomato.android.book.verification.BookPhoneVerificationActivity;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.aerobar.LoadingAware;
import com.zomato.ui.android.animations.ProgressAnimation;
import com.zomato.ui.android.app.AppContextProvider;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewHolder;
import com.zomato.ui.android.nitro.userdetails.UserDetailsItem;
import com.zomato.ui.android.nitro.userdetails.UserDetailsViewHolder;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.call.CallDialer;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ObjectResultListener;
import com.zomato.zdatakit.interfaces.LifecycleListener;
import com.zomato.zdatakit.permissions.PermissionHelper;
import com.zomato.zdatakit.restaurantModals.DealSlot;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.utils.AppUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

/**
 * Subclasses must assign dateSelectionListener and slotSelectionListener before the date, guest or
 * time lists are built, because the callbacks created in setDateSlots, setDateSlotsFromDeal,
 * setPartySlots and setTimeSlots call those listeners without a null check.
 */
public abstract class CheckAvailabilityBaseFragment extends BaseViewStubFragment implements com.zomato.ui.android.baseClasses.BackPressConsumer {
    /**
     * Used by setPartySlots when no guest count has been chosen and the booking is not being
     * modified. It is compared as text against String.valueOf of each slot size, so it preselects
     * the slot whose size is exactly 2.
     */
    private final String DEFAULT_GUEST_COUNT = "2";

    /**
     * MIN_HOUR and MAX_HOUR bound the hour that setTimeSlots accepts when it auto-selects a slot.
     * The hour is the text before the first SEP_TIME, so "19:30:00" gives 19 and is accepted,
     * while an hour of 24 or more is skipped.
     */
    private final int MIN_HOUR = 0;
    private final int MAX_HOUR = 24;
    private final String SEP_TIME = ":";

    /**
     * Separator placed between the empty_slots message and the restaurant phone number in
     * showEmptySlotsMessage.
     */
    private String space = " ";

    protected View rootView;
    public SlotSession slotSession;
    protected NestedScrollView scrollView;

    /**
     * Both values start empty and are forwarded unchanged as the country_flag and available_deal
     * extras when goToGuestDetails opens AddBookingDetails.
     */
    protected String countryFlag = "";
    protected String availableDeal = "";

    /**
     * Set by readArguments. openBookingSummary, updateModifiedBooking and goToGuestDetails read it
     * without a null check, so those paths need the fragment to have been created with arguments.
     */
    protected Bundle arguments;

    /**
     * Receives the date model both when a date list is first built (the initial or booking date)
     * and whenever the user taps a date in the adapter built by setDateSlots.
     */
    protected interface DateSelectionListener {
        void onDateSelected(MedioDataModel model);
    }

    /**
     * onGuestSelected and onTimeSelected are called from the guest and time callbacks.
     * onDateChanged is called only from the date callback built in setDateSlotsFromDeal, the
     * deal-driven variant of the date list.
     */
    protected interface SlotSelectionListener {
        void onGuestSelected(PartySlot partySlot);
        void onTimeSelected(DealSlot slot);
        void onDateChanged(Date date);
    }

    /**
     * The declared order matters to trackSelection, whose switch falls through from later steps to
     * earlier ones. TIME therefore sends the most fields and DATE the fewest.
     */
    public enum TrackingStep {DATE, DATESLOTS, PARTY, TIME, SESSION}

    /**
     * guestSelectionDone is true only when setPartySlots could preselect a guest count, and
     * setTimeSlots enables Next only if it is true. detailsComplete and needsPhoneVerification are
     * recomputed by updatePersonalDetails on every refresh.
     */
    protected boolean guestSelectionDone = false;
    protected boolean detailsComplete = false, needsPhoneVerification = false;

    /**
     * Filled in by subclasses. When it is null, the Next button shows the confirm_booking label,
     * the additional-request field stays visible and no verification or source extras are passed
     * to AddBookingDetails.
     */
    protected ConfigResponse bookConfig;

    /**
     * Resolved in onAttach from the host activity. A null actionBarHost switches the screen to its
     * embedded mode: the toolbar is hidden, the page header has no title, the button margin
     * follows buttonLayoutLiveData, and lists use smoothScrollToPosition instead of centring by
     * pixel offset.
     */
    @Nullable
    protected ToolbarView actionBarHost;
    @Nullable
    protected CheckAvailabilityView bookingHost;
    /**
     * Set by setDateSlots or setDateSlotsFromDeal, depending on which one ran last.
     * restorePreviousBooking invokes it directly, so one of them must have run first.
     */
    protected ObjectResultListener dateCallback;
    protected LifecycleListener bookingCallback;
    protected ObjectResultListener timeCallback, guestCallback;
    /**
     * Built once in onCreate by initSlotCallback and handed to every DealSlotAdapter. It is called
     * when an unavailable slot is picked.
     */
    protected DealSlotAdapter.DealSelectListener slotBookingCallback;

    /**
     * Its trimmed text becomes the booking notes in submitBooking and updateModifiedBooking.
     */
    private ZEditTextFinal requestEditText;

    /**
     * Comes from a host that implements LoadingAware. observeButtonLayout reads it only when there
     * is no toolbar host.
     */
    private LiveData<Boolean> buttonLayoutLiveData;

    /**
     * Loaded from BookingPrefs by loadSavedUser and trimmed in refreshViews. The three occasion
     * flags hold 1 for checked and 0 for unchecked.
     */
    private String userName, userPhone, userEmail;
    private boolean phoneVerified;
    private int birthdayFlag, anniversaryFlag, firstTimeFlag;
    private String notes;
    /**
     * Both updatePersonalDetails and updateDiningPref assign this field, so it holds whichever row
     * was bound last.
     */
    private UserDetailsViewHolder detailsRow;
    protected LinearLayout personalDetailsLayout;
    /**
     * Created in onCreate before readArguments. Its selected option ids go into every booking
     * request, and a change to the selection rebinds the dining-preference row through
     * onSelectionUpdated.
     */
    protected DiningPreferenceManager diningPrefHelper;

    /**
     * Reads the restaurant and the three flow flags. In modify mode it also reads booking_details,
     * the mapping, and the notes and occasion flags. A missing boolean key reads as false. Notes
     * and occasion flags are copied only when the booking has non-empty notes; otherwise the flags
     * keep their default of 0.
     */
    protected void readArguments() {
        arguments = getArguments();
        if (arguments != null) {
            if (arguments.getSerializable("res") != null) {
                restaurant = (Restaurant2) arguments.getSerializable("res");
            }

            isModifying = arguments.getBoolean("modify");
            isReserveAgain = arguments.getBoolean("reserve_again");
            isTableFinderFlow = arguments.getBoolean("table_finder_flow");

            if (isModifying) {
                // Writes the static screen name, so anything else that reads
                // CheckAvailabilityActivity.screenName after this point sees the modify-booking
                // value. This instance's copy is updated to match.
                CheckAvailabilityActivity.screenName = "Modify Booking V2- First View";
                screenName = CheckAvailabilityActivity.screenName;
                bookingDetails = (BookingDetails) arguments.getSerializable("booking_details");

                // The mapping is taken over only when it carries a name. submitBooking,
                // updateModifiedBooking and trackSelection send the mapping name and value only
                // when the field is non-null.
                if (bookingDetails.getMapping() != null && bookingDetails.getMapping().getName() != null) {
                    mapping = bookingDetails.getMapping();
                }
                if (bookingDetails != null && !TextUtils.isEmpty(bookingDetails.getNotes())) {
                    notes = bookingDetails.getNotes();
                    birthdayFlag = bookingDetails.getIsBirthday();
                    anniversaryFlag = bookingDetails.getIsAnniversary();
                    firstTimeFlag = bookingDetails.getIsFirsttime();
                }
            }
        }
    }

    protected String countryCode;
    protected BookingDetails bookingDetails;

    /**
     * The guest-count options for the chosen date. Subclasses fill this list, and setPartySlots
     * and setPartySlotsNoAutoSelect render it.
     */
    protected ArrayList<PartySlot> partySlots;
    protected RecyclerView dateRecycler, guestRecycler, timeRecycler;
    protected NitroTextView dateHeader, guestHeader, timeHeader;
    protected NitroTextView dateEmptyView, guestEmptyView, timeEmptyView;

    protected ObjectResultListener partySlotCallback;
    /**
     * selectedDateKey and selectedTime are the values sent as the request date and time. The date
     * callback resets selectedTime to empty, and the time callbacks set it from DealSlot.getTime,
     * for example "19:30:00". displayTime is the slot's human-readable label.
     */
    protected String selectedDateKey = "";
    protected String selectedTime = "";
    protected String displayTime = "";
    protected Date selectedDate;

    /**
     * A null dealKey means no deal filter. The date and guest lists then scroll to the first slot
     * whose status is 1 instead of the first slot that lists this key.
     */
    protected String dealKey = null;
    protected Deal deal;
    /**
     * Set by showErrorView. resetSelection does nothing until this is true.
     */
    protected boolean errorShown = false;

    /**
     * -1 means no guest count is chosen. setDateSlots's callback resets it to -1 on each date
     * pick, and the request classes receive it as text, so an unselected count goes out as "-1".
     */
    protected int partySize = -1;
    protected int selectedSlotIndex = -1;

    /**
     * The shared TableFinderSlotManager singleton, assigned in bindViews. Its date slots, deals
     * and selected deal slot are read and mutated here and are visible to other screens using the
     * same instance.
     */
    protected TableFinderSlotManager slotCache;

    protected ArrayList<Conditions> conditions;

    /**
     * dimmiNotes is shown by showDimmiNotes and forwarded as note_dimmi only when non-empty.
     * sessionKey is copied into booking requests and into SESSION-or-later tracking calls.
     */
    protected String sessionKey = "", dimmiNotes = "";
    protected boolean pendingSession = false;

    protected RelativeLayout loaderLayout;
    protected ZUKButton nextButton;

    protected GoogleApiClient googleApiClient;

    /**
     * Captured from the static value when the fragment is constructed. In modify mode
     * readArguments replaces it, and it labels every tracking call.
     */
    protected String screenName = CheckAvailabilityActivity.screenName;
    Restaurant2 restaurant;
    protected Mapping mapping;
    int countryId;
    boolean isModifying = false, hasOccasions;
    boolean isTableFinderFlow = false;
    boolean isReserveAgain = false;
    boolean errorFlag = false;

    /**
     * Remembered selections that survive a rebuild of the time and guest lists. setTimeSlots
     * matches selectedTimeKey exactly against slot times, and setPartySlots matches
     * selectedPartyKey against String.valueOf of slot sizes, so a key of "4" reselects the size-4
     * slot.
     */
    public String selectedTimeKey = "";
    public String selectedPartyKey = "";

    protected SlotSelectionListener slotSelectionListener;
    protected DateSelectionListener dateSelectionListener;

    /**
     * Host capabilities are discovered by instanceof checks. The TimeEmptyListener cast is
     * unchecked, so a host that implements CheckAvailabilityView must also implement
     * TimeEmptyListener. It is assigned only while still null, so a later attach keeps the first
     * listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CheckAvailabilityView) {
            bookingHost = (CheckAvailabilityView) context;
        }

        if (context instanceof ToolbarView) {
            actionBarHost = (ToolbarView) context;
        }

        if (timeEmptyListener == null && bookingHost != null) {
            timeEmptyListener = (TimeEmptyListener) bookingHost;
        }

        // The host's loading LiveData is read here because observeButtonLayout runs before the
        // view-state observers are set up.
        if(context instanceof LoadingAware)
            buttonLayoutLiveData = ((LoadingAware) context).isLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved dates are cleared before anything else so that this screen starts without dates
        // left from an earlier visit.
        BookingPrefs.clearSavedDates();
        initDiningPrefHelper();

        readArguments();

        // restaurant comes from the res argument and is dereferenced here, so the fragment needs
        // that argument. The App Indexing client is built only when the restaurant carries index
        // data, and every later indexing call checks that the client is non-null.
        if (restaurant.getBookIndexData() != null && getContext() != null) {
            googleApiClient = new GoogleApiClient.Builder(getContext()).addApi(AppIndex.APP_INDEX_API).build();
        }

        initSlotCallback();
        initBookingCallback();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_check_availability;
    }

    /**
     * bindViews must run before observeButtonLayout and refreshUserDetails, because both use
     * nextButton and the looked-up views. Data is fetched only with a network connection;
     * otherwise the no-content view offers a retry.
     */
    @Override
    public void onViewInflated(View viewStub, Bundle savedInstanceState) {
        this.rootView = viewStub;

        if (actionBarHost != null) {
            actionBarHost.setUpNewActionBarFromXml((Toolbar) rootView.findViewById(R.id.check_availability_toolbar), "", false, 0);
        } else {
            rootView.findViewById(R.id.check_availability_toolbar).setVisibility(View.GONE);
        }

        bindViews();
        observeButtonLayout();
        refreshUserDetails(false);

        if(googleApiClient != null) {
            googleApiClient.connect();
            setAppIndexing(true);
        }

        if (NetworkUtils.isNetworkConnectedGlobal()){
            fetchBookingData();
        }
        else {
            showNoContent();
        }
    }

    /**
     * Shows the offline empty state (type 0). A refresh tap fetches and hides the view only when
     * the network is back; otherwise the view stays and the tap has no effect.
     */
    protected void showNoContent() {
        final View noContentContainer = rootView.findViewById(R.id.no_content_container);
        noContentContainer.setVisibility(View.VISIBLE);
        final NoContentView noContentView = (NoContentView) rootView.findViewById(R.id.no_content);
        noContentView.setNoContentViewType(0);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkConnectedGlobal()) {
                    fetchBookingData();
                    noContentView.setVisibility(View.GONE);
                    noContentContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Ends the indexing action before disconnecting, mirroring the connect-then-start order used
     * in onViewInflated.
     */
    @Override
    public void onDestroyView() {
        if(googleApiClient != null) {
            setAppIndexing(false);
            googleApiClient.disconnect();
        }

        super.onDestroyView();
    }

    /**
     * Starts or ends the App Indexing view action for the restaurant's book-index data. Any
     * Throwable from building or reporting the action is logged and swallowed, so indexing
     * failures never reach the lifecycle methods that call this.
     */
    protected void setAppIndexing(boolean start) {
        try {
            if (restaurant != null && restaurant.getBookIndexData() != null) {
                Action viewAction = UiUtils.buildViewAction(restaurant.getBookIndexData());
                if(viewAction != null) {
                    if (start) {
                        AppIndex.AppIndexApi.start(googleApiClient, viewAction);
                    } else {
                        AppIndex.AppIndexApi.end(googleApiClient, viewAction);
                    }
                }
            }
        }
        catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Of all the manager's events, only onSelectionUpdated has an effect: it rebinds the
     * dining-preference row so that the summary text reflects the new selection.
     */
    private void initDiningPrefHelper() {
        diningPrefHelper = new DiningPreferenceManager(new DiningPreferenceManager.DiningPreferenceListener() {
            @Override
            public void onDataFetchStarted() {}

            @Override
            public void onDataFetchFailed() {}

            @Override
            public void onDataFetchedFromCache() {}

            @Override
            public void onDataFetchedFromNetwork() {}

            @Override
            public void onPreferencesLoaded() {
            }

            @Override
            public void onPreferencesFailed() {
            }

            @Override
            public void onSelectionUpdated() {
                updateDiningPref();
            }
        });
    }

    /**
     * Shared by both submitBooking and updateModifiedBooking. onStart shows the click-absorbing
     * overlay and puts Next into its loading state, and onStop undoes both and shows a
     * network-error toast.
     */
    private void initBookingCallback() {
        bookingCallback = new LifecycleListener() {
            @Override
            public void onStart() {
                setDummyVisible(true);
                setButtonLoading(true);
            }

            @Override
            public void onUpdate(Object data) {
                // A result that arrives after the fragment has been detached is ignored, because
                // the dialog and navigation below need a live activity.
                if (data == null || !isAdded())
                    return;

                AddBookingResponse response = (AddBookingResponse) data;
                // A null status returns early, which leaves the overlay and the loading state
                // exactly as onStart set them.
                if (response.getStatus() == null) {
                    return;
                }

                // Only the exact status "success" counts as success; it clears any host error and
                // opens the summary. Any other status shows the server message, or the generic
                // try-again text when the message is empty, in a dialog that cannot be dismissed
                // by tapping outside. Only its OK button removes the overlay and the loading
                // state.
                if (response.getStatus().equals("success")) {
                    if (bookingHost != null)
                        bookingHost.showErrorRes(-1);
                    openBookingSummary(response);
                } else {
                    String message = response.getMessage();
                    if (message == null || message.isEmpty()) {
                        message = ResourceUtils.getString(R.string.error_try_again);
                    }
                    String ok = ResourceUtils.getString(R.string.ok);
                    new CustomDialog.Builder(getActivity())
                            .setMessage(message)
                            .setPositiveButtonText(ok)
                            .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                    setDummyVisible(false);
                                    setButtonLoading(false);
                                }

                                @Override
                                public void onNegativeButtonClicked(CustomDialog customDialog) {

                                }
                            })
                            .show()
                            .setCancelable(false);
                }
            }

            @Override
            public void onStop() {
                setDummyVisible(false);
                setButtonLoading(false);

                AppUtils.showNetworkErrorToast();
            }
        };
    }

    /**
     * Launches NitroBookingSummaryActivity with the restaurant, the response and the modify flag,
     * marking from_tr when the source argument equals "from_tr". It then finishes the host and
     * clears the static booking session, so the next booking starts from a fresh request.
     */
    private void openBookingSummary(AddBookingResponse response) {
        Intent intent = new Intent(AppContextProvider.getContext(), NitroBookingSummaryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("source", "AddBooking");

        boolean fromTr = false;
        if (arguments.containsKey("source") && !TextUtils.isEmpty(arguments.getString("source")) && arguments.getString("source").equals("from_tr")) {
            fromTr = true;

        }

        if (fromTr) {
            intent.putExtra("from_tr", true);
        }

        intent.putExtra("res", restaurant);
        intent.putExtra("response", response);
        intent.putExtra("modify", isModifying);
        startActivity(intent);
        if (bookingHost != null) {
            bookingHost.finishView();
        }
        ZBaseBackActivity.bookingSession = null;
    }

    /**
     * Looks up every view the helpers use. The time-empty text forwards taps to timeEmptyListener.
     * Next starts disabled and is enabled only by a preselection or a pick in the guest and time
     * lists.
     */
    protected void bindViews() {
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);

        dateRecycler = (RecyclerView) rootView.findViewById(R.id.rv_dates);
        guestRecycler = (RecyclerView) rootView.findViewById(R.id.rv_guests);
        timeRecycler = (RecyclerView) rootView.findViewById(R.id.rv_timeslots);

        dateHeader = (NitroTextView) rootView.findViewById(R.id.tv_date_header);
        guestHeader = (NitroTextView) rootView.findViewById(R.id.tv_guest_header);
        timeHeader = (NitroTextView) rootView.findViewById(R.id.tv_time_header);

        dateEmptyView = (NitroTextView) rootView.findViewById(R.id.tv_date_empty);
        guestEmptyView = (NitroTextView) rootView.findViewById(R.id.tv_guest_empty);
        timeEmptyView = (NitroTextView) rootView.findViewById(R.id.tv_time_empty);
        if(timeEmptyView != null) {
            timeEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(timeEmptyListener != null) {
                        timeEmptyListener.onTimeEmptyClicked();
                    }
                }
            });
        }
        loaderLayout = (RelativeLayout) rootView.findViewById(R.id.layout_loader);

        nextButton = (ZUKButton) rootView.findViewById(R.id.button_next);

        slotCache = TableFinderSlotManager.getInstance();

        personalDetailsLayout = (LinearLayout) rootView.findViewById(R.id.request_and_personal_details_layout);
        requestEditText = (ZEditTextFinal) rootView.findViewById(R.id.request_et);

        setNextEnabled(false);
    }

    /**
     * Invoked when the adapter reports a slot that cannot be booked online. A restaurant without a
     * phone gets an informational dialog; otherwise the positive button dismisses the dialog and
     * starts a call through showCallDialog.
     */
    private void initSlotCallback() {
        slotBookingCallback = new DealSlotAdapter.DealSelectListener() {
            @Override
            public void onDealSelected(DealSlot dealSlot) {
                if (TextUtils.isEmpty(restaurant.getPhone()) && getActivity() != null) {
                    new CustomDialog.Builder(getActivity())
                            .setTitle(R.string.book_kit_time_slot_unavailable)
                            .setMessage(R.string.book_kit_time_slot_unavailable_desc)
                            .setPositiveButtonText(R.string.ok)
                            .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }

                                @Override
                                public void onNegativeButtonClicked(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }
                            })
                            .show();
                } else if (getActivity() != null) {
                    new CustomDialog.Builder(getActivity())
                            .setTitle(R.string.book_kit_time_slot_unavailable)
                            .setMessage(R.string.book_kit_time_slot_unavailable_desc)
                            .setPositiveButtonText(R.string.dialog_call)
                            .setNegativeButtonText(R.string.dialog_cancel)
                            .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                    showCallDialog(restaurant.getPhone(), restaurant.getId());
                                }

                                @Override
                                public void onNegativeButtonClicked(CustomDialog customDialog) {
                                    customDialog.dismiss();
                                }
                            })
                            .show();
                }
            }
        };
    }

    /**
     * Applies only in embedded mode. A true value from the host gives the smaller bottom margin,
     * while false, null or no LiveData at all gives the larger one. The observer is bound to this
     * fragment's lifecycle, so it stops when the fragment is destroyed.
     */
    private void observeButtonLayout() {
        if(actionBarHost != null) return;

        if(buttonLayoutLiveData != null) {
            Observer<Boolean> observer = new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean isLarge) {
                    onLayoutChanged(isLarge);
                }

                public void onLayoutChanged(@Nullable Boolean isLarge) {
                    if(isLarge == null) {
                        applyLargeButtonMargin();
                        return;
                    }

                    if (isLarge) {
                        applySmallButtonMargin();
                    } else {
                        applyLargeButtonMargin();
                    }
                }
            };

            buttonLayoutLiveData.observe(this, observer);
        } else {
            applyLargeButtonMargin();
        }
    }

    /**
     * Bottom margin is the small dimension plus the parent's count. For example, a 48 px dimension
     * with a count of 16 gives a 64 px margin.
     */
    private void applySmallButtonMargin() {
        ViewGroup.MarginLayoutParams nextButtonLayoutParams = (ViewGroup.MarginLayoutParams) nextButton.getLayoutParams();
        nextButtonLayoutParams.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.new_zbutton_small_width) + getButtonBottomMargin();
        nextButton.setLayoutParams(nextButtonLayoutParams);
    }

    /**
     * Same calculation as applySmallButtonMargin but based on the larger dimension.
     */
    private void applyLargeButtonMargin() {
        ViewGroup.MarginLayoutParams nextButtonLayoutParams = (ViewGroup.MarginLayoutParams) nextButton.getLayoutParams();
        nextButtonLayoutParams.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.red_container_width) + getButtonBottomMargin();
        nextButton.setLayoutParams(nextButtonLayoutParams);
    }

    /**
     * Adds the parent CountProvider's count as extra pixels, or 0 when no parent provides one.
     */
    private int getButtonBottomMargin() {
        CountProvider countProvider = getFromParent(CountProvider.class);
        return countProvider != null ? countProvider.getCount() : 0;
    }

    /**
     * With retain false in modify mode, the booking's diner details replace the saved ones.
     * Passing true keeps what was just saved, as after returning from the details or verification
     * screens.
     */
    private void refreshUserDetails(boolean retain) {
        loadSavedUser(retain);
        refreshViews();
    }

    /**
     * Values start from BookingPrefs, with empty defaults. In modify mode without retain, the
     * diner's first and last names are joined with a space, and the email, country code and
     * country id come from the booking.
     */
    private void loadSavedUser(boolean retain) {
        userName = BookingPrefs.getString("book_user_name", "");
        userPhone = BookingPrefs.getString("book_user_phone", "");
        userEmail = BookingPrefs.getString("book_user_email", "");
        phoneVerified = BookingPrefs.getBoolean("book_user_phone_verified", false);

        // User saved details may take precedence over data obtained from modify booking
        if (isModifying && !retain) {
            userName = String.format("%s %s", bookingDetails.getDinerFirstName(), bookingDetails.getDinerLastName());
            userEmail = bookingDetails.getDinerEmail();

            final String bookingUserPhone = bookingDetails.getDinerPhone();
            // When the booking's phone differs from the saved one, the saved verification is
            // cleared both in memory and in prefs. For example, a verified saved phone "9000" and
            // a booking phone "9111" leave userPhone "9111" with phoneVerified false.
            if (!userPhone.equals(bookingUserPhone)) {
                userPhone = bookingUserPhone;
                if (phoneVerified) {
                    BookingPrefs.putBoolean("book_user_phone_verified", false);
                    phoneVerified = false;
                }
            }

            countryCode = bookingDetails.getDinerCountryCodeNumeric();
            countryId = bookingDetails.getDinerCountryIdNumeric();
        }
    }

    /**
     * Trims first, because the emptiness checks below treat whitespace-only values as present.
     * updatePersonalDetails must run before setPageHeader and setNextButton, since both read the
     * detailsComplete flag and the fields it checks.
     */
    private void refreshViews() {
        userName = userName.trim();
        userPhone = userPhone.trim();
        userEmail = userEmail.trim();

        updatePersonalDetails();
        setPageHeader();
        setNextButton();
        setOccasionViews();
        setRequestViews();
        updateDiningPref();
        setDummyVisible(false);
    }

    /**
     * In embedded mode the header is bound without a title. Otherwise the title priority is:
     * reserve for the table-finder flow or complete details, then modify booking, then the
     * step-one date and time title.
     */
    private void setPageHeader() {
        PageHeaderViewHolder holder = new PageHeaderViewHolder(rootView.findViewById(R.id.page_header_layout));
        NitroPageHeaderItem pageHeaderData = new NitroPageHeaderItem();

        if (actionBarHost == null) {
            holder.bindData(pageHeaderData);
            return;
        }

        if (isTableFinderFlow || detailsComplete) {
            pageHeaderData.setPageTitle(ResourceUtils.getString(R.string.reserve));
        } else if (isModifying) {
            pageHeaderData.setPageTitle(ResourceUtils.getString(R.string.modify_booking));
        } else {
            pageHeaderData.setPageTitle(ResourceUtils.getString(R.string.book_step_1_2__select_date_time));
        }

        holder.bindData(pageHeaderData);
    }

    /**
     * Label priority is the table-finder flow, then missing details (Next plus an add-details
     * hint), then the config's own heading and subheading, then confirm booking. Each call sets a
     * fresh click listener that delegates to the subclass's onNextClicked.
     */
    private void setNextButton() {
        if (isTableFinderFlow) {
            nextButton.setButtonPrimaryText(ResourceUtils.getString(R.string.book_next));
        } else if (hasMissingDetails()) {
            nextButton.setButtonPrimaryText(ResourceUtils.getString(R.string.book_next));
            nextButton.setButtonSubText(ResourceUtils.getString(R.string.book_add_personal_details));
        } else if (bookConfig != null) {
            nextButton.setButtonPrimaryText(bookConfig.getBookButtonHeading());
            nextButton.setButtonSubText(bookConfig.getBookButtonSubheading());
        } else {
            nextButton.setButtonPrimaryText(ResourceUtils.getString(R.string.confirm_booking));
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClicked();
            }
        });
    }

    /**
     * Checks presence only. Phone verification is tracked separately by updatePersonalDetails.
     */
    private boolean hasMissingDetails() {
        return TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(userEmail);
    }

    /**
     * Both the visibility and the check marks come from state: hasOccasions shows or hides the
     * section, and each flag equal to 1 checks its label.
     */
    private void setOccasionViews() {
        int visibility = hasOccasions ? View.VISIBLE : View.GONE;
        rootView.findViewById(R.id.spl_occasion_header).setVisibility(visibility);
        rootView.findViewById(R.id.spl_occasion_options).setVisibility(visibility);
        ZCheckLabel birthdayView = (ZCheckLabel) rootView.findViewById(R.id.spl_occasion_birthday);
        ZCheckLabel anniversaryView = (ZCheckLabel) rootView.findViewById(R.id.spl_occasion_anniversary);
        ZCheckLabel firstVisitView = (ZCheckLabel) rootView.findViewById(R.id.spl_occasion_first_time);

        birthdayView.setChecked(birthdayFlag == 1);
        anniversaryView.setChecked(anniversaryFlag == 1);
        firstVisitView.setChecked(firstTimeFlag == 1);
    }

    /**
     * The request field is visible when there is no config or the config requires additional
     * requests. Saved notes are written only when non-empty, so text already typed is not cleared.
     */
    private void setRequestViews() {
        if (isTableFinderFlow) {
            personalDetailsLayout.setVisibility(View.GONE);
        } else {
            personalDetailsLayout.setVisibility(View.VISIBLE);
            int visibility = bookConfig != null && bookConfig.isAdditionalRequestRequired() || bookConfig == null ? View.VISIBLE : View.GONE;
            rootView.findViewById(R.id.request_header).setVisibility(visibility);
            requestEditText.setVisibility(visibility);
            if (!TextUtils.isEmpty(notes)) {
                requestEditText.setText(notes);
            }
        }
    }

    /**
     * Details are complete only with a name, phone, email and a verified phone.
     * needsPhoneVerification is true when name and email exist but the phone is empty or
     * unverified; for example, a name and email with an unverified phone gives false and true.
     */
    private void updatePersonalDetails() {
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userEmail) && phoneVerified) {
            detailsComplete = true;
            needsPhoneVerification = false;
        } else {
            detailsComplete = false;
            needsPhoneVerification = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userEmail) &&
                    (TextUtils.isEmpty(userPhone) || !phoneVerified);
        }

        View personalDetailsLayout = rootView.findViewById(R.id.personal_details_layout);
        // The row needs only a name and an email, so the subtitle can read "A B, " when there is
        // no phone. Tapping it opens guest details without the verification step.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userEmail)) {
            personalDetailsLayout.setVisibility(View.VISIBLE);
            UserDetailsItem item = new UserDetailsItem(ResourceUtils.getString(R.string.book_personal_details),
                    userName + ", " + userPhone, userEmail, false);
            detailsRow = new UserDetailsViewHolder(personalDetailsLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToGuestDetails(false);
                }
            });
            detailsRow.bind(item);
        } else {
            personalDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The section is hidden when the manager has no questions. Otherwise it shows the selected
     * options, logs a tap event and opens DiningPrefActivity with the current preference. The
     * chosen ids come back through the chosen_dining_option extra handled in onActivityResult for
     * request code 83.
     */
    private void updateDiningPref() {
        if (!diningPrefHelper.hasQuestions()) {
            rootView.findViewById(R.id.dining_pref_layout).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.dining_pref_layout).setVisibility(View.VISIBLE);
            UserDetailsItem item = new UserDetailsItem(ResourceUtils.getString(R.string.book_kit_seating_preferences),
                    diningPrefHelper.getSelectedOptionsText(), "", false);
            detailsRow = new UserDetailsViewHolder(rootView.findViewById(R.id.dining_pref_layout), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String source = "check_availability_page";
                    String network = "seating_preference_page";
                    String eventType = "button_tap";
                    JumboManager.trackScreenEvent(network, source, "", "", eventType);
                    DiningPrefActivity.start(CheckAvailabilityBaseFragment.this, diningPrefHelper.getDiningPreference());
                }
            });
            detailsRow.bind(item);
        }
    }

    /**
     * Reads the checkboxes into the flags just before a request is built. With occasions disabled
     * it zeroes all three flags, discarding any values copied from the booking in readArguments.
     */
    private void readOccasionFlags() {
        if (!hasOccasions) {
            birthdayFlag = 0;
            anniversaryFlag = 0;
            firstTimeFlag = 0;
        } else {
            ZCheckLabel birthdayView = (ZCheckLabel) rootView.findViewById(R.id.spl_occasion_birthday);
            ZCheckLabel anniversaryView = (ZCheckLabel) rootView.findViewById(R.id.spl_occasion_anniversary);
            ZCheckLabel firstVisitView = (ZCheckLabel) rootView.findViewById(R.id.spl_occasion_first_time);

            birthdayFlag = birthdayView.isChecked() ? 1 : 0;
            anniversaryFlag = anniversaryView.isChecked() ? 1 : 0;
            firstTimeFlag = firstVisitView.isChecked() ? 1 : 0;
        }
    }

    /**
     * Shows a non-cancellable bottom sheet whose bar fills from 0 to 1 over 5000 ms. When the
     * animation ends, the sheet hides and the subclass's onBookingAnimationEnd runs. Without a
     * network connection only a toast appears and nothing is scheduled.
     */
    protected final void showBookingProgress() {
        if (!NetworkUtils.isNetworkConnectedGlobal()) {
            AppUtils.showNetworkErrorToast();
            return;
        }

        final ZBottomSheetHouse bottomSheet = (ZBottomSheetHouse) getView().findViewById(R.id.check_availability_bottom_house_sheet);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.cart_bottom_sheet_layout, null);
        final ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.cancel_progress_view);
        ZTextButton cancelButton = (ZTextButton) contentView.findViewById(R.id.cancel_progress_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button restores touch interception and hides the sheet.
                bottomSheet.setInterceptContentTouch(true);
                bottomSheet.hide();
            }
        });
        NitroTextView progressTitle = (NitroTextView) contentView.findViewById(R.id.pay_amount_text);
        progressTitle.setText(ResourceUtils.getString(R.string.book_wait_while_booking_confirmed));

        NitroTextView progressText = (NitroTextView) contentView.findViewById(R.id.sending_order_tv);
        progressText.setText(ResourceUtils.getString(R.string.book_sending_your_booking));

        bottomSheet.setCancellable(false);
        bottomSheet.setInterceptContentTouch(false);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomSheet.showContent(contentView);

        final ProgressAnimation animation = new ProgressAnimation(progressBar, 0, 1);
        animation.setDuration(5000);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomSheet.hide();
                onBookingAnimationEnd();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Resetting progress to 0 means the bar starts empty even if the sheet was shown before.
        progressBar.setProgress(0);

        // Delay the start of the animation.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.startAnimation(animation);
            }
        }, 30);
    }

    /**
     * Builds or updates the shared BookingRequest from the current selections and user details and
     * submits it, with results going to bookingCallback. A new request takes the country and deal
     * from this fragment, while a reused session keeps those values from the earlier step. All
     * fields after that point are overwritten from current state.
     */
    protected final void submitBooking() {
        readOccasionFlags();

        // The name is split with BookingUtils into everything but the last word and the last word,
        // and the results are sent as first and last name.
        String firstName = BookingUtils.removeLastWord(userName);
        String lastName = BookingUtils.getLastWord(userName);
        String request = requestEditText.getText().trim();

        // The static session is shared with AddBookingDetails through goToGuestDetails, so fields
        // it has set persist unless they are overwritten below.
        BookingRequest call = ZBaseBackActivity.bookingSession;
        if (call == null) {
            call = new BookingRequest();
            call.setCountryCode(countryCode);
            call.setCountryId(countryId);
            call.setDealId(dealKey);

        }
        call.setPhone(userPhone);
        call.setFirstName(firstName);
        call.setLastName(lastName);
        call.setEmail(userEmail);
        call.setDate(selectedDateKey);
        call.setTime(selectedTime);
        call.setRestaurantId(Integer.toString(restaurant.getId()));
        call.setPartySize(Integer.toString(partySize));
        call.setNotes(request);
        call.setSessionKey(sessionKey);
        call.setMedioSupport(restaurant.isMedioSupport());
        call.setSelectedOptionIds(diningPrefHelper.getSelectedOptionIds());
        call.setBirthday(birthdayFlag);
        call.setAnniversary(anniversaryFlag);
        call.setFirstTime(firstTimeFlag);

        if (mapping != null) {
            call.setMappingName(mapping.getName());
            call.setMappingValue(mapping.getOptionValue());
        }

        // Set callback
        call.setCallback(bookingCallback);
        call.submit();

        BookingTracker.trackRestaurantButton(getContext(), restaurant, "reserveTable", screenName);
    }

    /**
     * Submits a ModifyBookingRequest only when the modify argument is set; otherwise nothing
     * happens. The restaurant id, deal id and order id come from the stored booking rather than
     * from the current selection, and the session key is not sent.
     */
    protected final void updateModifiedBooking() {
        boolean isModifying = arguments.getBoolean("modify");
        if (isModifying) {
            String notes = this.requestEditText.getText().trim();
            readOccasionFlags();
            String firstName = BookingUtils.removeLastWord(this.userName);
            String lastName = BookingUtils.getLastWord(this.userName);

            ModifyBookingRequest call = new ModifyBookingRequest();
            call.setFirstName(firstName);
            call.setLastName(lastName);
            call.setEmail(this.userEmail);
            call.setTime(this.selectedTime);
            call.setDate(this.selectedDateKey);
            call.setPartySize(Integer.toString(this.partySize));
            call.setNotes(notes);
            call.setBirthday(this.birthdayFlag);
            call.setAnniversary(this.anniversaryFlag);
            call.setFirstTime(this.firstTimeFlag);
            call.setSelectedOptionIds(diningPrefHelper.getSelectedOptionIds());
            call.setPhone(this.userPhone);
            call.setCountryCode(this.countryCode);
            call.setCountryId(this.countryId);
            call.setRestaurantId(Integer.toString(this.bookingDetails.getResId()));
            call.setDealId(this.bookingDetails.getDealId());
            call.setMedioSupport(this.restaurant.isMedioSupport());
            call.setOrderId(this.bookingDetails.getOrderId());

            if (this.mapping != null) {
                call.setMappingName(this.mapping.getName());
                call.setMappingValue(this.mapping.getOptionValue());
            }
            call.setCallback(bookingCallback);
            call.submit();
        }
    }

    /**
     * With the flag set and the phone unverified, this starts BookPhoneVerificationActivity for
     * request code 300. Otherwise it fills the shared BookingRequest with the selections and opens
     * AddBookingDetails. Occasion flags are read first so that both paths see the current
     * checkboxes.
     */
    protected final void goToGuestDetails(boolean callPhoneVerification) {
        readOccasionFlags();

        if (needsPhoneVerification && callPhoneVerification && getContext() != null) {
            Intent intent = new Intent(getContext(), BookPhoneVerificationActivity.class);
            Bundle b = new Bundle();
            b.putBoolean("PhoneVerificationFragment", true);
            b.putSerializable("res", restaurant);
            b.putString("phone_number", userPhone);
            b.putBoolean("display_phone_no", true);
            b.putString(NitroBookVerificationConstants.USER_NAME_KEY, userName);
            // A countryCode that is not numeric, or is null, is logged, and the country_isd_code
            // extra is left out while the rest of the bundle is still sent.
            try {
                int countryIsdCode = Integer.parseInt(countryCode);
                b.putInt("country_isd_code", countryIsdCode);
            } catch (Exception fre) {
                CrashlyticsLogger.logException(fre);
            }
            b.putInt("country_id", countryId);
            intent.putExtras(b);
            startActivityForResult(intent, 300);
            return;
        }

        // Prepare guest info for further transmission
        BookingRequest call = ZBaseBackActivity.bookingSession;
        if (call == null) {
            call = new BookingRequest();
            call.setCountryCode(countryCode);
            call.setCountryId(countryId);
            call.setDealId(dealKey);
        }

        call.setRestaurantId(Integer.toString(restaurant.getId()));
        call.setPartySize(Integer.toString(partySize));
        call.setDate(selectedDateKey);
        call.setTime(selectedTime);
        call.setSessionKey(sessionKey);
        call.setDealId(dealKey);
        // The selections above are stored on the request before this check, so a detached fragment
        // still updates the request object but launches nothing.
        if (getContext() == null) return;

        Intent intent = new Intent(getContext(), AddBookingDetails.class);
        intent.putExtra("res", restaurant);
        intent.putExtra("display_time", displayTime);
        if (bookConfig != null) {
            intent.putExtra("isPhoneVerificationRequired", bookConfig.getIsPhoneVerificationRequired());
            intent.putExtra("booking_sources", bookConfig.getSourcesList());
        }
        intent.putExtra("available_deal", availableDeal);
        intent.putExtra("mapping", mapping);
        if (conditions != null) intent.putExtra("conditions", conditions);
        if (dimmiNotes != null && !dimmiNotes.isEmpty())
            intent.putExtra("note_dimmi", dimmiNotes);
        // The deal slot selected in the shared cache supplies request parameters, which are
        // serialized to JSON with Gson, logged and passed as req_params.
        DealSlot dealSlot = slotCache.getSelectedDealSlot();

        if (dealSlot != null && dealSlot.getReqParams() != null) {
            Gson gson = new Gson();
            DealSlot.RequestParams reqParams = dealSlot.getReqParams();
            String reqParam = !(gson instanceof Gson) ? gson.toJson(reqParams) : GsonInstrumentation.toJson(gson, reqParams);
            BookingUrls.logEvent("req_params: ", reqParam);
            intent.putExtra("req_params", reqParam);
        }

        if (arguments.getBoolean("modify")) {
            intent.putExtra("source", "modify");
            intent.putExtra("booking_details", bookingDetails);
            // Copies the diner and occasion fields only when no session existed before this call,
            // so edits made on the details screen survive later visits.
            if (ZBaseBackActivity.bookingSession == null) {
                // For the first time the data in request should be copied from booking details
                call.setFirstName(bookingDetails.getDinerFirstName());
                call.setLastName(bookingDetails.getDinerLastName());
                call.setEmail(bookingDetails.getDinerEmail());
                call.setPhone(bookingDetails.getDinerPhone());
                call.setCountryId(bookingDetails.getDinerCountryIdNumeric());
                call.setCountryCode(bookingDetails.getDinerCountryCodeNumeric());
                call.setDealId(bookingDetails.getDealId());
                call.setBirthday(bookingDetails.getIsBirthday());
                call.setAnniversary(bookingDetails.getIsAnniversary());
                call.setFirstTime(bookingDetails.getIsFirsttime());
                call.setNotes(bookingDetails.getNotes());
            }
        }

        // Publishes the request statically before launching, so AddBookingDetails can read and
        // extend it.
        ZBaseBackActivity.bookingSession = call;

        intent.putExtra("table_finder_flow", isTableFinderFlow);
        intent.putExtra("country_flag", countryFlag);

        // In the table-finder flow the host starts the screen with code 3456. Otherwise this
        // fragment starts it with 9988, and the result comes back to onActivityResult here, where
        // the user details are reloaded.
        if (isTableFinderFlow && bookingHost != null) {
            bookingHost.startActivityForResult(intent, 3456);
        } else {
            startActivityForResult(intent, 9988);
        }

        BookingTracker.trackEvent("BookTableAndroid", "go_to_guest_details", String.valueOf(restaurant.getId()));
        BookingTracker.trackRestaurantButton(null, restaurant, "nextButton", screenName);
    }

    /**
     * Runs when Next is tapped. The subclass decides whether to submit, modify or go to details.
     */
    protected abstract void onNextClicked();

    /**
     * Runs from onViewInflated, and from the no-content retry, only when the network is connected.
     */
    protected abstract void fetchBookingData();

    /**
     * Runs after the 5000 ms progress animation in showBookingProgress, once the sheet has been
     * hidden.
     */
    protected abstract void onBookingAnimationEnd();

    /**
     * Any value other than VISIBLE, INVISIBLE included, hides the loader with GONE.
     */
    protected final void setLoaderVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            loaderLayout.setVisibility(View.VISIBLE);
        } else {
            loaderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The overlay becomes clickable while visible, so it absorbs taps on the screen during a
     * booking request.
     */
    private void setDummyVisible(boolean visible) {
        rootView.findViewById(R.id.check_availability_dummy).setVisibility(visible ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.check_availability_dummy).setClickable(visible);
    }

    private void setButtonLoading(boolean loading) {
        nextButton.setLoading(loading);
    }

    /**
     * Writes only the non-null name, phone and email from the config user into prefs. The phone
     * counts as verified unless the config requires verification with value 1, in which case the
     * user's own flag is used. The final refresh uses retain false, so in modify mode the
     * booking's details still replace these values on screen.
     */
    protected final void saveUserFromConfig(ConfigResponse bookConfig) {
        if (bookConfig == null || bookConfig.getUser() == null) {
            return;
        }

        if (bookConfig.getUser().get_name() != null)
            BookingPrefs.putString("book_user_name", bookConfig.getUser().get_name());

        if (bookConfig.getUser().get_phone() != null)
            BookingPrefs.putString("book_user_phone", bookConfig.getUser().get_phone());

        boolean phoneVerified = true;
        if (bookConfig.getIsPhoneVerificationRequired() != null && bookConfig.getIsPhoneVerificationRequired() == 1) {
            phoneVerified = bookConfig.getUser().isPhoneVerified();
        }
        BookingPrefs.putBoolean("book_user_phone_verified", phoneVerified);

        if (bookConfig.getUser().getEmail() != null)
            BookingPrefs.putString("book_user_email", bookConfig.getUser().getEmail());

        refreshUserDetails(false);
    }

    /**
     * Sends the current selection for a step. The switch falls through, so TIME sends time,
     * session key, party size and date; SESSION sends the last three; PARTY sends party size and
     * date; DATE sends only the date. DATESLOTS matches no case, so only the restaurant, the order
     * id when modifying, and the mapping are sent.
     */
    protected final void trackSelection(TrackingStep step, LifecycleListener callback) {
        BookingTrackingRequest call = new BookingTrackingRequest();
        call.setRestaurantId(Integer.toString(restaurant.getId()));
        if (isModifying && bookingDetails != null) {
            call.setOrderId(bookingDetails.getOrderId());
        }
        switch (step) {
            case TIME:
                call.setTime(selectedTime);
            case SESSION:
                if (sessionKey != null)
                    call.setSessionKey(sessionKey);
            case PARTY:
                call.setPartySize(String.valueOf(partySize));
            case DATE:
                call.setDate(selectedDateKey);
                break;
        }

        if (mapping != null) {
            call.setMappingName(mapping.getName());
            call.setMappingValue(mapping.getOptionValue());
        }

        call.setCallback(callback);
        call.submit();
    }

    /**
     * Rebuilds the screen state from the booking being modified. Its deal is added to the cached
     * deals if no deal with the same id is already there, and its date is parsed and marked as
     * selected in the cached date slots. It then runs dateCallback, so setDateSlots or
     * setDateSlotsFromDeal must have run first, and the date slot list must be non-empty.
     */
    protected final void restorePreviousBooking() {
        // Add the deal from the booking details to the cached deals
        if (this.bookingDetails.getDealId() != null && !this.bookingDetails.getDealId().equals("0")) {
            deal = new Deal();
            deal.setId(this.bookingDetails.getDealId());
            deal.setTitle(this.bookingDetails.getDealTitle());
            deal.setDescription(this.bookingDetails.getDealDescription());

            ArrayList<Deal> deals = slotCache.getDeals();
            if (deals != null) {
                boolean flag = false;
                for (int i = 0; i < deals.size(); i++) {
                    if (deals.get(i).getId().equals(deal.getId())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    deals.add(deal);
                }
            } else {
                deals = new ArrayList<>(1);
                deals.add(deal);
            }

            slotCache.setDeals(deals);
            dealKey = this.bookingDetails.getDealId();
        }

        // getRawDateTime is parsed with Timestamp.valueOf, which needs the form yyyy-mm-dd
        // hh:mm:ss and throws IllegalArgumentException otherwise. An empty value selects the
        // current moment instead.
        String date = (this.bookingDetails.getBookingTime() != null) ? this.bookingDetails.getBookingTime().getRawDateTime() : "";
        Timestamp historicDate = date.isEmpty() ? new Timestamp(System.currentTimeMillis()) : Timestamp.valueOf(date);
        selectedDate = new Date(historicDate.getTime());

        String dateString = DateFormatter.formatDate("yyyy-MM-dd", selectedDate);

        ArrayList<DateSlot> dateSlots;
        dateSlots = slotCache.getDateSlots();

        int selectedDatePosition = -1;
        // Matches on the yyyy-MM-dd form of the date. The matched slot gets status 1 and gains the
        // booking's deal id in its deal keys, even when that id is already present, and the
        // adapter is told to select it.
        for (int i = 0; i < dateSlots.size(); i++) {
            if (dateSlots.get(i).getDateString().equals(dateString)) {
                dateSlots.get(i).setStatus(1);
                selectedDatePosition = i;

                ArrayList<String> dealKeys = dateSlots.get(i).getDealKeys();
                if (dealKeys == null) {
                    dealKeys = new ArrayList<>();
                }

                if (this.bookingDetails.getDealId() != null && !this.bookingDetails.getDealId().equals("0")) {
                    dealKeys.add(this.bookingDetails.getDealId());
                }

                dateSlots.get(i).setDealKeys(dealKeys);
                slotCache.setDateSlots(dateSlots);

                ((com.zomato.android.book.adapter.DateSlotAdapter) dateRecycler.getAdapter()).selectDate(i, this.dealKey);

                break;
            }
        }
        MedioDataModel model = new MedioDataModel();
        model.setDate(selectedDate);
        // The guest size bounds come from the first date slot, not from the matched one.
        model.setMinGuestSize(dateSlots.get(0).getMinPartySize());
        model.setMaxGuestSize(dateSlots.get(0).getMaxPartySize());
        dateCallback.onResult(model);
        if (selectedDatePosition != -1) {
            ((LinearLayoutManager) dateRecycler.getLayoutManager()).scrollToPositionWithOffset(selectedDatePosition, 0);
        }

    }

    /**
     * Builds the date list with dateCallback and preselects a date. In modify mode that is the
     * booking's date; otherwise it is the first slot. The listener is notified immediately so that
     * the guest list can follow. An empty cache shows the empty text, and a detached fragment
     * stops after updating visibility.
     */
    protected final void setDateSlots() {
        dateHeader.setVisibility(View.VISIBLE);

        if (slotCache.getDateSlots() == null || slotCache.getDateSlots().isEmpty()) {
            dateRecycler.setVisibility(View.GONE);
            dateEmptyView.setVisibility(View.VISIBLE);
        } else {
            dateRecycler.setVisibility(View.VISIBLE);
            dateEmptyView.setVisibility(View.GONE);

            if (getContext() == null) return;

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            dateRecycler.setLayoutManager(layoutManager);
            dateRecycler.setHasFixedSize(true);

            // On each date pick, the guest count and time are cleared so later lists must be
            // chosen again. The listener runs before the scroll and the dining-preference fetch,
            // which uses selectedDateKey as it stands after the listener ran.
            dateCallback = new ObjectResultListener() {
                @Override
                public void onResult(Object data) {
                    if (data == null || !(data instanceof MedioDataModel)) return;

                    MedioDataModel model = (MedioDataModel) data;
                    final Date pickedDate = model.getDate();
                    partySize = -1;
                    selectedTime = "";
                    BookingTracker.trackButtonClick(null, restaurant, "dateSelection", DateFormatter.formatDate("yyyyMMdd", pickedDate), screenName);
                    dateSelectionListener.onDateSelected(model);
                    scrollView.fullScroll(View.FOCUS_UP);

                    for (int i = 0; i < slotCache.getDateSlots().size(); i++) {
                        String displayDate = DateFormatter.formatDate("yyyy-MM-dd", pickedDate);
                        if (slotCache.getDateSlots().get(i).getDateString().equals(displayDate)) {
                            if (actionBarHost != null) {
                                // With a toolbar host, the tapped item is brought to the centring
                                // offset. For a 1080 px screen and a 200 px date item the offset
                                // is 440, so an item at x = 700 scrolls by 260. When the item's
                                // view is not laid out, x is -1 and no scroll happens.
                                int x = getItemScreenX(layoutManager, i);
                                if (x != -1) {
                                    dateRecycler.smoothScrollBy(x - getDateScrollOffset(), 0);
                                }
                            } else {
                                dateRecycler.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    diningPrefHelper.fetchDiningPrefs(bookingDetails, selectedDateKey, selectedTime, restaurant.getId());
                }
            };

            ArrayList<DateSlot> dateSlots = TableFinderSlotManager.getInstance().getDateSlots();
            final com.zomato.android.book.adapter.DateSlotAdapter adapter = new com.zomato.android.book.adapter.DateSlotAdapter(dealKey, dateCallback);
            if (isModifying && bookingDetails != null) {
                // Searches for the booking's date in the slots. If nothing matches, index runs to
                // the list size and is reset to 0; for example, three slots with no match end at 3
                // and fall back to 0.
                int index = 0;
                final String bookingDate = com.zomato.android.book.util.BookingUtils.getBookingDate(bookingDetails);
                if (!StringUtils.isBlank(bookingDate)) {
                    for (DateSlot ds : dateSlots) {
                        if (bookingDate.equalsIgnoreCase(ds.getDateString())) {
                            adapter.setSelectedPosition(index);
                            break;
                        }
                        index++;
                    }
                }
                if (index >= dateSlots.size()) {
                    index = 0;
                    adapter.setSelectedPosition(index);
                }

                dateRecycler.setAdapter(adapter);
                notifyParentDataChanged();

                layoutManager.scrollToPositionWithOffset(index, getCenterOffset(ResourceUtils.getDimensionOffset(R.dimen.date_scroller_width)));
                dateSelectionListener.onDateSelected(buildDateModel(adapter.getDateSlots().get(index)));
            } else {
                // The listener is notified for the first slot both before and after the adapter is
                // attached.
                adapter.setSelectedPosition(0);
                dateSelectionListener.onDateSelected(buildDateModel(adapter.getDateSlots().get(0)));
                dateRecycler.setAdapter(adapter);
                notifyParentDataChanged();
                dateSelectionListener.onDateSelected(buildDateModel(adapter.getDateSlots().get(0)));

                // Scroll to selected date
                for (int i = 0; i < slotCache.getDateSlots().size(); i++) {
                    if (dealKey == null) {
                        if (slotCache.getDateSlots().get(i).getStatus() == 1) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    } else {
                        if (slotCache.getDateSlots().get(i).getDealKeys() != null) {
                            if (slotCache.getDateSlots().get(i).getDealKeys().contains(dealKey)) {
                                layoutManager.scrollToPositionWithOffset(i, 0);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the slot's yyyy-MM-dd string into the model's date and copies that slot's minimum and
     * maximum guest sizes.
     */
    protected final MedioDataModel buildDateModel(DateSlot slot) {
        MedioDataModel model = new MedioDataModel();
        model.setDate(DateFormatter.parseDate("yyyy-MM-dd", slot.getDateString()));
        model.setMinGuestSize(slot.getMinPartySize());
        model.setMaxGuestSize(slot.getMaxPartySize());
        return model;
    }

    /**
     * A variant of setDateSlots without preselection and without a guest or time reset. Picks are
     * reported through slotSelectionListener.onDateChanged. resetSelection uses it to rebuild the
     * date list once the deal filter has been cleared.
     */
    protected final void setDateSlotsFromDeal() {
        dateHeader.setVisibility(View.VISIBLE);

        if (slotCache.getDateSlots() == null || slotCache.getDateSlots().isEmpty()) {
            dateRecycler.setVisibility(View.GONE);
            dateEmptyView.setVisibility(View.VISIBLE);
        } else {
            dateRecycler.setVisibility(View.VISIBLE);
            dateEmptyView.setVisibility(View.GONE);

            if (getContext() == null) return;

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            dateRecycler.setLayoutManager(layoutManager);
            dateRecycler.setHasFixedSize(true);
            dateCallback = new ObjectResultListener() {
                @Override
                public void onResult(Object data) {
                    if (data == null) return;

                    // Accepts a MedioDataModel or a plain Date. Any other non-null value is
                    // treated as today's date.
                    final Date pickedDate;
                    if (data instanceof MedioDataModel) {
                        pickedDate = ((MedioDataModel) data).getDate();
                    } else if (data instanceof Date) {
                        pickedDate = (Date) data;
                    } else {
                        pickedDate = new Date();
                    }

                    selectedTime = "";
                    BookingTracker.trackButtonClick(null, restaurant, "dateSelection", DateFormatter.formatDate("yyyyMMdd", pickedDate), screenName);

                    slotSelectionListener.onDateChanged(pickedDate);
                    scrollView.fullScroll(View.FOCUS_UP);
                    for (int i = 0; i < slotCache.getDateSlots().size(); i++) {
                        String displayDate = DateFormatter.formatDate("yyyy-MM-dd", pickedDate);
                        if (slotCache.getDateSlots().get(i).getDateString().equals(displayDate)) {
                            if (actionBarHost != null) {
                                int x = getItemScreenX(layoutManager, i);
                                if (x != -1) {
                                    dateRecycler.smoothScrollBy(x - getDateScrollOffset(), 0);
                                }
                            } else {
                                dateRecycler.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }

                }
            };

            dateRecycler.setAdapter(new com.zomato.android.book.adapter.DateSlotAdapter(dealKey, dateCallback));
            notifyParentDataChanged();

            // Scroll to selected date
            for (int i = 0; i < slotCache.getDateSlots().size(); i++) {
                if (dealKey == null) {
                    if (slotCache.getDateSlots().get(i).getStatus() == 1) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                } else {
                    if (slotCache.getDateSlots().get(i).getDealKeys() != null) {
                        if (slotCache.getDateSlots().get(i).getDealKeys().contains(dealKey)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the guest list and preselects a size. The key comes from the booking being modified,
     * then from the remembered selectedPartyKey, then from "2". A match sets partySize, enables
     * Next and marks guestSelectionDone; with no match, Next is disabled and the list scrolls to
     * position 0.
     */
    protected final void setPartySlots() {
        guestHeader.setVisibility(View.VISIBLE);

        if (partySlots == null || partySlots.isEmpty()) {
            guestRecycler.setVisibility(View.GONE);
            guestEmptyView.setVisibility(View.VISIBLE);
        } else {
            guestRecycler.setVisibility(View.VISIBLE);
            guestEmptyView.setVisibility(View.GONE);
            if (getContext() == null) return;

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            guestRecycler.setLayoutManager(layoutManager);
            guestRecycler.setHasFixedSize(true);
            // A guest pick hides the time section before notifying the listener, so stale times
            // are not shown while the subclass loads slots for the new size.
            guestCallback = new ObjectResultListener() {
                @Override
                public void onResult(Object data) {
                    PartySlot slot = (PartySlot) data;
                    partySize = slot.getSize();
                    selectedPartyKey = String.valueOf(partySize);
                    BookingTracker.trackButtonClick(null, restaurant, "guestsSelection", String.valueOf(partySize), screenName);

                    for (int i = 0; i < partySlots.size(); i++) {
                        if (partySlots.get(i).getSize() == partySize) {
                            if (actionBarHost != null) {
                                int x = getItemScreenX(layoutManager, i);
                                if (x != -1) {
                                    guestRecycler.smoothScrollBy(x - getCenterOffset(ResourceUtils.getDimensionOffset(R.dimen.guest_scroller_width)), 0);
                                }
                            } else {
                                guestRecycler.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    timeHeader.setVisibility(View.GONE);
                    timeRecycler.setVisibility(View.GONE);
                    slotSelectionListener.onGuestSelected(slot);
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            };
            GuestNumberAdapter adapter = new GuestNumberAdapter(partySlots, dealKey, restaurant, guestCallback, new GuestNumberAdapter.OnCallRequestListener() {
                @Override
                public void onCallRequested(Restaurant2 restaurant2) {
                    showCallDialog(restaurant2.getPhone(), restaurant2.getId());
                }
            });
            if (isModifying && bookingDetails != null) {
                selectedPartyKey = String.valueOf(bookingDetails.getPartySize());
            } else if (StringUtils.isBlank(selectedPartyKey)) {
                selectedPartyKey = DEFAULT_GUEST_COUNT;
            }

            boolean found = false;
            int selectedPosition = 0;
            // The loop does not stop at the first match, so if two slots have the same size the
            // last one wins. Slots of sizes 1 to 6 with key "2" select index 1 with partySize 2.
            for (int i = 0; i < partySlots.size(); i++) {
                String key = String.valueOf(partySlots.get(i).getSize());
                if (StringUtils.isBlank(key))
                    continue;
                if (key.equals(selectedPartyKey)) {
                    adapter.setSelectedPosition(i);
                    selectedPartyKey = key;
                    partySize = partySlots.get(i).getSize();
                    selectedPosition = i;
                    found = true;
                }
            }

            if (found) enableNextButton();
            else setNextEnabled(found);

            guestSelectionDone = found;

            guestRecycler.setAdapter(adapter);
            notifyParentDataChanged();

            layoutManager.scrollToPositionWithOffset(selectedPosition, getCenterOffset(ResourceUtils.getDimensionOffset(R.dimen.guest_scroller_width)));
        }
    }

    /**
     * Shows the no-slots text with the restaurant's first phone number in bold when there is one,
     * making it tappable; a blank first number gives the plain no_slots text and is not tappable.
     * Hiding happens when show is false or there is no phone list, and any exception is logged.
     */
    public void showTimeEmpty(boolean show) {
        try {
            if (timeEmptyView == null) {
                timeEmptyView = (NitroTextView) rootView.findViewById(R.id.tv_time_empty);
            }
            if (show && restaurant != null && restaurant.getPhoneList() != null && restaurant.getPhoneList().size() > 0) {
                String phoneNo = restaurant.getPhoneList().get(0);

                if (!StringUtils.isBlank(phoneNo)) {
                    showEmptySlotsMessage(phoneNo);
                    timeEmptyView.setClickable(true);
                } else {
                    timeEmptyView.setText(ResourceUtils.getString(R.string.no_slots));
                    timeEmptyView.setClickable(false);
                }

                timeEmptyView.setVisibility(View.VISIBLE);
            } else {
                timeEmptyView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * The bold span covers exactly the appended phone number. For a 30-character prefix, including
     * the trailing space, and the number "12345", the span runs from 30 to 35.
     */
    private void showEmptySlotsMessage(String phoneNo) {
        final String emptySlotString = ResourceUtils.getString(R.string.empty_slots) + space;
        try {
            SpannableStringBuilder str = new SpannableStringBuilder(emptySlotString);
            str.append(phoneNo);
            str.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), str.length() - phoneNo.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            timeEmptyView.setMovementMethod(LinkMovementMethod.getInstance());
            timeEmptyView.setText(str, TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * A guest list without any preselection. It does not touch selectedPartyKey,
     * guestSelectionDone or the Next button, and it scrolls to the first available slot or the
     * first slot that carries the deal.
     */
    protected final void setPartySlotsNoAutoSelect() {
        guestHeader.setVisibility(View.VISIBLE);

        if (partySlots == null || partySlots.isEmpty()) {
            guestRecycler.setVisibility(View.GONE);
            guestEmptyView.setVisibility(View.VISIBLE);
        } else {
            guestRecycler.setVisibility(View.VISIBLE);
            guestEmptyView.setVisibility(View.GONE);
            if (getContext() == null) return;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            guestRecycler.setLayoutManager(layoutManager);
            guestRecycler.setHasFixedSize(true);
            guestCallback = new ObjectResultListener() {
                @Override
                public void onResult(Object data) {
                    PartySlot slot = (PartySlot) data;
                    partySize = slot.getSize();
                    BookingTracker.trackButtonClick(null, restaurant, "guestsSelection", String.valueOf(partySize), screenName);

                    for (int i = 0; i < partySlots.size(); i++) {
                        if (partySlots.get(i).getSize() == partySize) {
                            if (actionBarHost != null) {
                                int x = getItemScreenX(layoutManager, i);
                                if (x != -1) {
                                    guestRecycler.smoothScrollBy(x - getCenterOffset(ResourceUtils.getDimensionOffset(R.dimen.guest_scroller_width)), 0);
                                }
                            } else {
                                guestRecycler.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    slotSelectionListener.onGuestSelected(slot);
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            };
            GuestNumberAdapter adapter = new GuestNumberAdapter(partySlots, dealKey, restaurant, guestCallback, new GuestNumberAdapter.OnCallRequestListener() {
                @Override
                public void onCallRequested(Restaurant2 restaurant2) {
                    showCallDialog(restaurant2.getPhone(), restaurant2.getId());
                }
            });
            guestRecycler.setAdapter(adapter);
            notifyParentDataChanged();

            // Scroll to selected guest
            for (int i = 0; i < partySlots.size(); i++) {
                if (dealKey == null) {
                    if (partySlots.get(i).getStatus() == 1) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                } else {
                    if (partySlots.get(i).getDealKeys() != null) {
                        if (partySlots.get(i).getDealKeys().contains(dealKey)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the time list for a guest slot and preselects a time. The key comes from the
     * booking's time when modifying, otherwise from the remembered selectedTimeKey. Next is
     * enabled only if a guest was preselected and a time was found. With no slots, the time-empty
     * message is shown instead.
     */
    protected final void setTimeSlots(final PartySlot partySlot) {
        timeHeader.setVisibility(View.VISIBLE);

        if (partySlot.getDealSlots() == null || partySlot.getDealSlots().isEmpty()) {
            timeRecycler.setVisibility(View.GONE);
            showTimeEmpty(true);
        } else {
            timeRecycler.setVisibility(View.VISIBLE);
            showTimeEmpty(false);
            if (getContext() == null) return;

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            timeRecycler.setLayoutManager(layoutManager);
            timeRecycler.setHasFixedSize(true);
            final int dealCount = partySlot.getDealSlots().size();
            // A time pick records the time, key and label, logs the parsed HH:mm:ss time, centres
            // the slot, notifies the listener and then refetches dining preferences for the new
            // date and time.
            timeCallback = new ObjectResultListener() {
                @Override
                public void onResult(Object data) {
                    DealSlot dealSlot = (DealSlot) data;
                    selectedTime = dealSlot.getTime();
                    selectedTimeKey = selectedTime;
                    displayTime = dealSlot.getDisplayTime();

                    Date pickedTime = DateFormatter.parseDate("HH:mm:ss", selectedTime);
                    BookingTracker.trackButtonClick(null, restaurant, "timeSelection"
                            , String.valueOf(pickedTime.getTime()), screenName);
                    for (int i = 0; i < dealCount; i++) {
                        if (partySlot.getDealSlots().get(i).getTime().equals(selectedTime)) {
                            if (actionBarHost != null) {
                                int x = getItemScreenX(layoutManager, i);
                                if (x != -1) {
                                    timeRecycler.smoothScrollBy(x - getDateScrollOffset(), 0);
                                }
                            } else {
                                timeRecycler.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    slotSelectionListener.onTimeSelected(dealSlot);
                    scrollView.fullScroll(View.FOCUS_UP);
                    diningPrefHelper.fetchDiningPrefs(bookingDetails, selectedDateKey, selectedTime, restaurant.getId());
                }
            };
            DealSlotAdapter adapter = new DealSlotAdapter(partySlot, dealKey, timeCallback, slotBookingCallback);
            int selectedSlotIndex = 0;

            boolean timeFound = false;
            if (isModifying && bookingDetails != null) {
                final String bookingTime = BookingUtils.getBookingTime(bookingDetails);
                if (!StringUtils.isBlank(bookingTime))
                    selectedTimeKey = bookingTime;
            }

            // With no remembered key, the first slot with status 1 and an hour from 0 to 23 is
            // chosen. Slot times must contain ':'. "09:15:00" parses to hour 9, while a slot
            // without status 1 is skipped.
            if (StringUtils.isBlank(selectedTimeKey)) { // No time key defined for the restaurant
                for (int i = 0; i < dealCount; i++) {
                    DealSlot ds = partySlot.getDealSlots().get(i);
                    if (ds.getStatus() == null || ds.getStatus() != 1)
                        continue;
                    String time = ds.getTime();
                    int hour = Integer.parseInt(time.substring(0, time.indexOf(SEP_TIME)));
                    if (hour < MIN_HOUR || hour >= MAX_HOUR)
                        continue;
                    selectedSlotIndex = i;
                    adapter.setSelectedPosition(selectedSlotIndex);
                    selectedTime = time;
                    displayTime = partySlot.getDealSlots().get(selectedSlotIndex).getDisplayTime();
                    selectedTimeKey = selectedTime;
                    timeFound = true;
                    break;
                }
            } else {
                // With a key, only an exact text match on the slot time selects it. If nothing
                // matches, the selection stays at index 0 and timeFound stays false.
                for (int i = 0; i < dealCount; i++) {
                    String time = partySlot.getDealSlots().get(i).getTime();
                    if (time.equals(selectedTimeKey)) {
                        selectedSlotIndex = i;
                        adapter.setSelectedPosition(selectedSlotIndex);
                        selectedTime = time;
                        displayTime = partySlot.getDealSlots().get(selectedSlotIndex).getDisplayTime();
                        selectedTimeKey = selectedTime;
                        timeFound = true;
                        break;
                    }
                }
            }

            timeRecycler.setAdapter(adapter);
            notifyParentDataChanged();
            if (guestSelectionDone && timeFound) {
                enableNextButton();
            } else {
                setNextEnabled(false);
            }

            boolean scrollToStart = true;
            int offset = -1;
            // The slot at the selected index, which is 0 when nothing matched, is scrolled into
            // view only when its status is 1. Indexes above 1 use the centring offset, so index 5
            // is centred while index 0 or 1 is aligned to the start.
            DealSlot dealSlot = partySlot.getDealSlots().get(selectedSlotIndex);
            if (dealSlot.getStatus() == 1) {
                if (selectedSlotIndex - 1 > 0) {
                    layoutManager.scrollToPositionWithOffset(selectedSlotIndex, getDateScrollOffset());
                } else {
                    layoutManager.scrollToPositionWithOffset(selectedSlotIndex, 0);
                }
                scrollToStart = false;
            } else if (dealSlot.getStatus() == 1) {
                offset = selectedSlotIndex;
            }
            if (scrollToStart && offset != -1) {
                layoutManager.scrollToPositionWithOffset(offset, 0);
            }
        }
    }

    /**
     * A time list without preselection. The callback enables Next on any pick, regardless of the
     * guest state, and does not update selectedTimeKey or dining preferences.
     */
    protected final void setTimeSlotsWithScroll(final PartySlot partySlot) {
        timeHeader.setVisibility(View.VISIBLE);

        if (partySlot.getDealSlots() == null || partySlot.getDealSlots().isEmpty()) {
            timeRecycler.setVisibility(View.GONE);
            showTimeEmpty(true);
        } else {
            timeRecycler.setVisibility(View.VISIBLE);
            showTimeEmpty(false);

            if (getContext() == null) return;

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            timeRecycler.setLayoutManager(layoutManager);
            timeRecycler.setHasFixedSize(true);
            final int dealCount = partySlot.getDealSlots().size();
            timeCallback = new ObjectResultListener() {
                @Override
                public void onResult(Object data) {
                    DealSlot dealSlot = (DealSlot) data;
                    selectedTime = dealSlot.getTime();
                    displayTime = dealSlot.getDisplayTime();

                    Date pickedTime = DateFormatter.parseDate("HH:mm:ss", selectedTime);
                    BookingTracker.trackButtonClick(null, restaurant, "timeSelection", String.valueOf(pickedTime.getTime()), screenName);
                    for (int i = 0; i < dealCount; i++) {
                        if (partySlot.getDealSlots().get(i).getTime().equals(selectedTime)) {
                            if (actionBarHost != null) {
                                int x = getItemScreenX(layoutManager, i);
                                if (x != -1) {
                                    timeRecycler.smoothScrollBy(x - getDateScrollOffset(), 0);
                                }
                            } else {
                                timeRecycler.smoothScrollToPosition(i);
                            }
                            break;
                        }
                    }
                    enableNextButton();
                    slotSelectionListener.onTimeSelected(dealSlot);
                    scrollView.fullScroll(View.FOCUS_UP);
                }
            };
            DealSlotAdapter adapter = new DealSlotAdapter(partySlot, dealKey, timeCallback, slotBookingCallback);
            timeRecycler.setAdapter(adapter);
            notifyParentDataChanged();

            // Scroll to selected time
            boolean scrollToStart = true;
            int offset = -1;

            // Scrolls so that two earlier slots stay visible before the current time when it is
            // available: a match at index 5 scrolls to 3, while a match at 2 scrolls to 2. Without
            // an available match, the first slot with status 1 is used.
            for (int i = 0; i < dealCount; i++) {
                if (partySlot.getDealSlots().get(i).getTime().equals(selectedTime) && partySlot.getDealSlots().get(i).getStatus() == 1) {
                    if (i - 2 > 0) {
                        layoutManager.scrollToPositionWithOffset(i - 2, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                    scrollToStart = false;
                    break;
                } else if (partySlot.getDealSlots().get(i).getStatus() == 1 && offset == -1) {
                    offset = i;
                }
            }
            if (scrollToStart && offset != -1) {
                layoutManager.scrollToPositionWithOffset(offset, 0);
            }
        }
    }

    /**
     * Equivalent to setNextEnabled(true).
     */
    @Deprecated
    protected final void enableNextButton() {
        setNextEnabled(true);
    }

    /**
     * Left offset that centres a date-sized item. A 1080 px screen with a 200 px item gives 540 -
     * 100 = 440, and an item wider than the screen is clamped to 0.
     */
    protected final int getDateScrollOffset() {
        int dateScrollerWidth = ResourceUtils.getDimensionOffset(R.dimen.date_scroller_width);
        int screenCenterWithoutLeftPadding = ViewUtils.getScreenWidth() / 2 - (dateScrollerWidth / 2);
        return screenCenterWithoutLeftPadding < 0 ? 0 : screenCenterWithoutLeftPadding;
    }

    /**
     * Same calculation for any item width. For example, a 120 px guest item on a 720 px screen
     * gives 360 - 60 = 300.
     */
    protected final int getCenterOffset(int scrollItemSize) {
        int screenCenterWithoutLeftPadding = ViewUtils.getScreenWidth() / 2 - (scrollItemSize / 2);
        return screenCenterWithoutLeftPadding < 0 ? 0 : screenCenterWithoutLeftPadding;
    }

    /**
     * Returns the item's absolute x on screen. A position whose view is not currently laid out
     * yields a null view, and the resulting exception is logged and reported as -1, which callers
     * treat as "don't scroll".
     */
    protected final int getItemScreenX(LinearLayoutManager layoutManager, int position) {
        if (layoutManager != null) {
            try {
                View view = layoutManager.findViewByPosition(position);
                int dimension[] = new int[2];
                view.getLocationOnScreen(dimension);
                return dimension[0];
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return -1;
    }

    /**
     * Runs only after showErrorView. It hides the guest and time sections, drops the deal and date
     * key, and rebuilds the date list without a deal filter. errorShown is left true.
     */
    protected void resetSelection() {
        if (!errorShown) return;

        hideAllViews();

        dealKey = null;
        deal = null;
        selectedDateKey = "";

        setDateSlotsFromDeal();
    }

    /**
     * Hides both the guest and the time sections, including their empty states, and disables Next
     * until a new selection is made.
     */
    protected void hideAllViews() {
        guestHeader.setVisibility(View.GONE);
        guestRecycler.setVisibility(View.GONE);
        guestEmptyView.setVisibility(View.GONE);

        timeHeader.setVisibility(View.GONE);
        timeRecycler.setVisibility(View.GONE);
        showTimeEmpty(false);

        setNextEnabled(false);
    }

    protected final void setNextEnabled(boolean state) {
        nextButton.setEnabled(state);
    }

    /**
     * Empty text leaves the notice hidden. Otherwise the text is shown with a read-more link,
     * passing 120 as the limit to setTextWithReadMore.
     */
    protected final void showResNotice(String text) {
        if (TextUtils.isEmpty(text))
            return;

        ((LinearLayout) rootView.findViewById(R.id.layout_res_notice)).setVisibility(View.VISIBLE);
        ((NitroTextView) rootView.findViewById(R.id.res_notice_text)).setTextWithReadMore(text, ResourceUtils.getString(R.string.book_read_more), 120, null);
    }

    /**
     * Shows the error state, type 1 when connected and type 0 when offline. Its refresh repeats
     * trackSelection with the same step and callback and hides the view with INVISIBLE. Setting
     * errorShown allows resetSelection to run afterwards.
     */
    protected final void showErrorView(final TrackingStep step, final LifecycleListener callback) {
        final View noContentContainer = rootView.findViewById(R.id.no_content_container);
        noContentContainer.setVisibility(View.VISIBLE);
        final NoContentView noContentView = (NoContentView) rootView.findViewById(R.id.no_content);
        noContentView.setVisibility(View.VISIBLE);
        noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(View v) {
                trackSelection(step, callback);
                noContentView.setVisibility(View.INVISIBLE);
                noContentContainer.setVisibility(View.INVISIBLE);

            }
        });
        if (NetworkUtils.isNetworkConnectedGlobal()) {
            noContentView.setNoContentViewType(1);

        } else {
            noContentView.setNoContentViewType(0);

        }

        errorFlag = false;
        errorShown = true;
    }

    protected final void showDimmiNotes() {
        NitroTextView notesText = (NitroTextView) rootView.findViewById(R.id.dimmi_notes);
        if (TextUtils.isEmpty(dimmiNotes)) {
            notesText.setVisibility(View.GONE);
        } else {
            notesText.setText(dimmiNotes);
            notesText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Code 9988 (details saved) and code 300 (phone verified, and only when
     * phone_verification_complete is true) reload the country id and ISD code from prefs and
     * refresh while keeping the saved details; a missing ISD code becomes "0". Code 83 applies the
     * returned dining option ids and rebinds their row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9988 && resultCode == Activity.RESULT_OK) {
            countryId = BookingPrefs.getInt("pk_book_country_id", 0);
            countryCode = String.valueOf(BookingPrefs.getInt("pk_book_country_isd_code", 0));
            refreshUserDetails(true);
        } else if (requestCode == 83 && resultCode == Activity.RESULT_OK) {
            if (data == null) return;
            Bundle b = data.getExtras();
            if (b == null) return;
            diningPrefHelper.setSelectedOptionIds(b.getStringArrayList("chosen_dining_option"));
            updateDiningPref();
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null && data.getExtras().containsKey("phone_verification_complete") && data.getExtras().getBoolean("phone_verification_complete", false)) {
                countryId = BookingPrefs.getInt("pk_book_country_id", 0);
                countryCode = String.valueOf(BookingPrefs.getInt("pk_book_country_isd_code", 0));
                refreshUserDetails(true);
            }
        }
    }

    /**
     * For request code 6, a granted first result retries the call to the restaurant, while a
     * denial shows the permission explanation dialog for the first requested permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 6) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCallDialog(restaurant.getPhone(), restaurant.getId());
            } else if (permissions.length > 0) {
                com.zomato.ui.android.dialog.PermissionHelper.showPermissionDialog(new PermissionHelper.PermissionInfo(permissions[0], getActivity()), this, requestCode, true, null);
            }
        }
    }

    /**
     * Called after each list adapter is attached, so that a parent implementing RefreshListener
     * can react to the content change.
     */
    private void notifyParentDataChanged() {
        RefreshListener refreshListener = getFromParent(RefreshListener.class);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Starts a call to the given number through CallDialer, tied to this fragment, with no
     * completion callback.
     */
    private void showCallDialog(String phone, int resId) {
        CallDialer callDialer = new CallDialer(this, phone, resId);
        callDialer.callWithCallback(null);
    }

    /**
     * Set in onAttach from the booking host and used by the time-empty text's click listener.
     */
    private TimeEmptyListener timeEmptyListener;

    public interface TimeEmptyListener {
        void onTimeEmptyClicked();
    }
}
